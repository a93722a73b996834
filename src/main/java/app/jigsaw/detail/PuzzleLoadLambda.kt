/*
 * Loads the jigsaw level for a PuzzleGame and then updates timing values in ViewUtils. The source
 * path is resolved from the detail, the level matching the requested rows and columns is picked,
 * and JigsawBuilder runs on the IO dispatcher. When no level is built, the view model gets
 * UiStateReducer(23) and a parseError entry failure is logged; otherwise finishLoading receives
 * the built level.
 */
package app.jigsaw.detail

import app.jigsaw.JigsawBuilder
import app.jigsaw.JigsawHelper
import melneTro.PuzzleStats
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PuzzleLoadLambda(viewModel: PuzzleGame) {
    val now = System.currentTimeMillis()
    ViewUtils.retryDelay = now

    val levels = JigsawHelper.LEVELS
    val uuid = viewModel.detail.uuid
    val detail = viewModel.detail
    val srcPath = JigsawHelper.resolveResourcePath(uuid, detail.bean.srcUrl)
    // size holds detail.uuid, the same value as uuid, and is passed as the builder's uuid.
    val size = detail.uuid
    val row = viewModel.rowCol.rows
    val col = viewModel.rowCol.cols
    val guideEnabled = PuzzleStats.isGameGuideEnabled()

    val builtLevel = if (srcPath.isNullOrEmpty()) {
        null
    } else {
        // The first level whose rows and cols both match wins; a 4 by 5 request only matches an
        // entry with rows 4 and cols 5.
        val level = levels.firstOrNull {
            it.rows == row && it.cols == col
        }

        // No level matches the requested grid size: treated like a parse failure
        if (level == null) {
            null
        } else {
            withContext(Dispatchers.IO) {
                JigsawBuilder(
                    srcPath = srcPath,
                    level = level,
                    uuid = size,
                    rowCount = row,
                    colCount = col,
                    showGrid = guideEnabled
                ).build()
            }
        }
    }

    if (builtLevel == null) {
        viewModel.updateState(UiStateReducer(23))
        ViewUtils.logPictureEntryFailure(detail, "parseError")
    } else {
        PuzzleGame.finishLoading(viewModel, builtLevel)
    }

    val isMetricsReady = ViewUtils.isMetricsReady
    val sessionStartTime = ViewUtils.sessionStartTime
    // When metrics are ready and a session start is recorded, the time since that start is added
    // to startTimeNanos, floored at 0 so a clock that steps backwards adds nothing.
    if (isMetricsReady && sessionStartTime != 0L) {
        val elapsed = System.currentTimeMillis() - ViewUtils.sessionStartTime
        ViewUtils.startTimeNanos = ViewUtils.startTimeNanos + elapsed.coerceAtLeast(0L)
    }

    ViewUtils.loadEndTime = System.currentTimeMillis()
}
