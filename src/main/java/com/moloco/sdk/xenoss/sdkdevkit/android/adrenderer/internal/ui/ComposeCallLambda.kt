/*
 * Stores its constructor arguments so that invoking the object repeats an AdBadgeContainer call
 * with them.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.MuteAction

/**
 * Re-invokes [AdBadgeContainer] with the captured arguments when its scope recomposes.
 */
internal class ComposeCallLambda(
  private val modifier: Modifier,
  private val service: MuteAction,
  private val onClick: (Any?) -> Unit,
  private val content: @Composable () -> Unit,
  private val changed: Int,
  private val defaultBits: Int,
) : @Composable () -> Unit {
  @Composable override operator fun invoke() {
    // Bit 0 of changed is set before forwarding, so 2 becomes 3. defaultBits is passed through
    // unchanged.
    AdBadgeContainer(
      modifier,
      service,
      onClick,
      content,
      changed or 0b1,
      defaultBits
    )
  }
}
