/*
 * Static helpers that wrap Android platform calls: building ad-selection and custom-audience
 * builders, creating a grapheme-cluster segment finder over text, and casting an object to
 * SegmentFinder. Nothing is shared between them, so they can be called in any order. Each one
 * refers to platform classes directly, so calling it on a platform that lacks them fails at
 * runtime.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;

import androidx.compose.ui.text.platform.AndroidTextPaint;

public abstract class IlLL11iiiIlLL_2 {
    // The builder is created and discarded.
    public static void II1LlI1i() {
        new AdSelectionConfig.Builder();
    }

    /**
     * The finder splits charSequence at grapheme-cluster boundaries, measured with the given
     * paint. AndroidTextPaint is passed where the platform constructor expects a TextPaint.
     */
    public static GraphemeClusterSegmentFinder IIiLLLI1IIi11(CharSequence charSequence, AndroidTextPaint androidTextPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, androidTextPaint);
    }

    public static void ILIi1L11I1l() {
    }

    /**
     * Returns a fresh, empty builder that the caller must fill in before building.
     */
    public static CustomAudience.Builder ILill1111LIIi() {
        return new CustomAudience.Builder();
    }

    // The builder is created and discarded.
    public static void Il1LL1lLLIl() {
        new JoinCustomAudienceRequest.Builder();
    }

    // The builder is created and discarded.
    public static void Il1iIlL1L() {
        new LeaveCustomAudienceRequest.Builder();
    }

    public static void i1i1I11iii1() {
    }

    /**
     * Throws ClassCastException if obj is not a SegmentFinder; null passes through unchanged.
     */
    public static SegmentFinder iILLIILii(Object obj) {
        return (SegmentFinder) obj;
    }
}
