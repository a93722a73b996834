/*
 * Checks that the play guide can resume for a new player but stays off for good once a piece is
 * dragged from the tray.
 */
package app.player

import app.jigsaw.detail.PlayFixture
import app.jigsaw.detail.until
import app.puzzle.drag.BoardState
import app.ui.action.DragStart
import app.ui.action.PlayExit
import melneTro.PuzzleStats
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayGuideTest {
    @Test
    fun guideRunsForANewPlayerAndStopsForGoodAfterATrayDrag() {
        // The prefs start with the guide on and the tray drag not logged. The two cached fields
        // are set to null so the values come from these prefs.
        PuzzleStats.prefs().putBoolean("game_guide_enable", true)
        PuzzleStats.prefs().putBoolean("picture_piece_drag_bottom", false)
        PuzzleStats.guideEnabled = null
        PuzzleStats.dragBottomLogged = null
        val f = PlayFixture("guide")
        val board = BoardState(f.game, f.scope)
        // Creating the controller registers it as the board's playback.
        val guide = PlaybackController(board, f.scope).apply { shouldResume = true }
        assertSame(guide, board.playback)
        guide.stop()
        guide.resume()
        assertFalse(guide.stopped)
        // A DragStart with false is the tray drag that the test expects to end the guide with
        // PlayExit.
        f.game.handleIntent(DragStart(f.pieces[0], false))
        until { PlayExit in f.actions }
        guide.stop()
        guide.resume()
        // After that drag, resume no longer clears stopped.
        assertTrue(guide.stopped)
        PuzzleStats.guideEnabled = null
        PuzzleStats.dragBottomLogged = null
        // With the cache cleared again, the stored flag now reads as off.
        assertFalse(PuzzleStats.isGameGuideEnabled())
    }
}
