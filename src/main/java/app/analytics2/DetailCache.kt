/*
 * Delays per-item background tasks and times how long each library category stays loaded.
 * scheduleLoad posts a task on the background scheduler after 1500 ms, replacing any pending task
 * with the same composite key, and cancelPendingLoad removes it. trackLibraryDetail gathers uuids
 * for categories not yet marked. onLibraryDetailUnloaded removes them, and when a category's set
 * empties it logs the elapsed time and marks the category. Each shared collection is locked on
 * itself.
 */
package app.analytics2

import android.os.Bundle
import analytics.logEvent
import com.google.android.material.textfield.i1iL1ILlll1lL_2
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail
import scheduler.AdScheduler
import scheduler.ThreadType
import storage.category
import storage.keep
import util.assess
import kotlin.math.abs

object DetailCache {
    // 待执行的延迟任务
    val pendingRunnables = mutableMapOf<String, Runnable>()

    /**
     * scheduleLoad clears this when the key changes and returns early for uuids found here.
     */
    val loadedUuids = mutableSetOf<String>()

    /** 当前任务key */
    var currentKey = ""

    /**
     * Categories listed here are treated as marked, and keep() is not asked again for them.
     */
    val checkedCategories = mutableSetOf<String>()

    val categoryTrackers = mutableMapOf<String, AdWrapper>()

    // 计划加载
    fun scheduleLoad(detail: JigsawDetail) {
        // The parts join with no separator, so source key "a" with category "b" gives the same key
        // as "ab" with an empty category.
        val key = detail.source.key + detail.category
        if (key != currentKey) { // key发生变化, 清空已加载列表
            synchronized(loadedUuids) {
                loadedUuids.clear()
            }
            currentKey = key
        }
        synchronized(loadedUuids) {
            if (loadedUuids.contains(detail.uuid)) return
        }
        val realKey = key + detail.uuid
        val task = i1iL1ILlll1lL_2(detail, 26)
        // Cancelling the earlier task with the same realKey makes repeated calls within 1500 ms
        // restart the delay, so only the last task runs.
        synchronized(pendingRunnables) {
            pendingRunnables.remove(realKey)
        }?.let {
            AdScheduler.removeCallbacks(type = ThreadType.Background, runnable = it)
        }
        synchronized(pendingRunnables) {
            pendingRunnables.put(realKey, task)
        }
        AdScheduler.postDelay(type = ThreadType.Background, runnable = task, delayMillis = 1500)
    }

    // 检查分类是否已标记
    fun checkCategory(category: String): Boolean {
        synchronized(checkedCategories) {
            // Only a true result from keep() is cached, so a false result is asked again on the
            // next call.
            if (!checkedCategories.contains(category)) {
                val kept = keep(category)
                if (kept) {
                    checkedCategories.add(category)
                }
                return kept
            }
        }
        return true
    }

    // 追踪分类
    fun trackLibraryDetail(detail: JigsawDetail) {
        if (detail !is LibraryDetail) return
        if (checkCategory(detail.category)) return
        var tracker: AdWrapper?
        synchronized(categoryTrackers) {
            tracker = categoryTrackers[detail.category]
        }
        // The first uuid of a category starts its timer, later uuids join that tracker, and
        // duplicates are ignored.
        if (tracker == null) {
            val t = AdWrapper(detail.category, System.currentTimeMillis())
            t.uuids.add(detail.uuid)
            synchronized(categoryTrackers) {
                categoryTrackers[t.category] = t
            }
        } else if (tracker?.uuids?.contains(detail.uuid) == true) {
            return
        } else {
            tracker?.uuids?.add(detail.uuid)
        }
    }

    fun cancelPendingLoad(detail: JigsawDetail) {
        detail.category
        detail.location
        // Matches the realKey that scheduleLoad builds for the same detail.
        val realKey = detail.source.key + detail.category + detail.uuid
        synchronized(pendingRunnables) {
            pendingRunnables.remove(realKey)
        }?.let {
            AdScheduler.removeCallbacks(type = ThreadType.Background, runnable = it)
        }
    }

    fun updateCategoryState(category: String, value: Boolean) {
        synchronized(checkedCategories) {
            if (!checkedCategories.contains(category)) {
                checkedCategories.add(category)
            }
        }
        category(category, value)
    }

    fun onLibraryDetailUnloaded(detail: JigsawDetail) {
        if (detail !is LibraryDetail) return
        val tracker = synchronized(categoryTrackers) {
            categoryTrackers[detail.category]
        } ?: return
        // Checking before the removal keeps a tracker that was already empty from logging again.
        val beforeRemoveEmpty = tracker.uuids.isEmpty()
        tracker.uuids.remove(detail.uuid)
        if (!beforeRemoveEmpty && tracker.uuids.isEmpty()) {
            synchronized(categoryTrackers) {
                categoryTrackers.remove(detail.category)
            }
            // If the tracker started at 1000 ms and its last uuid is removed at 4000 ms, total is
            // 3000, and it goes through assess before being put in the bundle.
            val total = abs(System.currentTimeMillis() - tracker.startTime)
            val duration = abs(System.currentTimeMillis() - tracker.startTime)
            val params = Bundle().apply {
                putLong(
                    "total_duration",
                    assess(3, total, 0L)
                )
                putString("sort", tracker.category)
            }
            logEvent("library_category_load_time", params)
            // Marks the category, so later trackLibraryDetail calls skip it.
            updateCategoryState(tracker.category, true)
        }
    }
}
