/*
 * Keeps the accessibility delegate's list of enabled services in step with the system's
 * accessibility switch. When accessibility turns on, it asks the delegate's manager for every
 * enabled service, since -1 sets all feedback-type bits. When it turns off, it stores the shared
 * value from iIiLLLL1IlL_2.ILIlLiLl1I instead.
 */
package androidx.compose.ui.platform;

import kotlin.collections.iIiLLLL1IlL_2;

public final class ILill1111LIIi implements android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener {
    /**
     * Delegate whose cached service list this listener overwrites on each state change.
     */
    public final AndroidComposeViewAccessibilityDelegateCompat ILIlLiLl1I;

    public ILill1111LIIi(AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat) {
        this.ILIlLiLl1I = androidComposeViewAccessibilityDelegateCompat;
    }

    @Override // android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
    public final void onAccessibilityStateChanged(boolean enabled) {
        AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat = this.ILIlLiLl1I;
        androidComposeViewAccessibilityDelegateCompat.IIiLLLI1IIi11_2 = enabled ? androidComposeViewAccessibilityDelegateCompat.ILill1111LIIi.getEnabledAccessibilityServiceList(-1) : iIiLLLL1IlL_2.ILIlLiLl1I;
    }
}
