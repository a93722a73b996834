/*
 * Stores the arguments of one IconPlacer.place call and makes that call again, returning Unit,
 * whenever it is invoked with a Composer.
 */
package app.library.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentScaleLambda implements Function2 {
    public final int contentType;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentScaleLambda(int contentType, Modifier modifier, ContentScale scale, int changedFlags, int defaultFlags) {
        this.contentType = contentType;
        this.modifier = modifier;
        this.contentScale = scale;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The second argument is cast to Number and then ignored. The stored flags get their
        // lowest bit set and pass through RecomposeScopeImplKt.updateChangedFlags before
        // IconPlacer.place receives them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // contentType, modifier, contentScale and defaultFlags go to the call exactly as they were
        // given at construction.
        IconPlacer.place(this.contentType, this.modifier, this.contentScale, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
