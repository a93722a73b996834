package app.ui.action

import com.renleria.puzzle.game.core.PieceItem

/**
 * Carries exactly one piece for the guide to point at.
 */
data class ShowPlayGuide(
    val guideItem: PieceItem
) : UiAction()
