package app.library.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The box that banner blocks (a carousel, a promo) sit in. */
object BannerHost {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = Box(Modifier.fillMaxWidth()) { content() }

    @JvmStatic
    fun Render(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) = invoke { content(composer, 0) }
}

/** The space above the library's content. */
@Composable
fun SettingsSpacer() = Spacer(Modifier.fillMaxWidth())
