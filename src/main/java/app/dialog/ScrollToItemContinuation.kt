/*
 * Scrolls the list state to the index currently held in indexRef.
 */
package app.dialog

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

suspend fun scrollToItem(state: LazyListState, indexRef: Ref.IntRef) {
    state.scrollToItem(indexRef.element)
}
