/*
 * Animation steps for an on-screen guide form a tree through parent links. Each node keeps a
 * finished flag, and may show a finger icon held in its guide state. reset clears the flag and
 * shows the normal finger drawable. complete sets the flag and, when notifyParent is true,
 * completes the parent too. restart resets the parent only while this node has not finished.
 * Generic and BoxState run the same logic, differing only in the guide state type they read the
 * finger icon from.
 */
package app.animation

import app.guide.GuideController
import app.resources.AppResources
import app.state.AnimatedBoxState

internal sealed class GuideAnimationNode(
    val guideState: Any,
    val showFinger: Boolean,
    val notifyParent: Boolean
) {

    /**
     * Assigned from outside; while null, complete and restart stop at this node.
     */
    var parent: GuideAnimationNode? = null
    /**
     * Set by complete and cleared by reset; while true, restart returns without touching the
     * parent.
     */
    var finished: Boolean = false

    // ============================================================
    // class hierarchy
    // ============================================================

    abstract class Generic(
        guideState: GuideController,
        showFinger: Boolean,
        notifyParent: Boolean
    ) : GuideAnimationNode(guideState, showFinger, notifyParent) {

        override fun reset() {
            finished = false

            if (showFinger) {
                (guideState as GuideController)
                    .params.fingerIcon
                    .setDrawable(AppResources.DrawableIds.guide_finger_normal)
            }
        }

        override fun complete() {
            finished = true
            // Completion is passed up only while notifyParent is true
            if (notifyParent) parent?.complete()
        }

        override fun restart() {
            if (finished) return
            // Resets the parent, not this node, so this node's finished flag stays false.
            parent?.reset()
        }
    }

    abstract class BoxState(
        boxState: AnimatedBoxState,
        showFinger: Boolean,
        notifyParent: Boolean
    ) : GuideAnimationNode(boxState, showFinger, notifyParent) {

        override fun reset() {
            finished = false

            if (showFinger) {
                (guideState as AnimatedBoxState)
                    .uiState
                    .fingerIcon
                    .setDrawable(AppResources.DrawableIds.guide_finger_normal)
            }
        }

        override fun complete() {
            finished = true
            // Completion is passed up only while notifyParent is true
            if (notifyParent) parent?.complete()
        }

        override fun restart() {
            if (finished) return
            parent?.reset()
        }
    }

    abstract fun reset()

    abstract fun complete()

    abstract fun restart()
}
