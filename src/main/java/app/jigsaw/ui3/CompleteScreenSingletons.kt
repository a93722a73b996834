/*
 * Holds the complete screen's decor body as a single object-level lambda rather than one built per
 * composition.
 */
package app.jigsaw.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.resources.DrawableIds

/** The complete screen's constant bodies: the finished frame laid over the picture. */
object CompleteScreenSingletons {
    /**
     * JvmField exposes the lambda as a plain static field; its scope and composer arguments are
     * ignored, and FillBounds stretches the frame to the full size.
     */
    @JvmField
    val decorContent: (AnimatedVisibilityScope, Composer, Int) -> Unit = { _, _, _ ->
        Image(painterResource(DrawableIds.play_finished_frame), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
    }
}
