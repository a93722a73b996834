package com.google.android.material.textfield

import analytics.logEvent
import android.os.Bundle
import app.analytics2.DetailCache
import com.renleria.puzzle.data.model.JigsawDetail

/** Task 26 (the shrinker filed it here): a picture stayed visible, so its impression is reported once per list. */
class i1iL1ILlll1lL_2(private val target: Any?, kind: Int) : Runnable {
    override fun run() {
        val detail = target as JigsawDetail
        synchronized(DetailCache.pendingRunnables) {
            DetailCache.pendingRunnables.remove(detail.source.key + detail.category + detail.uuid)
        }
        synchronized(DetailCache.loadedUuids) {
            if (!DetailCache.loadedUuids.add(detail.uuid)) return
        }
        logEvent("picture_show", Bundle().apply {
            putString("id", detail.uuid)
            putString("reason", detail.source.key)
            putInt("location", detail.location)
            putString("sorting_type", detail.category)
        })
    }
}
