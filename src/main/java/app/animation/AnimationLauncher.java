/*
 * Chooses, by the kind fixed at construction, which guide-finger coroutine starts each time this
 * node is reset. In every branch the inherited reset runs first. The coroutine is then launched on
 * the scope of the GuideController returned by getGuideState(). Kinds 1 and 2 first compute
 * straight-line endpoints from the controller's start and end coordinates, as mirror images of
 * each other. Kind 0 and the default branch pass only this node.
 */
package app.animation;

import coroutines.Coroutines;

import app.guide.GuideController;

public final class AnimationLauncher extends GuideAnimationNode.Generic {
    /**
     * Selects the branch in reset(): 0, 1 and 2 each have their own branch, and any other value,
     * negatives included, takes the default branch.
     */
    public final int kind;

    public AnimationLauncher(GuideController guideController, boolean autoStart, boolean repeating, int i) {
        super(guideController, autoStart, repeating);
        this.kind = i;
    }

    @Override
    public final void reset() {
        switch (this.kind) {
            case 0:
                // Every branch calls the inherited reset before launching, so the inherited state
                // is reset before the new coroutine exists.
                super.reset();
                Coroutines.launch(((GuideController) getGuideState()).scope, null, null, new GuideFingerSlideBackward(this, null), 3);
                return;
            case 1: {
                super.reset();
                GuideController controller = (GuideController) getGuideState();
                float startX = controller.startX;
                float endX = controller.endX;
                // Each point is start plus a fraction of end. With startX 100 and endX 200, fromX
                // is 0.7*200+100 = 240 and toX below is 0.5*200+100 = 200, so the X delta passed
                // is -40.
                float fromX = endX * 0.7f + startX;
                float startY = controller.startY;
                float endY = controller.endY;
                float fromY = 0.7f * endY + startY;
                float toX = endX * 0.5f + startX;
                float toY = endY * 0.5f + startY;
                // Slide from 70% to 50% of the guide area
                GuideFingerSlideForward slide = new GuideFingerSlideForward(this, toX, toY, fromX, toX - fromX, fromY, toY - fromY, null);
                // The slide gets the end point first, then each axis as a start followed by the
                // delta to the end. The cast above throws ClassCastException if getGuideState() is
                // not a GuideController.
                Coroutines.launch(controller.scope, null, null, slide, 3);
                return;
            }
            case 2: {
                super.reset();
                GuideController controller = (GuideController) getGuideState();
                float startX = controller.startX;
                float endX = controller.endX;
                float fromX = endX * 0.5f + startX;
                float startY = controller.startY;
                float endY = controller.endY;
                float fromY = 0.5f * endY + startY;
                // Kind 1 with its endpoints swapped: with startX 100 and endX 200, fromX is 200
                // and toX is 240, so the X delta is +40.
                float toX = endX * 0.7f + startX;
                float toY = endY * 0.7f + startY;
                // Slide from 50% to 70% of the guide area
                GuideFingerSlideReverse slide = new GuideFingerSlideReverse(this, toX, toY, fromX, toX - fromX, fromY, toY - fromY, null);
                Coroutines.launch(controller.scope, null, null, slide, 3);
                return;
            }
            default:
                super.reset();
                // Kinds other than 0, 1 and 2 launch GuideDelayedHide with no coordinates.
                Coroutines.launch(((GuideController) getGuideState()).scope, null, null, new GuideDelayedHide(this, null), 3);
                return;
        }
    }
}
