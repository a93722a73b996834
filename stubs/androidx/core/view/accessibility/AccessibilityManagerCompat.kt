// Stand-in for androidx.core.view.accessibility.AccessibilityManagerCompat.
package androidx.core.view.accessibility

/**
 * Only the listener interface exists here, not the library's methods that add or remove such a
 * listener on an AccessibilityManager.
 */
object AccessibilityManagerCompat {
    fun interface TouchExplorationStateChangeListener { fun onTouchExplorationStateChanged(enabled: Boolean) }
}
