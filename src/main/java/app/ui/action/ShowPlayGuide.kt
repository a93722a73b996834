/*
 * Declares two holders of a single PieceItem; they differ only in their parent type, which is how
 * handlers tell them apart.
 */
package app.ui.action

import com.renleria.puzzle.game.core.PieceItem
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

data class ShowPlayGuide(val guideItem: PieceItem) : iL1IlIiI_2()

data class ShowPlayGuide2(
    val guideItem: PieceItem
) : UiAction()
