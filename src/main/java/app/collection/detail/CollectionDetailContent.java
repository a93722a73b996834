/*
 * Composable body of the collection detail page. It builds a full-size, surface-coloured
 * background with rounded corners and bottom padding equal to the head nest height. It then hands
 * these to StateHolderContainer.render along with a close callback and an inner ClickableExtKt
 * content lambda. The close callback is a remembered CloseAction with type 0, so closing
 * dispatches Dismiss to the view model. The inner lambda receives every captured value except
 * host.
 */
package app.collection.detail;

import android.graphics.Rect;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.grid.ListItemState;
import app.resources.DimenIds;
import app.stateholder.StateHolderContainer;
import app.stateholder.StateHolderSaveable;
import app.theme.ColorTokens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CollectionDetailContent implements Function2 {
    public final StateHolderSaveable host;
    public final DragItem viewModel;
    public final ListItemState collection;
    public final int index;
    public final List items;
    public final Rect bounds;
    public final MutableState selectedState;

    public CollectionDetailContent(StateHolderSaveable host, DragItem viewModel, ListItemState collection,
                                   int index, List items, Rect bounds, MutableState selectedState) {
        this.host = host;
        this.viewModel = viewModel;
        this.collection = collection;
        this.index = index;
        this.items = items;
        this.bounds = bounds;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer compose = (Composer) composer;
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping. For example, flags 6 gives 6 & 3 = 2. Flags 7 gives 3, so the body always
        // runs.
        if ((((Number) flags).intValue() & 3) == 2) {
            if (compose.getSkipping()) {
                compose.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        Modifier modifier = BackgroundKt.background(SizeKt.FillWholeMaxSize, ColorTokens.surface, RoundedCornerShapeKt.RoundedCornerShape(PrimitiveResources_androidKt.dimensionResource(DimenIds.collection_detail_page_round, compose)));

        float height = PrimitiveResources_androidKt.dimensionResource(DimenIds.collection_detail_head_nest_height, compose);
        // Only the bottom edge is padded by height; the start, top and end values are zero.
        PaddingValuesImpl padding = PaddingKt.PaddingValues(0.0F, 0.0F, 0.0F, height, 7);

        compose.IliiL1LliI1i(-326784575);
        // The remembered callback is kept across recompositions. A new CloseAction is built only
        // when the view model changed or the slot still holds Composer.Companion.i1lLLiILI.
        boolean changed = compose.MelneTro1l1ll(this.viewModel);
        Object callback = compose.rememberedValue();
        if (changed || callback == Composer.Companion.i1lLLiILI) {
            callback = new CloseAction(this.viewModel, 0);
            compose.updateRememberedValue(callback);
        }
        Function0 closeAction = (Function0) callback;
        compose.IlLL1ILilL();

        // The content lambda is remembered under key 557370345, so recomposition reuses it instead
        // of recreating it.
        ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableLambda(557370345, new ClickableExtKt(this.collection, this.index, this.items, this.bounds, this.viewModel, this.selectedState), compose);

        StateHolderContainer.render(modifier, this.host, closeAction, padding, null, null, null, content, compose, 12582912, 112);
        return Unit.INSTANCE;
    }
}
