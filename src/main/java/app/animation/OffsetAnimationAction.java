/*
 * Writes a fixed preset of scale, offset and alpha to one of three target types, then calls
 * restart() or finish() on that target. The kind picks both the cast and the preset. Kinds 0 and 1
 * act on an AnimationLauncher whose target is a GuideController, 2 and 3 on a DragTargetState's
 * item, and 4 upward on an AnimatedNodeScope whose target is an AnimatedBoxState. For each kind,
 * the scale and alpha written here equal what OffsetAnimationUpdate of the same kind writes at
 * progress 1. The finger is therefore placed at the end state of that ramp before the next step
 * begins.
 */
package app.animation;

import animatedbox.AnimatedBoxState;
import animatednode.AnimatedNodeScope;
import app.guide.GuideController;
import drag.DragTargetState;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Snaps the guide finger to a fixed point, sets its scale and alpha, then restarts the owning animation.
 */
public final class OffsetAnimationAction implements Function0 {
    /**
     * Picks both how target is cast and which preset is written; negative values and values above
     * 6 use the default branch.
     */
    public final int kind;
    /**
     * Must be the type that the chosen kind casts to, or invoke() throws ClassCastException.
     */
    public final Object target;
    /**
     * Coordinates that every branch writes as the finger offset.
     */
    public final float x;
    public final float y;

    public OffsetAnimationAction(float f, float f2, int i, Object obj) {
        this.kind = i;
        this.target = obj;
        this.x = f;
        this.y = f2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Scale 1.0 and alpha 2.0 match OffsetAnimationUpdate kind 0 at progress 1 (alpha
                // 2*1+0 = 2, scale 1.2-0.2*1 = 1.0).
                AnimationLauncher animationLauncher = (AnimationLauncher) this.target;
                ((GuideController) animationLauncher.target).params.fingerScale.setValue(Float.valueOf(1.0f));
                ((GuideController) animationLauncher.target).params.fingerOffset.setValue(new Offset(OffsetKt.Offset(this.x, this.y)));
                ((GuideController) animationLauncher.target).params.fingerAlpha.setValue(Float.valueOf(2.0f));
                animationLauncher.restart();
                // Unit.INSTANCE is the Kotlin unit value that every branch returns as the
                // Function0 result.
                return Unit.INSTANCE;
            }
            case 1: {
                // Scale 1.2 and alpha 0.0 match OffsetAnimationUpdate kind 1 at progress 1 (alpha
                // -1*1+1 = 0, scale 1.0+0.2*1 = 1.2).
                AnimationLauncher animationLauncher2 = (AnimationLauncher) this.target;
                ((GuideController) animationLauncher2.target).params.fingerScale.setValue(Float.valueOf(1.2F));
                ((GuideController) animationLauncher2.target).params.fingerOffset.setValue(new Offset(OffsetKt.Offset(this.x, this.y)));
                ((GuideController) animationLauncher2.target).params.fingerAlpha.setValue(Float.valueOf(0.0f));
                animationLauncher2.restart();
                return Unit.INSTANCE;
            }
            case 2: {
                // Same preset as kind 0, written to the DragTargetState's item and followed by
                // finish() rather than restart().
                DragTargetState dragTargetState = (DragTargetState) this.target;
                dragTargetState.item.fingerScale.setValue(Float.valueOf(1.0f));
                dragTargetState.item.fingerOffset.setValue(new Offset(OffsetKt.Offset(this.x, this.y)));
                dragTargetState.item.fingerAlpha.setValue(Float.valueOf(2.0f));
                dragTargetState.finish();
                return Unit.INSTANCE;
            }
            case 3: {
                // Same preset as kind 1 on the DragTargetState's item, ending with finish().
                DragTargetState dragTargetState2 = (DragTargetState) this.target;
                dragTargetState2.item.fingerScale.setValue(Float.valueOf(1.2f));
                dragTargetState2.item.fingerOffset.setValue(new Offset(OffsetKt.Offset(this.x, this.y)));
                dragTargetState2.item.fingerAlpha.setValue(Float.valueOf(0.0f));
                dragTargetState2.finish();
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 0's preset applied to the AnimatedBoxState's values, then the scope is
                // restarted.
                AnimatedNodeScope animatedNodeScope = (AnimatedNodeScope) this.target;
                ((AnimatedBoxState) animatedNodeScope.target).values.fingerScale.setValue(Float.valueOf(1.0f));
                ((AnimatedBoxState) animatedNodeScope.target).values.fingerOffset.setValue(new Offset(OffsetKt.Offset(this.x, this.y)));
                ((AnimatedBoxState) animatedNodeScope.target).values.fingerAlpha.setValue(Float.valueOf(2.0f));
                animatedNodeScope.restart();
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 1's preset on the AnimatedBoxState's values.
                AnimatedNodeScope animatedNodeScope2 = (AnimatedNodeScope) this.target;
                ((AnimatedBoxState) animatedNodeScope2.target).values.fingerScale.setValue(Float.valueOf(1.2F));
                ((AnimatedBoxState) animatedNodeScope2.target).values.fingerOffset.setValue(new Offset(OffsetKt.Offset(this.x, this.y)));
                ((AnimatedBoxState) animatedNodeScope2.target).values.fingerAlpha.setValue(Float.valueOf(0.0f));
                animatedNodeScope2.restart();
                return Unit.INSTANCE;
            }
            case 6: {
                // Moves only the offset; scale and alpha keep whatever values they already had, as
                // OffsetAnimationUpdate kind 6 also leaves them.
                AnimatedNodeScope animatedNodeScope3 = (AnimatedNodeScope) this.target;
                ((AnimatedBoxState) animatedNodeScope3.target).values.fingerOffset.setValue(new Offset(OffsetKt.Offset(this.x, this.y)));
                animatedNodeScope3.restart();
                return Unit.INSTANCE;
            }
            default: {
                // Any unlisted kind gets kind 4's preset, matching OffsetAnimationUpdate's default
                // branch.
                AnimatedNodeScope animatedNodeScope4 = (AnimatedNodeScope) this.target;
                ((AnimatedBoxState) animatedNodeScope4.target).values.fingerScale.setValue(Float.valueOf(1.0f));
                ((AnimatedBoxState) animatedNodeScope4.target).values.fingerOffset.setValue(new Offset(OffsetKt.Offset(this.x, this.y)));
                ((AnimatedBoxState) animatedNodeScope4.target).values.fingerAlpha.setValue(Float.valueOf(2.0f));
                animatedNodeScope4.restart();
                return Unit.INSTANCE;
            }
        }
    }
}
