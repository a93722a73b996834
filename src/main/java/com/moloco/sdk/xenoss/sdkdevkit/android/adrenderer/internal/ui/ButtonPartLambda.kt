/*
 * Renders a single ButtonPart using the click, enabled and colour settings captured at
 * construction.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

internal class ButtonPartLambda(
  private val onClick: () -> Unit,
  private val enabled: Boolean,
  private val primaryColor: Long,
  private val secondaryColor: Long,
  private val changed: Int,
  defaultBits: Long,
) : @Composable (ButtonPart) -> Unit {
  @Composable override operator fun invoke(buttonPart: ButtonPart) {
    val configElementTextStyle = MaterialTheme.typography.button
    // Only LayoutItem2 draws anything: its painter, description, tint, alpha and colour filter go
    // to LayoutItemImage along with the captured onClick, enabled and colours. BlankPart and any
    // other type produce no output.
    when(buttonPart) {
      is BlankPart -> Unit
      is LayoutItem2 -> {
        val icon = buttonPart.painter
        val iconDescription = buttonPart.contentDescription
        LayoutItemImage(icon, onClick, enabled = enabled, contentDescription = iconDescription, primaryColor = primaryColor, secondaryColor = secondaryColor, tintColor = buttonPart.tint, alpha = buttonPart.alpha, colorFilter = buttonPart.colorFilter)
      }
      else -> Unit
    }
  }
}
