// Stand-in for androidx.core.view: ViewCompat, ViewGroup.children, insets listener types, content-receiving types.
package androidx.core.view

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import java.util.WeakHashMap

object ViewCompat {
    /** Animators kept per view (none are made here). */
    @JvmField val i1lLLiILI = WeakHashMap<View, Any>()
    @JvmStatic fun setStateDescription(view: View, stateDescription: CharSequence?) { view.stateDescription = stateDescription }
}

val ViewGroup.children: Sequence<View> get() = Sequence { (0 until childCount).asSequence().map { getChildAt(it) }.iterator() }

class WindowInsetsCompat(val insets: WindowInsets?)

fun interface OnApplyWindowInsetsListener { fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat }

class ContentInfoCompat

interface OnReceiveContentViewBehavior { fun onReceiveContent(payload: ContentInfoCompat): ContentInfoCompat? }
