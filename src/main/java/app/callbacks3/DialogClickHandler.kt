/*
 * Turns a dialog button press into one of four actions, chosen by a kind fixed at construction,
 * with the target cast at click time to the type that action needs.
 */
package app.callbacks3

import ads.AdWrapper
import android.content.DialogInterface
import android.webkit.JsResult
import com.facebook.AccessToken
import com.inmobi.media.wa
import events.EventBus
import guard.ExceptionGuard
import java.util.Date

/**
 * Kinds 0 to 2 forward the click to a JavaScript dialog result; any other kind clears the
 * current session state and disables express login.
 */
class DialogClickHandler(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> wa.a(target as JsResult, dialog, which)
            1 -> wa.b(target as JsResult, dialog, which)
            2 -> wa.c(target as JsResult, dialog, which)
            else -> {
                val loginManager = target as com.facebook.login.i1i1I11iii1_2
                // When the guard reports EventBus disabled, the press does nothing; otherwise any
                // Throwable from the steps below goes to the guard instead of propagating out of
                // onClick.
                if (ExceptionGuard.isDisabled(EventBus::class.java)) return
                try {
                    val referenceDate: Date = AccessToken.iL1IlIiI
                    com.facebook.iilLiILi_2.II1IlLi1iL.ILIlLiLl1I().IIILLlIi1IilI(null, true)
                    AdWrapper.setCurrent(null)
                    com.facebook.iLlll1lIIL.II1IlLi1iL.II1LlI1i().i1lLLiILI(null, true)
                    // The steps run in order, so a failure partway leaves the earlier ones done
                    // and skips this write.
                    loginManager.IIILLlIi1IilI.edit()
                        .putBoolean("express_login_allowed", false)
                        .apply()
                } catch (e: Throwable) {
                    ExceptionGuard.handleFailure(EventBus::class.java, e)
                }
            }
        }
    }
}
