/*
 * Shows two taps by switching the finger icon between click and normal drawables every half
 * second, then calls restart.
 */
package app.animation

import app.guide.GuideController
import app.resources.AppResources
import kotlinx.coroutines.delay

internal suspend fun AnimationLauncher.runFingerTapSequence() {
    // This cast throws ClassCastException unless guideState holds a GuideController.
    val s = guideState as GuideController
    s.params.fingerIcon.setDrawable(AppResources.DrawableIds.guide_finger_click)
    delay(500L)
    s.params.fingerIcon.setDrawable(AppResources.DrawableIds.guide_finger_normal)
    delay(500L)
    s.params.fingerIcon.setDrawable(AppResources.DrawableIds.guide_finger_click)
    delay(500L)
    s.params.fingerIcon.setDrawable(AppResources.DrawableIds.guide_finger_normal)
    // The icon is already back to normal when restart runs.
    restart()
}
