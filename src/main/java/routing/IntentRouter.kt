package routing

import android.content.Intent
import app.deeplink.DeepLinkHandler

/** Dispatches each intent that reaches the main activity to the deep-link handler. */
object IntentRouter {
    fun route(intent: Intent?) = DeepLinkHandler.handleIntent(intent)
}
