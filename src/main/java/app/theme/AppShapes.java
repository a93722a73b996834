/*
 * Builds one Material 3 Shapes from five rounded corner sizes, each taken from a dimension id and
 * passed in the order Shapes expects, from extra small to extra large.
 */
package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;

import app.screen.ScreenSize;
import app.timing.DimenIds;

/**
 * The sizes are computed once at class initialization, so ScreenSize must already hold its density
 * when this class is first used.
 */
public abstract class AppShapes {
    // Corner sizes are dimension pixels divided by the screen density.
    public static final Shapes shapes = new Shapes(
            RoundedCornerShapeKt.RoundedCornerShape(ScreenSize.getDimenPixels(DimenIds.dp_4) / ScreenSize.density),
            RoundedCornerShapeKt.RoundedCornerShape(ScreenSize.getDimenPixels(DimenIds.dp_8) / ScreenSize.density),
            RoundedCornerShapeKt.RoundedCornerShape(ScreenSize.getDimenPixels(DimenIds.dp_16) / ScreenSize.density),
            RoundedCornerShapeKt.RoundedCornerShape(ScreenSize.getDimenPixels(DimenIds.dp_24) / ScreenSize.density),
            RoundedCornerShapeKt.RoundedCornerShape(ScreenSize.getDimenPixels(DimenIds.dp_32) / ScreenSize.density));
}
