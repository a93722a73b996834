/*
 * Packs several small state writes and one state read into a single no-argument callable, so
 * `DialogStateAction(state, n)` can be passed wherever a `() -> Any?` is expected. Each call casts
 * the held state to `MutableState<Any?>`, and `caseIndex` picks the branch. The branches set a
 * flag or mode, save a digit-only text as the debug app id, reset that id, or read the item list
 * out of a paging UI state. Writes return `Unit`, and only the read branch returns a list.
 */
package ads.reward.ui

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import app.debug.DebugLogger
import app.paging.state.DailyUiState
import app.paging.state.LoadInitCached
import app.paging.state.LoadInitSuccess
import app.paging.state.DailyLoadMore as LoadMoreSuccess
import app.div.handlers.AppContextHolder
import mode.InteractionMode

/**
 * Runs one of several small actions on the same state, chosen by [caseIndex].
 */
class DialogStateAction(
    val state: MutableState<*>,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // The cast is unchecked, so the branch must match the state's real value type. For
        // example, case 5 expects text and the default branch expects a `DailyUiState`.
        @Suppress("UNCHECKED_CAST")
        val state = state as MutableState<Any?>
        when (caseIndex) {
            0 -> state.value = false
            1 -> state.value = true
            2 -> state.value = InteractionMode.Move
            3 -> state.value = false
            4 -> state.value = true
            5 -> {
                val inputText = state.value as CharSequence
                // Only non-empty all-digit text passes. For example, "1234" becomes id 1234, while
                // "-5" or "12a" shows the error toast. A digit string beyond the `Int` range makes
                // `toInt` throw.
                if (inputText.isNotEmpty() && TextUtils.isDigitsOnly(inputText)) {
                    val id = (state.value as String).toInt()
                    // The id is set in memory and also persisted under "appIdDebug"; the success
                    // toast says it takes effect after a restart.
                    DebugLogger.appIdDebug = id
                    DebugLogger.storage().putInt("appIdDebug", id)
                    DebugLogger.appIdDebug = id
                    DebugLogger.storage().putInt("appIdDebug", id)
                    AppContextHolder.showToast("切换成功，重启生效")
                } else {
                    AppContextHolder.showToast("AppID只能是数字")
                }
            }
            6 -> {
                // Resets the text field to "3" and stores -1 as the debug app id, both in memory
                // and in storage.
                state.value = 3.toString()
                DebugLogger.appIdDebug = -1
                DebugLogger.storage().putInt("appIdDebug", -1)
                DebugLogger.appIdDebug = -1
                DebugLogger.storage().putInt("appIdDebug", -1)
            }
            else -> {
                // Any index other than 0 to 6, negatives included, lands here. It returns the item
                // list of a cached, initial or load-more state, and an empty list for null or any
                // other state.
                val value = state.value as DailyUiState?
                return when (value) {
                    is LoadInitCached -> (state.value as LoadInitCached).items
                    is LoadInitSuccess -> (state.value as LoadInitSuccess).items
                    is LoadMoreSuccess -> (state.value as LoadMoreSuccess).items
                    else -> emptyList<Any?>()
                }
            }
        }
        return Unit
    }

}
