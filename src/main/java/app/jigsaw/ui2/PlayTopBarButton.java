/*
 * Composes a top bar icon button from a SplashStyle's clear icon and a click callback, and is
 * called with a Composer and a changed-flags number. It builds a Modifier chain of start padding,
 * a fixed size and a click handler. The click wrapper is kept across recompositions, and
 * IconImage.render draws the icon.
 */
package app.jigsaw.ui2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import SYTEDOR.SplashStyle;
import SYTEDOR.ThemeIcons;
import app.compose.navigation.ClickModifiersKt;
import app.jigsaw.ui.CallbackAction;
import app.library.widget.IconImage;
import app.resources.DimenIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top bar button showing the clear icon; clicking it calls onClick.
 */
public final class PlayTopBarButton implements Function2 {
    public final Function0 onClick;
    public final SplashStyle resources;

    public PlayTopBarButton(SplashStyle resources, Function0 onClick) {
        this.onClick=onClick;
        this.resources=resources;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The UI is built unless the low two bits of changed equal 2 and composer.IIILLlIi1IilI()
        // returns true; in that case only composer.Ill1L1lILi1() runs.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.IIILLlIi1IilI()) {
            Modifier modifier = Modifier.Companion.ILIlLiLl1I;
            // Only the first edge value comes from the default_button_margin dimension; the other
            // three are passed as 0.
            Modifier padding = PaddingKt.padding(
                    modifier,
                    PrimitiveResources_androidKt.dimensionResource(
                            DimenIds.default_button_margin,
                            composer
                    ),
                    0.0f,
                    0.0f,
                    0.0f,
                    14
            );

            // Size comes after padding, so the margin sits outside the play_top_bar_item_size box
            // rather than shrinking it.
            Modifier sized = SizeKt.size(
                    padding,
                    PrimitiveResources_androidKt.dimensionResource(
                            DimenIds.play_top_bar_item_size,
                            composer
                    )
            );

            composer.IliiL1LliI1i(1747833979);
            Function0 onClickAction = this.onClick;
            boolean clickChanged = composer.I11iLlLIiIi1l(onClickAction);
            Object rememberedValue = composer.iL1IlIiI();
            // A new CallbackAction(4, onClick) is made only when composer.I11iLlLIiIi1l(onClick)
            // returns true or the stored value is Composer.Companion.i1lLLiILI. Otherwise the
            // object from the earlier pass is reused, so the wrapper follows onClick changes
            // without being rebuilt on every pass.
            if (clickChanged || rememberedValue == Composer.Companion.i1lLLiILI) {
                rememberedValue = new CallbackAction(4, onClickAction);
                composer.Il1iIlL1L(
                        rememberedValue
                );
            }

            Function0 clickAction = (Function0) rememberedValue;
            composer.IlLL1ILilL();
            // Clickable comes last in the chain, so only the sized icon box reacts to touches, not
            // the margin.
            Modifier clickable = ClickModifiersKt.clickableIfEnabled(
                    sized,
                    true,
                    clickAction
            );

            ThemeIcons icons = this.resources.splashIcons;
            int imageRes = icons.clearIcon;

            IconImage.render(
                    imageRes,
                    clickable,
                    ContentScale.Companion.Fit,
                    composer,
                    384,
                    0
            );
        } else {
            composer.Ill1L1lILi1();
        }
        return Unit.INSTANCE;
    }
}
