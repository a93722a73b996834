/*
 * Replays one of two composables from stored arguments when called with a Composer and a
 * changed-flags Integer; the constructor used fixes which one.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.transition.TopBarBackKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback shared by ObtainNumTips.ObtainNumBadge (kind 0) and TopBarBack.showBackButton (kind 1).
 */
public final class ObtainNumRecompose implements Function2 {
    public final int kind;
    public final int value;
    public final boolean enabled;
    public final Object payload;
    public final int flags;

    /**
     * Selects kind 1; payload holds the back click callback, and invoke casts it back to
     * Function0.
     */
    public ObtainNumRecompose(boolean enabled, Function0 backClick, int id, int defaultFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.payload = backClick;
        this.value = id;
        this.flags = defaultFlags;
    }

    /**
     * Selects kind 0; value holds the number shown and payload holds the Modifier.
     */
    public ObtainNumRecompose(int num, boolean enabled, Modifier base, int flags) {
        this.kind = 0;
        this.value = num;
        this.enabled = enabled;
        this.payload = base;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // Any kind other than 0 takes the back button branch.
        switch (this.kind) {
            case 0:
                ObtainNumTipsKt.ObtainNumBadge(this.value, this.enabled, (Modifier) this.payload);
                return Unit.INSTANCE;
            default:
                TopBarBackKt.showBackButton(this.enabled, (Function0) this.payload);
                return Unit.INSTANCE;
        }
    }
}
