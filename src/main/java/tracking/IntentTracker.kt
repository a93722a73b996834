package tracking

import android.content.Intent
import android.os.Bundle
import analytics.logEvent

/** Reports where each intent that reaches the main activity came from. */
object IntentTracker {
    fun track(intent: Intent?) {
        val source = when {
            intent == null -> return
            intent.data != null -> "deeplink"
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) -> "launcher"
            else -> "other"
        }
        logEvent("app_launch_source", Bundle().apply { putString("source", source) })
    }
}
