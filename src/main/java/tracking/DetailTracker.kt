package tracking

import analytics.logEvent as report
import android.os.Bundle
import com.renleria.puzzle.data.model.JigsawDetail
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** App-wide coroutine launchers (main thread by default) and the app-entry report. */
object DetailTracker {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** When the current page was last resumed, for the activity time report. */
    var lastResumeTime = 0L

    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit) =
        scope.launch(context, block = block)

    /** Launches a compiled suspend lambda (a `(CoroutineScope, Continuation)` function). */
    @Suppress("UNCHECKED_CAST")
    fun launchOn(context: CoroutineContext, task: Function2<*, *, *>) =
        launch(context, task as suspend CoroutineScope.() -> Unit)

    suspend fun runOnMain(block: () -> Unit) = withContext(Dispatchers.Main) { block() }

    /** Reports a save (or share) of a finished picture from the result screen. */
    fun trackDetail(detail: JigsawDetail, save: Boolean) =
        report(if (save) "picture_results_page_save" else "picture_results_page_share", Bundle().apply {
            putString("id", detail.uuid)
            putString("cause_analysis", detail.source.key)
            putInt("piece_number", detail.attr.piece)
        })

    /** Reports how the app was entered: "normal", or "deeplink" with the link's type and id. */
    fun logEvent(source: String, type: String, id: String) =
        report("app_entry", Bundle().apply {
            putString("source", source)
            putString("type", type)
            putString("id", id)
        })
}
