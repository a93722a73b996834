package SYTEDOR

import app.jigsaw.JigsawHelper
import app.jigsaw.detail.PuzzleGame
import app.storage.Prefs
import app.ui.action.UpdateTheme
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
    @Test
    fun chosenThemeIsStoredAndReadBackAfterARestart() {
        Prefs.store.putInt("play_theme_id", 0)
        assertSame(ThemeRegistry.DEFAULT, ThemeRegistry.getCurrentTheme())
        val bean = JigsawBean(1, "t01", null, null, null, 0, null, null)
        val game = PuzzleGame(BannerDetail("t01", bean, 0, "", JigsawAttr("t01")), JigsawHelper.LEVELS[0])
        game.handleIntent(UpdateTheme(ThemeDefaults.darkTheme))
        assertSame(ThemeDefaults.darkTheme, ThemeRegistry.getCurrentTheme())
        assertEquals(ThemeDefaults.darkTheme.splashInfo.id, Prefs.store.getInt("play_theme_id", 0))
        Prefs.store.putInt("play_theme_id", 4242)
        assertSame(ThemeRegistry.DEFAULT, ThemeRegistry.getCurrentTheme())
    }
}
