/*
 * Reports a picture selection in a fixed order: it builds an analytics bundle from the
 * JigsawDetail, logs it as "picture_select_page", plays the wheel sound, and then notifies the
 * optional listener.
 */
package app.analytics

import analytics.logEvent
import android.os.Bundle
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail
import app.sound.SoundEffect
import app.sound.SoundPlayer
import picker.PictureSelectCallback
import sources.SourceKind
import melneTro.PuzzleStats

class PictureSelectEventJob(
    val detail: JigsawDetail,
    val listener: PictureSelectCallback?
) {

    suspend fun run() {
        // 记录事件
        val bundle = Bundle().apply {
            putString("id", detail.uuid)
            putString("reason", detail.source.key)
            putInt("location", detail.location)
            putString("all_category_type", detail.bean.categoryNames)
            putString("sorting_type", detail.category)
            putInt("img_number", PuzzleStats.getTodayClickCount())
            // Only an unlockType of 2 reports "ad_reward"; any other value, or null, reports
            // "normal".
            putString("specific_type", if (detail.bean.unlockType?.toInt() == 2) "ad_reward" else "normal")
            putString("thumb_type", if (detail.source == SourceKind.CollectionList) "collection" else "normal")
            if (detail.source == SourceKind.Collection) {
                // A Collection source whose detail is not a CollectionDetail still gets the key,
                // with an empty name.
                putString("collection_type", if (detail is CollectionDetail) detail.collectionName else "")
            }
        }
        logEvent("picture_select_page", bundle)

        // 音效
        SoundPlayer.play(SoundEffect.Wheel)

        // 回调
        listener?.onSelected()
    }
}
