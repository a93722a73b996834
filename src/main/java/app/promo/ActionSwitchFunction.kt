/*
 * Dispatches on the integer given at construction. It casts the single argument to the type that
 * branch expects, then returns a new value or Unit. The branches build grid layout state and
 * full-row item spans, flip debug switches, format navigation route fragments, pass a daily detail
 * to its handler, and wrap a value in a saveable holder. Each instance stays on one branch, so an
 * argument of the wrong type for that branch fails with a ClassCastException.
 */
package app.promo

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.navigation.NamedNavArgument
import app.daily.handle
import app.debug.DebugLogger as DebugSettings
import analytics.getListener
import app.layout.currentLayout
import app.dialog.action.ScreenState
import analytics.AnalyticsSdk
import androidx.compose.runtime.mutableStateOf
import saveable.StateHolderSaveable
import saveable.StateValue
import app.div.handlers.AppContextHolder
import com.renleria.puzzle.data.model.DailyDetail

/** 按 `return` 编号分派的回调集合 */
class ActionSwitchFunction(val `return`: Int) : (Any?) -> Any? {
    /**
     * Numbers 0 to 10 have their own branches; any other number, including a negative one, falls
     * to the last branch.
     */
    override fun invoke(p1: Any?): Any? = when (`return`) {
        // Branches 0 and 1 ignore the incoming state and build a fresh one from the current
        // layout's columns.
        0 -> { val it = p1 as ScreenState
             ScreenState(columns = currentLayout())
        }
        1 -> { val it = p1 as ScreenState
             ScreenState(columns = currentLayout()) }
        // Makes the item fill its whole row: in a 4-column grid maxLineSpan is 4, so the span is
        // 4.
        2 -> { val it = p1 as LazyGridItemSpanScope; GridItemSpan(currentLineSpan = it.maxLineSpan) }
        // Turning this switch on clears debugState first; turning it off leaves debugState
        // unchanged. Branch 4 follows the same rule for the log sink.
        3 -> { val it = p1 as Boolean
             if (it) {
                 DebugSettings.debugState.value = false
             }
             DebugSettings.debugEnabledState.value = it
             Unit }
        4 -> { val it = p1 as Boolean
             if (it) {
                 DebugSettings.debugState.value = false
             }
             DebugSettings.logSinkState.value = it
             Unit }
        5 -> { val it = p1 as Boolean
             // The in-memory cache, the stored preference and the observable state all get the
             // same value; the setting only applies after a restart, so a hint is shown.
             DebugSettings.networkDebugCache = it
             // 持久化保存
             DebugSettings.debugPreferences.putBoolean("network_debug", it == true)
             DebugSettings.networkDebugState.value = it
             // 提示需要重启
             AppContextHolder.restartHint("重启APP生效")
             Unit
        }
        6 -> { val it = p1 as Boolean
             DebugSettings.loggingActiveState.value = it
             // A null listener skips the call, and any error from it is swallowed so the toggle
             // state above stays set.
             try { getListener()?.enableLog(2, it) } catch (e: Throwable) {}
             Unit
        }
        // Builds a route placeholder: the name "id" gives "{id}", and branch 8 gives the query
        // form "id={id}".
        7 -> { val it = p1 as NamedNavArgument; "{${it.name}}" }
        8 -> { val it = p1 as NamedNavArgument; "${it.name}={${it.name}}" }
        // Branches 9 and 10 both pass the detail to the same handler.
        9 -> { val it = p1 as DailyDetail; handle(detail = it); Unit }
        10 -> { val it = p1 as DailyDetail; handle(detail = it); Unit }
        else -> { val it = p1 as StateValue; StateHolderSaveable(mutableStateOf(it)) }
    }
}
