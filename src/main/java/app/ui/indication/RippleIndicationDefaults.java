/*
 * Builds one shared IndicationNodeFactory at class load from RippleKt.ripple, using a fixed Color,
 * Float.NaN and true.
 */
package app.ui.indication;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.material3.RippleKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public abstract class RippleIndicationDefaults {
    public static final IndicationNodeFactory defaultIndication;

    static {
        StaticProvidableCompositionLocal rippleLocal = RippleKt.i1lLLiILI;
        defaultIndication = RippleKt.ripple(Color.iLlll1lIIL_2, Float.NaN, true);
    }
}
