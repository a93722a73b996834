// Stand-in for Jetpack Compose ui.input.nestedscroll: nested scroll links change nothing.
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

interface NestedScrollConnection

fun Modifier.nestedScroll(connection: NestedScrollConnection, dispatcher: Any? = null) = this
