// Stand-in for androidx.core.view.WindowInsetsControllerCompat under the names MainActivity calls; it only records the values.
package androidx.core.view

import android.view.View
import android.view.Window

class WindowInsetsControllerCompat(val window: Window, val view: View) {
    var isAppearanceLightStatusBars = false
    var isAppearanceLightNavigationBars = false
    var systemBarsBehavior = 0
    var systemBarsHidden = false
    fun IIILLlIi1IilI(light: Boolean) { isAppearanceLightStatusBars = light }
    fun i1iL1ILlll1lL(light: Boolean) { isAppearanceLightNavigationBars = light }
    fun i1lLLiILI(behavior: Int) { systemBarsBehavior = behavior }
    fun IlLL11iiiIlLL() { systemBarsHidden = true }
}
