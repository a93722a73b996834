/*
 * Describes how a popup is shown. Only the three constructor values vary; focus, back-press and
 * outside-click dismissal, secure flag policy, colours, scrolling and the 500 ms duration are the
 * same for every instance. equals and hashCode use focusable, dismissOnBackPress, clippingEnabled,
 * layoutDirection, dismissOnClickOutside, animationDuration and secureFlagPolicy. fullWidth, the
 * colours and scrollable are not compared, so two instances differing only in fullWidth are equal.
 */
package app.library.widget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.SecureFlagPolicy

class PopupProperties(
    val layoutDirection: LayoutDirection2,
    val fullWidth: Boolean = false,
    val clippingEnabled: Boolean = true
) {
    val focusable: Boolean = true

    val dismissOnBackPress: Boolean = true

    val secureFlagPolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit

    /**
     * Colours are held as packed Long values, and contentColor copies backgroundColor, so the two
     * are always equal.
     */
    val backgroundColor: Long = Color.ILill1111LIIi

    val contentColor: Long = backgroundColor

    val dismissOnClickOutside: Boolean = true

    val scrollable: Boolean = false

    /**
     * highlightAnimation reads this as milliseconds, both for the colour tween and for the plain
     * delay.
     */
    val animationDuration = 500

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupProperties) return false

        if (focusable != other.focusable) return false
        if (dismissOnBackPress != other.dismissOnBackPress) return false
        if (clippingEnabled != other.clippingEnabled) return false
        if (layoutDirection != other.layoutDirection) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (animationDuration != other.animationDuration) return false
        if (secureFlagPolicy != other.secureFlagPolicy) return false


        return true
    }

    override fun hashCode(): Int {
        // Combines with the multiplier 31 over the same seven fields that equals compares, so
        // equal instances get equal hash codes. The field order differs from equals, which does
        // not affect that rule.
        var result = focusable.hashCode()
        result = 31 * result + clippingEnabled.hashCode()
        result = 31 * result + dismissOnBackPress.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + animationDuration.hashCode()
        result = 31 * result + secureFlagPolicy.hashCode()

        return result
    }
}
