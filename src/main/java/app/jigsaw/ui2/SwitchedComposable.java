/*
 * Runs one of two composables with a single stored State: kind 0 calls ScreenHeaderKt.Content, and
 * any other kind calls LayoutKt.LayoutScreen, both with the given Composer.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import layout.LayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchedComposable implements Function2 {
    public final int kind;
    public final int changed;
    public final State state;

    public SwitchedComposable(State state, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int k = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (k) {
            case 0:
                // Both branches set the lowest bit of the stored mask, so changed 2 is passed on
                // as 3; the Integer given to invoke is unboxed and not used.
                ScreenHeaderKt.Content(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                LayoutKt.LayoutScreen(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
