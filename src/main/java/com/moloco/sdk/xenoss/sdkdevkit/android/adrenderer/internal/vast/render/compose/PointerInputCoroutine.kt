package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.ui.input.pointer.PointerInputScope
import com.facebook.appevents.iLlll1lIIL
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionAdRenderer
import gestures.CompanionGestureLambda

// Pointer input handler that forwards gestures on the companion ad to the given callback
suspend fun PointerInputScope.PointerInputCoroutine(
    gestureHandler: CompanionAdRenderer,
    onGesture: () -> Unit,
) {
    // Runs in this PointerInputScope. CompanionGestureLambda captures both gestureHandler and
    // onGesture.
    iLlll1lIIL.iilLiILi(this, CompanionGestureLambda(2, gestureHandler, onGesture))
}
