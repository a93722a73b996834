/*
 * Checks in a Robolectric activity that picking a play theme updates both the shown theme and the
 * stored current theme, writes its id to play_theme_id, and that an unknown stored id falls back
 * to the default. The test stores 0 first and builds a game and a picker that share one mutable
 * theme state. It then calls the picker's select callback directly instead of clicking.
 */
package SYTEDOR

import app.jigsaw.JigsawHelper
import app.jigsaw.detail.PuzzleGame
import app.storage.Prefs
import app.jigsaw.ui.MultiBranchLambda
import app.jigsaw.ui2.PlayTopBar
import app.jigsaw.ui2.ThemePickerContent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.mutableStateOf
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.BannerDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeChoiceTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    @Test
    fun chosenThemeIsStoredAndReadBackAfterARestart() {
        // With play_theme_id set to 0, getCurrentTheme is expected to give the default theme.
        Prefs.store.putInt("play_theme_id", 0)
        assertSame(ThemeRegistry.DEFAULT, ThemeRegistry.getCurrentTheme())
        val bean = JigsawBean(1, "t01", null, null, null, 0, null, null)
        val game = PuzzleGame(BannerDetail("t01", bean, 0, "", JigsawAttr("t01")), JigsawHelper.LEVELS[0])
        val theme = mutableStateOf(ThemeRegistry.getCurrentTheme())
        val picker = ThemePickerContent(mutableStateOf(true), theme.value, ThemeRegistry.themes, MultiBranchLambda(4, theme, game), theme.value)
        activities.start(ComponentActivity::class.java).get().setContent { PlayTopBar(game, theme, mutableStateOf(false), null) {}; with(picker) { AnimatedVisibilityScope.invoke() } }
        (picker.onSelect as (SplashStyle) -> Unit)(ThemeDefaults.darkTheme)
        assertSame(ThemeDefaults.darkTheme, theme.value)
        assertSame(ThemeDefaults.darkTheme, ThemeRegistry.getCurrentTheme())
        // The choice is kept as the theme's splash id, so it is read back after a restart.
        assertEquals(ThemeDefaults.darkTheme.splashInfo.id, Prefs.store.getInt("play_theme_id", 0))
        // An id that matches no theme, 4242 here, makes getCurrentTheme fall back to the default.
        Prefs.store.putInt("play_theme_id", 4242)
        assertSame(ThemeRegistry.DEFAULT, ThemeRegistry.getCurrentTheme())
    }
}
