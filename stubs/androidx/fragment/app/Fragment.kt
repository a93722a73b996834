// Stand-in for androidx.fragment: Fragment, FragmentActivity, and the internals the project calls; there is no fragment manager.
package androidx.fragment.app

import android.content.Intent
import androidx.activity.ComponentActivity

open class Fragment {
    var activity: FragmentActivity? = null
        internal set

    fun startActivityForResult(intent: Intent, requestCode: Int) =
        checkNotNull(activity) { "Fragment $this not attached to Activity" }.startActivityForResult(intent, requestCode)
}

open class FragmentActivity : ComponentActivity() {
    @JvmField val mFragments = FragmentController()
}

class FragmentController {
    /** Notes that state is not saved; no fragment state is kept here. */
    fun noteStateNotSaved() {}
}

class SpecialEffectsController {
    /** One fragment's pending change. */
    class Operation(@JvmField val fragment: Fragment)
}

object FragmentTransition {
    /** Tells the fragments' shared-element callbacks that a transition starts or ends; fragments here carry none. */
    @JvmStatic fun callSharedElementStartEnd(inFragment: Fragment, outFragment: Fragment, isPop: Boolean, sharedElements: Map<*, *>) {}
}
