package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.CombinedActionLambda

// Content lambda that shows an AdActionRow
class ActionRowLambda(
    private val title: String?, // Title for the action row
    private val description: String, // Description text
    private val color: Long,
    private val onClick: () -> Unit, // Click callback
    private val onAction: () -> Unit, // Action callback
    private val kind: Int, // Selects the variant of the combined callback
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(it: Modifier) {
        AdActionRow(
            modifier = it,
            title = title,
            description = description,
            color = color,
            onAction = remember(onClick, onAction, kind) {
                // A kind of 0 maps to 1 and anything else maps to 2. kind is a key of
                // remember, so changing only kind builds a new callback.
                CombinedActionLambda(onClick, onAction, if (kind == 0) 1 else 2)
            },
        )
    }
}
