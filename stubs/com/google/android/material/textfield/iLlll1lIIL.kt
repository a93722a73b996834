// Stand-in for Material's dropdown end icon (com.google.android.material:material): the icon, its
// text view, and the popup it toggles.
package com.google.android.material.textfield

import android.view.View
import android.widget.AutoCompleteTextView

class iLlll1lIIL private constructor(@JvmField val IlLL11iiiIlLL: View) {
    @JvmField var iilLiILi: AutoCompleteTextView? = null
    /** When the popup was last opened by a touch. */
    @JvmField var iILLIILii = 0L
    /** Whether a touch already changed the popup. */
    @JvmField var iLIIL1IiL1i = false

    /** Opens the popup, or closes it when it is open. */
    fun Iililli1lI() {
        iilLiILi?.run { if (isPopupShowing) dismissDropDown() else showDropDown() }
    }
}
