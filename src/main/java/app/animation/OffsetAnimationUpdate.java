/*
 * Writes one frame of finger motion from a Float progress. On each axis the offset is start plus
 * delta times progress. For most kinds, alpha and scale are interpolated linearly with the same
 * progress. The kind selects the target type as in OffsetAnimationAction. Kinds 0, 2, 4 and the
 * default raise alpha from 0 to 2 while scale drops from 1.2 to 1.0. Kinds 1, 3 and 5 take alpha
 * from 1 to 0 while scale grows from 1.0 to 1.2. Kind 6 moves only the offset. Each branch checks
 * its target's finished flag first and writes nothing when it is set.
 */
package app.animation;

import animatedbox.AnimatedBoxState;
import animatednode.AnimatedNodeScope;
import app.guide.GuideController;
import drag.DragTargetState;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies one animation frame: moves the guide finger along a straight line by the given progress
 * and blends its alpha and scale, unless the owning animation has already finished.
 */
public final class OffsetAnimationUpdate implements Function1 {
    public final int kind;
    public final Object target;
    /**
     * With startX 240, deltaX -40 and progress 0.25, the X written is -40*0.25+240 = 230; at
     * progress 1 it reaches 200.
     */
    public final float startX;
    public final float deltaX;
    public final float startY;
    public final float deltaY;

