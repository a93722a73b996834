/*
 * Holds every argument of a ButtonContent call, so invoking the object replays that exact call
 * later.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.ortb.model.ButtonConfig

internal class ButtonContentLambda(
  private val buttonPart: ButtonPart,
  private val modifier: Modifier,
  private val onClick: () -> Unit,
  private val enabled: Boolean,
  private val primaryColor: Long,
  private val secondaryColor: Long,
  private val tertiaryColor: Long,
  private val config: ButtonConfig,
  private val changed: Int,
) : @Composable () -> Unit {
  @Composable override operator fun invoke() {
    // Bit 0 is ORed into changed before forwarding, so 4 becomes 5 and the value passed on is
    // always odd.
    ButtonContent(
      buttonPart,
      modifier,
      onClick,
      enabled,
      primaryColor,
      secondaryColor,
      tertiaryColor,
      config,
      changed or 0b1
    )
  }
}
