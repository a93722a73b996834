package guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import com.renleria.puzzle.game.core.PieceItem

/**
 * Play guide state holder. Contains the scale, translation, piece item,
 * finger offset, finger alpha and finger scale for the guide.
 */
class PlayGuideItem(
    /** Scale factors (x, y). */
    val scale: Offset,
    /** The piece item with image and metadata. */
    val pieceItem: PieceItem,
) {
    /** Translation offset for the piece image and the finger. */
    val translate: MutableState<Offset> = mutableStateOf(Offset.Zero)
    /** Finger offset relative to the translation. */
    val fingerOffset: MutableState<Offset> = mutableStateOf(Offset.Zero)
    /** Finger alpha. */
    val fingerAlpha: MutableState<Float> = mutableFloatStateOf(0f)
    /** Finger scale. */
    val fingerScale: MutableState<Float> = mutableFloatStateOf(1f)

    /**
     * Every property is compared, including the state holders, so a property added here must also
     * go into hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayGuideItem) return false
        if (scale != other.scale) return false
        if (translate != other.translate) return false
        if (pieceItem != other.pieceItem) return false
        if (fingerOffset != other.fingerOffset) return false
        if (fingerAlpha != other.fingerAlpha) return false
        if (fingerScale != other.fingerScale) return false
        return true
    }

    /**
     * This combines the same six properties with multiplier 31, so any two items that equals
     * accepts also hash alike.
     */
    override fun hashCode(): Int {
        var result = scale.hashCode()
        result = 31 * result + translate.hashCode()
        result = 31 * result + pieceItem.hashCode()
        result = 31 * result + fingerOffset.hashCode()
        result = 31 * result + fingerAlpha.hashCode()
        result = 31 * result + fingerScale.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayGuideItem(scale=$scale, translate=$translate, pieceItem=$pieceItem, fingerOffset=$fingerOffset, fingerAlpha=$fingerAlpha, fingerScale=$fingerScale)"
    }
}
