/*
 * Runs one of three zero-argument actions chosen by kind: initial load on a DailyViewModel,
 * wrapping a state value in a saveable holder, or iterating an array for any other kind.
 */
package daily.ui

import paging.state.LoadInitList
import androidx.compose.runtime.mutableStateOf
import saveable.StateHolderSaveable
import saveable.StateValue
import kotlin.jvm.internal.iterator

class IntentThunk(val receiver: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (receiver as DailyViewModel).handleIntent(LoadInitList.INSTANCE)
        1 -> StateHolderSaveable(mutableStateOf(receiver as StateValue))
        else -> iterator(receiver as Array<Any?>)
    }
}
