package app.analytics

import app.jigsaw.GridPosition
import app.jigsaw.JigsawHelper
import app.startup.ProviderSwitch
import app.storage.MmkvStore
import com.renleria.puzzle.data.model.JigsawDetail

object PieceResolver {
    /**
     * Opened lazily, so storage is touched only when the detail's own piece isn't found.
     */
    private val pieceCache get() = PrefsProvider.store

    // Falls back to the last stored piece, then to the current level.
    fun findPiece(detail: JigsawDetail): GridPosition =
        JigsawHelper.LEVELS.firstOrNull { it.totalPieces == detail.attr.piece }
            ?: JigsawHelper.findLevel((pieceCache as MmkvStore).getInt("last_piece", 0))
            ?: JigsawHelper.getCurrentLevel()
}
