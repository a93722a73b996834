// Stand-in for Jetpack Compose material3: components run their content lambdas and draw nothing.
package androidx.compose.material3

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = TextStyle.Default,
) {}

object TextKt {
    /** Text in compiled form: packed color, size, spacing and line height, then flags. */
    @JvmStatic fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {}
}

/**
 * onClick and enabled are dropped, so this button's click cannot be reached through
 * composedClicks.
 */
@Composable fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape? = null, content: @Composable RowScope.() -> Unit) = RowScope.content()

/**
 * value and onValueChange are ignored; label and placeholder are both always composed, while
 * Compose shows the placeholder only for empty input.
 */
@Composable fun OutlinedTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, textStyle: TextStyle = TextStyle.Default,
    label: @Composable (() -> Unit)? = null, placeholder: @Composable (() -> Unit)? = null, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, singleLine: Boolean = false,
) { label?.invoke(); placeholder?.invoke() }

@Composable fun TextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, textStyle: TextStyle = TextStyle.Default,
    label: @Composable (() -> Unit)? = null, placeholder: @Composable (() -> Unit)? = null, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, singleLine: Boolean = false,
) { label?.invoke(); placeholder?.invoke() }

class TabPosition(val left: Dp, val width: Dp)

/**
 * indicator always gets an empty list, so indexing it by selectedTabIndex throws, while Compose
 * passes one position per tab.
 */
@Composable fun TabRow(
    selectedTabIndex: Int, modifier: Modifier = Modifier, containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
    indicator: @Composable (List<TabPosition>) -> Unit = {}, divider: @Composable () -> Unit = {}, tabs: @Composable () -> Unit,
) { indicator(emptyList()); divider(); tabs() }

@Composable fun ScrollableTabRow(
    selectedTabIndex: Int, modifier: Modifier = Modifier, containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, edgePadding: Dp = 52.dp,
    indicator: @Composable (List<TabPosition>) -> Unit = {}, divider: @Composable () -> Unit = {}, tabs: @Composable () -> Unit,
) { indicator(emptyList()); divider(); tabs() }

@Composable fun Tab(
    selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    text: @Composable (() -> Unit)? = null, icon: @Composable (() -> Unit)? = null,
) { text?.invoke(); icon?.invoke() }

object ScaffoldKt {
    /** Scaffold in compiled form: bars and the fab, then colors, insets and the body taking PaddingValues. */
    @JvmStatic fun Scaffold(
        modifier: Modifier?, topBar: Function2<Composer, Int, Unit>?, bottomBar: Function2<Composer, Int, Unit>?, snackbarHost: Function2<Composer, Int, Unit>?,
        floatingActionButton: Function2<Composer, Int, Unit>?, floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Function3<PaddingValues, Composer, Int, Unit>, composer: Composer, changed: Int, mask: Int,
    ) {
        // Content always gets zero padding rather than the space the bars and insets take, and it
        // runs between the top bar and the bottom bar.
        topBar?.invoke(composer, 0)
        content(PaddingValues(0.dp), composer, 0)
        bottomBar?.invoke(composer, 0)
        snackbarHost?.invoke(composer, 0)
        floatingActionButton?.invoke(composer, 0)
    }
}

/** Material typography; the compiled constructor takes three styles and a mask of defaulted ones. */
class Typography(vararg val styles: TextStyle) {
    constructor(a: TextStyle, b: TextStyle, c: TextStyle, mask: Int) : this(a, b, c)
}

/**
 * shapes and typography are ignored, while Compose would provide them to the content.
 */
@Composable fun MaterialTheme(shapes: Shapes? = null, typography: Typography? = null, content: @Composable () -> Unit) = content()

class Shapes(vararg val shapes: Shape)

object RippleKt {
    @JvmField val i1lLLiILI: StaticProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null } as StaticProvidableCompositionLocal<Any?>
    /** ripple(color, radius, bounded). */
    @JvmStatic fun ripple(color: Long, radius: Float, bounded: Boolean): IndicationNodeFactory = object : IndicationNodeFactory {}
}
@Composable fun CircularProgressIndicator(modifier: Modifier = Modifier) {}
