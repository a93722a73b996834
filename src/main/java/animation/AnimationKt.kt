package animation

import android.graphics.BitmapFactory
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.jigsaw.JigsawHelper
import com.renleria.puzzle.data.model.JigsawDetail

/** The complete screen's animations, in compiled form. */
object AnimationKt {
    /** A fade-in that starts after [delay] ms (every kind fades here). */
    @JvmStatic
    fun enterTransition(delay: Int, kind: Int): EnterTransition = fadeIn(tween(300, delay))

    /** The finished picture from the puzzle folder. */
    @JvmStatic
    fun AnimatedPicture(modifier: Modifier, detail: JigsawDetail, fade: Boolean, composer: Composer, changed: Int) {
        val bitmap = BitmapFactory.decodeFile(JigsawHelper.resolveResourcePath(detail.uuid, detail.bean.srcUrl)) ?: return
        Image(bitmap.asImageBitmap(), detail.uuid, modifier, contentScale = ContentScale.Fit)
    }
}