    /**
     * Argument order differs from OffsetAnimationAction: the target comes first, then startX,
     * deltaX, startY and deltaY, with kind last.
     */
    public OffsetAnimationUpdate(Object obj, float f, float f2, float f3, float f4, int i) {
        this.kind = i;
        this.target = obj;
        this.startX = f;
        this.deltaX = f2;
        this.startY = f3;
        this.deltaY = f4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The argument is unboxed as a Float; another type throws ClassCastException and
                // null throws NullPointerException.
                float floatValue = (Float) obj;
                // At progress 0.5 this branch writes alpha 2*0.5+0 = 1.0 and scale 1.2-0.2*0.5 =
                // 1.1; at progress 0 it writes alpha 0 and scale 1.2.
                AnimationLauncher animationLauncher = (AnimationLauncher) this.target;
                // The check comes before any write, so once the launcher is finished, later frames
                // leave the finger exactly where it was.
                if (animationLauncher.finished) {
                    return Unit.INSTANCE;
                }
                ((GuideController) animationLauncher.target).params.fingerOffset.setValue(new Offset(OffsetKt.Offset((this.deltaX * floatValue) + this.startX, (this.deltaY * floatValue) + this.startY)));
                ((GuideController) animationLauncher.target).params.fingerAlpha.setValue(Float.valueOf((2.0F * floatValue) + 0.0F));
                ((GuideController) animationLauncher.target).params.fingerScale.setValue(Float.valueOf(1.2F + ((1.0F - 1.2F) * floatValue)));
                return Unit.INSTANCE;
            }
            case 1: {
                float floatValue2 = (Float) obj;
                // At progress 0.5 this branch writes alpha -0.5+1 = 0.5 and scale 1.0+0.2*0.5 =
                // 1.1; at progress 0 it writes alpha 1 and scale 1.0.
                AnimationLauncher animationLauncher2 = (AnimationLauncher) this.target;
                if (animationLauncher2.finished) {
                    return Unit.INSTANCE;
                }
                ((GuideController) animationLauncher2.target).params.fingerOffset.setValue(new Offset(OffsetKt.Offset((this.deltaX * floatValue2) + this.startX, (this.deltaY * floatValue2) + this.startY)));
                ((GuideController) animationLauncher2.target).params.fingerAlpha.setValue(Float.valueOf((-1.0F * floatValue2) + 1.0F));
                ((GuideController) animationLauncher2.target).params.fingerScale.setValue(Float.valueOf(1.0F + ((1.2F - 1.0F) * floatValue2)));
                return Unit.INSTANCE;
            }
            case 2: {
                float floatValue3 = (Float) obj;
                DragTargetState dragTargetState = (DragTargetState) this.target;
                if (dragTargetState.finished) {
                    return Unit.INSTANCE;
                }
                // Kind 0's ramp, written to the DragTargetState's item instead of GuideController
                // params.
                dragTargetState.item.fingerOffset.setValue(new Offset(OffsetKt.Offset((this.deltaX * floatValue3) + this.startX, (this.deltaY * floatValue3) + this.startY)));
                dragTargetState.item.fingerAlpha.setValue(Float.valueOf((2.0F * floatValue3) + 0.0F));
                dragTargetState.item.fingerScale.setValue(Float.valueOf(1.2F + ((1.0F - 1.2F) * floatValue3)));
                return Unit.INSTANCE;
            }
            case 3: {
                float floatValue4 = (Float) obj;
                DragTargetState dragTargetState2 = (DragTargetState) this.target;
                if (dragTargetState2.finished) {
                    return Unit.INSTANCE;
                }
                // Kind 1's ramp on the DragTargetState's item.
                dragTargetState2.item.fingerOffset.setValue(new Offset(OffsetKt.Offset((this.deltaX * floatValue4) + this.startX, (this.deltaY * floatValue4) + this.startY)));
                dragTargetState2.item.fingerAlpha.setValue(Float.valueOf((-1.0F * floatValue4) + 1.0F));
                dragTargetState2.item.fingerScale.setValue(Float.valueOf(1.0F + ((1.2F - 1.0F) * floatValue4)));
                return Unit.INSTANCE;
            }
            case 4: {
                float floatValue5 = (Float) obj;
                // Kind 0's ramp applied to the AnimatedBoxState's values behind this scope.
                AnimatedNodeScope animatedNodeScope = (AnimatedNodeScope) this.target;
                if (animatedNodeScope.finished) {
                    return Unit.INSTANCE;
                }
                ((AnimatedBoxState) animatedNodeScope.target).values.fingerOffset.setValue(new Offset(OffsetKt.Offset((this.deltaX * floatValue5) + this.startX, (this.deltaY * floatValue5) + this.startY)));
                ((AnimatedBoxState) animatedNodeScope.target).values.fingerAlpha.setValue(Float.valueOf((2.0F * floatValue5) + 0.0F));
                ((AnimatedBoxState) animatedNodeScope.target).values.fingerScale.setValue(Float.valueOf(1.2F + ((1.0F - 1.2F) * floatValue5)));
                return Unit.INSTANCE;
            }
            case 5: {
                float floatValue6 = (Float) obj;
                // Kind 1's ramp applied to the AnimatedBoxState's values.
                AnimatedNodeScope animatedNodeScope2 = (AnimatedNodeScope) this.target;
                if (animatedNodeScope2.finished) {
                    return Unit.INSTANCE;
                }
                ((AnimatedBoxState) animatedNodeScope2.target).values.fingerOffset.setValue(new Offset(OffsetKt.Offset((this.deltaX * floatValue6) + this.startX, (this.deltaY * floatValue6) + this.startY)));
                ((AnimatedBoxState) animatedNodeScope2.target).values.fingerAlpha.setValue(Float.valueOf((-1.0F * floatValue6) + 1.0F));
                ((AnimatedBoxState) animatedNodeScope2.target).values.fingerScale.setValue(Float.valueOf(1.0F + ((1.2F - 1.0F) * floatValue6)));
                return Unit.INSTANCE;
            }
            case 6: {
                // Offset only; alpha and scale are left untouched on every frame.
                float floatValue7 = (Float) obj;
                AnimatedNodeScope animatedNodeScope3 = (AnimatedNodeScope) this.target;
                if (animatedNodeScope3.finished) {
                    return Unit.INSTANCE;
                }
                ((AnimatedBoxState) animatedNodeScope3.target).values.fingerOffset.setValue(new Offset(OffsetKt.Offset((this.deltaX * floatValue7) + this.startX, (this.deltaY * floatValue7) + this.startY)));
                return Unit.INSTANCE;
            }
            default: {
                // Any unlisted kind, including negatives and values above 6, takes kind 4's ramp.
                float floatValue8 = (Float) obj;
                AnimatedNodeScope animatedNodeScope4 = (AnimatedNodeScope) this.target;
                if (animatedNodeScope4.finished) {
                    return Unit.INSTANCE;
                }
                ((AnimatedBoxState) animatedNodeScope4.target).values.fingerOffset.setValue(new Offset(OffsetKt.Offset((this.deltaX * floatValue8) + this.startX, (this.deltaY * floatValue8) + this.startY)));
                ((AnimatedBoxState) animatedNodeScope4.target).values.fingerAlpha.setValue(Float.valueOf((2.0F * floatValue8) + 0.0F));
                ((AnimatedBoxState) animatedNodeScope4.target).values.fingerScale.setValue(Float.valueOf(1.2F + ((1.0F - 1.2F) * floatValue8)));
                return Unit.INSTANCE;
            }
        }
    }
}
