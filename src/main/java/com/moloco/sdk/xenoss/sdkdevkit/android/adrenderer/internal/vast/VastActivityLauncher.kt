/*
 * Starts VastActivity in a new task, passing the ad options as intent extras under fixed string
 * keys that the activity must read back by the same names.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.content.Context
import android.content.Intent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdOptions

class VastActivityLauncher(
    private val context: Context,
    private val settings: VastAdOptions
) {
    fun launch() {
        val intent = Intent(context, VastActivity::class.java)

        intent.putExtra("START_MUTED", settings.startMuted)
        intent.putExtra("CLOSE_DELAY_SECONDS", settings.closeDelaySeconds)
        intent.putExtra("DEC_DELAY_SECONDS", settings.decDelaySeconds)
        // A null skip setting adds no SKIP_ENABLED extra, so the activity sees the key as absent
        // rather than false.
        settings.skipEnabled?.let {
            intent.putExtra("SKIP_ENABLED", it)
        }
        intent.putExtra("SKIP_DELAY_SECONDS", settings.skipDelaySeconds)
        intent.putExtra("AUTO_STORE_ON_SKIP", settings.autoStoreOnSkip)
        intent.putExtra("AUTO_STORE_ON_COMPLETE", settings.autoStoreOnComplete)

        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        // Assigning flags replaces any set earlier.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
