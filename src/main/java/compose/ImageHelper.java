/*
 * Two composable Image overloads that fill in default image settings and forward them to
 * ImageContent.Image. Both take the painter from LayoutItem2.rememberPainter using
 * CompositionLocals.LocalDefaultSize, centre the image and use DragItem.placeholder. Each wraps
 * the call in a composer group that is opened with a fixed key and closed after the call. The
 * first overload honours the defaults bitmask for modifier and contentScale and passes
 * LayoutItem2.content. The second always uses Fit and passes null in that place.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import app.jigsaw.ui.StateMapper;
import painting.Painter;
import render.RenderOption;

public abstract class ImageHelper {
    public static final void Image(Object model, Modifier modifier, ContentScale contentScale, Composer composer, int changed, int defaults) {
        composer.IlILI1li(1451072229);
        // Bit 4 of defaults marks an omitted modifier, which is replaced by
        // Modifier.Companion.ILIlLiLl1I; bit 64 does the same for contentScale below.
        if ((defaults & 4) != 0) {
            modifier = Modifier.Companion.ILIlLiLl1I;
        }

        StateMapper stateMapper = DragItem.placeholder;
        BiasAlignment alignment = Alignment.Companion.Center;
        if ((defaults & 64) != 0) {
            contentScale = ContentScale.Companion.Fit;
        }

        RenderOption renderOption = LayoutItem2.content;
        Painter painter = LayoutItem2.rememberPainter(CompositionLocals.LocalDefaultSize, composer);
        // Shifting by three moves each 3-bit group of changed up one group before masking. For
        // changed = 1024, changed & 112 is 0 and shifted is 8192, which lies inside the 0xE000
        // mask, so the flags word is 520 | 8192 = 8712. The top bits of changed reach the second
        // flags word through changed >> 27 & 14.
        int shifted = changed << 3;
        ImageContent.Image(model, painter, modifier, stateMapper, null, alignment, contentScale, 1.0F, null, 1, true, renderOption, composer, changed & 112 | 520 | shifted & 7168 | shifted & '\uE000' | shifted & 458752 | shifted & 3670016 | shifted & 29360128 | shifted & 234881024 | shifted & 1879048192, changed >> 27 & 14, 0);
        composer.iiIIILl11i();
    }

    /**
     * Same forwarding without a defaults mask: the modifier is used as given, contentScale is
     * always Fit, and the last argument is 6144 where the other overload passes 0.
     */
    public static final void Image(Object model, Modifier modifier, Composer composer, int changed) {
        composer.IlILI1li(-941517612);
        StateMapper stateMapper = DragItem.placeholder;
        BiasAlignment alignment = Alignment.Companion.Center;
        ContentScale contentScale = ContentScale.Companion.Fit;
        Painter painter = LayoutItem2.rememberPainter(CompositionLocals.LocalDefaultSize, composer);
        int shifted = changed << 3;
        ImageContent.Image(model, painter, modifier, stateMapper, null, alignment, contentScale, 1.0F, null, 1, false, null, composer, changed & 112 | 520 | shifted & 7168 | shifted & '\uE000' | shifted & 458752 | shifted & 3670016 | shifted & 29360128 | shifted & 234881024 | shifted & 1879048192, changed >> 27 & 14, 6144);
        composer.iiIIILl11i();
    }
}
