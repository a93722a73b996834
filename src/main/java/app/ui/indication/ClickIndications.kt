package app.ui.indication

import androidx.compose.foundation.Indication

/** The indications the click modifiers pick from. */
object ClickIndications {
    val noIndication: Indication? = null
    val ripple: Indication = RippleIndicationDefaults.defaultIndication
}
