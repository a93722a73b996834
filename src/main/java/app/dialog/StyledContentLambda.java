/*
 * Captures the eight arguments of RewardList.StyledContent so the call can be rerun later. invoke
 * takes a Composer and an Integer, ignores the Integer's value, and calls StyledContent with the
 * stored fields plus that Composer.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import animation.AnimatedBoxState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledContentLambda implements Function2 {
    public final Modifier modifier;
    public final LayoutItem2 style;
    public final int index;
    public final float weight;
    public final long duration;
    public final boolean enabled;
    public final AnimatedBoxState content;
    public final int changedFlags;

    public StyledContentLambda(Modifier modifier, LayoutItem2 style, int index, float weight, long duration, boolean enabled, AnimatedBoxState content, int changedFlags) {
        this.modifier = modifier;
        this.style = style;
        this.index = index;
        this.weight = weight;
        this.duration = duration;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // ORs 1 into the stored flags (0 becomes 1) and passes the result of updateChangedFlags as
        // StyledContent's final argument. The Integer is only null-checked by getClass.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RewardList.StyledContent(this.modifier, this.style, this.index, this.weight, this.duration, this.enabled, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
