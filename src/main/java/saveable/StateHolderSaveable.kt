package saveable

import androidx.compose.runtime.MutableState

/** A screen value kept across recreation: its saver stores valueState's value. */
class StateHolderSaveable(val valueState: MutableState<StateValue?>)

/** A saved screen value. */
class StateValue
