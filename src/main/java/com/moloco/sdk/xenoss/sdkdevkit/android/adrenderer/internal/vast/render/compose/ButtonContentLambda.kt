package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.material.Button
import androidx.compose.runtime.Composable

// Composable lambda showing a button with content for the given state
class ButtonContentLambda(
    // Change flags of the enclosing composable
    private val bits: Int,
    private val onClick: () -> Unit,
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(checked: Boolean) {
        // The checked state only decides the icon. Every click goes to onClick.
        Button(
            onClick = onClick,
            content = {
                ButtonIcon(checked)
            },
        )
    }
}
