/*
 * Composes a top bar icon that shows the themeSelected or themeNormal icon of a SplashStyle,
 * chosen by a boolean MutableState, with a click handler built from that state. The state is read
 * during composition, so each pass picks the icon from its current value. The click wrapper is
 * kept across passes and is only rebuilt under the composer check in invoke.
 */
package app.jigsaw.ui2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import SYTEDOR.SplashStyle;
import SYTEDOR.ThemeIcons;
import app.compose.navigation.ClickModifiersKt;
import app.library.widget.IconImage;
import app.resources.DimenIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top bar toggle whose icon follows checkedState; clicking it updates the state.
 */
public final class PlayTopBarToggle implements Function2 {
    public final MutableState checkedState;
    public final SplashStyle resources;

    public PlayTopBarToggle(MutableState checkedState, SplashStyle resources) {
        this.checkedState=checkedState;
        this.resources=resources;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The UI is built unless the low two bits of changed equal 2 and composer.IIILLlIi1IilI()
        // returns true; in that case only composer.Ill1L1lILi1() runs.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.IIILLlIi1IilI()) {

            MutableState state = this.checkedState;
            // Unboxing throws if the state holds null, so the state must always carry a Boolean.
            boolean isChecked = (Boolean) state.getValue();

            ThemeIcons icons = this.resources.splashIcons;
            int imageRes = isChecked ? icons.themeSelected : icons.themeNormal;

            Modifier companion = Modifier.Companion.ILIlLiLl1I;
            composer.IliiL1LliI1i(1747898921);
            boolean stateChanged = composer.I11iLlLIiIi1l(state);
            Object rememberedValue = composer.iL1IlIiI();
            // StateActionLambda(state, 1) is made only when composer.I11iLlLIiIi1l(state) returns
            // true or the stored value is Composer.Companion.i1lLLiILI, and it is then stored with
            // composer.Il1iIlL1L; otherwise the earlier object is reused.
            if (stateChanged || rememberedValue == Composer.Companion.i1lLLiILI) {
                rememberedValue = new StateActionLambda(state, 1);
                composer.Il1iIlL1L(rememberedValue);
            }

            composer.IlLL1ILilL();

            int paddingDp = DimenIds.play_top_bar_item_padding;
            int sizeId = DimenIds.play_top_bar_item_size;

            float padding = PrimitiveResources_androidKt.dimensionResource(paddingDp, composer);
            // Here the click handler comes first and the padding after it, so unlike
            // PlayTopBarButton the start padding is part of the touch area.
            Modifier paddingModifier = PaddingKt.padding(
                    ClickModifiersKt.clickableIfEnabled(companion, true, (Function0) rememberedValue),
                    padding,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
            );

            // Size is applied inside the padding, so the icon box keeps play_top_bar_item_size and
            // the padding adds to it.
            Modifier sizedModifier = SizeKt.size(
                    paddingModifier,
                    PrimitiveResources_androidKt.dimensionResource(sizeId, composer)
            );

            ContentScale scale = ContentScale.Companion.Fit;
            IconImage.render(
                    imageRes,
                    sizedModifier,
                    scale,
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
