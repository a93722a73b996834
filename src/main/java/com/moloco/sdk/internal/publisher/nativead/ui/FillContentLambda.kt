package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda that invokes [content] with a modifier filling the maximum available size.
 *
 * @param content The content to be filled.
 */
internal class FillContentLambda(
    private val content: ComposableLambda,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Takes the composer and change bits, matching the arity 2 passed to Lambda.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition.
        if ((changed and 0xb) == 2 && composer.skipping) {
            // When skipping, the composer still moves past this group so later groups stay
            // aligned.
            composer.skipToGroupEnd()
        } else {
            // 6 marks the modifier argument as static.
            content.invoke(Modifier.fillMaxSize(), composer, 6)
        }
    }
}
