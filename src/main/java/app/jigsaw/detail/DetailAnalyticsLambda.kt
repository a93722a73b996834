/*
 * Logs one event describing the opened jigsaw detail (its source, position, categories and piece
 * count), then a second event carrying the current internet access type.
 */
package app.jigsaw.detail

import analytics.logEvent
import android.os.Bundle
import melneTro.PuzzleStats
import app.util.ViewUtils
import com.renleria.puzzle.data.model.JigsawDetail

// 记录拼图详情页打开事件及当前网络状态
suspend fun DetailAnalyticsLambda(detail: JigsawDetail) {
    logEvent("picture_coloring_page", Bundle().apply {
        putString("id", detail.uuid)
        putString("cause_analysis", detail.source.key)
        putInt("location_tracking", detail.location)
        putString("all_categories_sort", detail.bean.categoryNames)
        putString("categories_sort", detail.category)
        // The click count is read when the event is logged, not when the detail was built.
        putInt("img_number", PuzzleStats.getTodayClickCount())
        putInt("piece_number", detail.attr.piece)
    })
    val networkType = ViewUtils.getInternetAccessType()
    logEvent("paint_network_status", Bundle().apply { putInt("internet_access", networkType) })
}
