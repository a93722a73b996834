// Stand-in for DivKit's div view visitor (renamed copy): every visit falls back to defaultVisit.
package observers

import android.view.View

abstract class AdLifecycleObserver {
    abstract fun defaultVisit(view: View)
    open fun visit(view: View) = defaultVisit(view)
    open fun visitPager(view: View) = defaultVisit(view)
    open fun visitRecycler(view: View) = defaultVisit(view)
    open fun visitCustom(view: View) = defaultVisit(view)
    open fun visitVideo(view: View) = defaultVisit(view)
}
