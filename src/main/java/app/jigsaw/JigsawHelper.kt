/*
 * Supplies difficulty grids, per-puzzle storage paths and the restoration of saved piece progress.
 * getPuzzleDirectory is the base for the other paths. isResourceAvailable builds on
 * resolveResourcePath. mergeProgress rebuilds a saved layout from freshly made pieces, removing
 * them from the list it is given.
 */
package app.jigsaw

import app.cache.CacheHelper
import app.jigsaw.UserPrefs
import app.resources.DrawableIds
import app.startup.StoragePaths
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import java.io.File

object JigsawHelper {
    /**
     * findLevel matches entries by their level value, not by their position in this list.
     */
    val LEVELS = listOf(
        GridPosition(
            rows = 6,
            cols = 6,
            level = 5,
            maskResId = DrawableIds.jigsaw_mask_36
        ),
        GridPosition(
            rows = 8,
            cols = 8,
            level = 10,
            maskResId = DrawableIds.jigsaw_mask_64
        ),
        GridPosition(
            rows = 10,
            cols = 10,
            level = 15,
            maskResId = DrawableIds.jigsaw_mask_100
        ),
        GridPosition(
            rows = 12,
            cols = 12,
            level = 25,
            maskResId = DrawableIds.jigsaw_mask_144
        ),
        GridPosition(
            rows = 15,
            cols = 15,
            level = 40,
            maskResId = DrawableIds.jigsaw_mask_225
        ),
        GridPosition(
            rows = 20,
            cols = 20,
            level = 75,
            maskResId = DrawableIds.jigsaw_mask_400
        ),
    )

    fun findLevel(level: Int): GridPosition? = LEVELS.firstOrNull { it.level == level }

    fun getPuzzleDirectory(id: String) = "${StoragePaths.externalFilesPath.value}jigsaw/$id/"

    // Prefers the local .rsc file; falls back to the cached image asset when the file is missing.
    fun resolveResourcePath(id: String, fallback: String?): String? {
        val rsc = "${getPuzzleDirectory(id)}$id.rsc"
        // When fallback is null, the .rsc path is returned without checking that the file exists.
        if (fallback != null) {
            // File errors count as a missing file instead of propagating.
            val hasRsc = runCatching { rsc.isNotEmpty() && File(rsc).exists() }.getOrDefault(false)
            if (!hasRsc) {
                val img = CacheHelper.getImageAssetUrl(fallback)
                if (img != null) return img
            }
        }
        return rsc
    }

    /**
     * A stored value that matches no entry falls back to LEVELS[1], the 8 by 8 grid at level 10.
     */
    fun getCurrentLevel(): GridPosition = findLevel(UserPrefs.ResultHolder) ?: LEVELS[1]

    fun isResourceAvailable(id: String, fallback: String?): Boolean {
        val rsc = resolveResourcePath(id, fallback)
        var result = runCatching { rsc?.isNotEmpty() == true && File(rsc).exists() }.getOrDefault(false)
        // If no file exists at the resolved path, the cache is asked directly for the fallback
        // asset.
        if (!result) result = CacheHelper.getImageAssetUrl(fallback) != null
        return result
    }

    fun getDownloadPath(id: String) = "${getPuzzleDirectory(id)}download/"

    /**
     * Saved entries keep their order and are matched to fresh pieces by index. For example, saved
     * [group of 1 and 2, piece 3] with pieces [1,2,3,4] gives [group(1,2), 3, 4], leaving pieces
     * as [4].
     */
    fun mergeProgress(piecesSaved: List<PieceItem>, pieces: ArrayList<PieceItem>): List<PieceItem> {
        // With nothing saved, the given list itself is returned.
        if (piecesSaved.isEmpty()) return pieces

        val target = arrayListOf<PieceItem>()

        piecesSaved.forEach { item ->
            when (item) {
                is PieceGroup -> {
                    val group = PieceGroup().apply { copyProgressParams(item) }
                    item.pieceList.forEach { child ->
                        pieces.firstOrNull { it.index == child.index }?.let {
                            pieces.remove(it)
                            group.addPiece(it)
                        }
                    }
                    // A saved group whose children have no matching pieces is dropped.
                    if (!group.isEmpty()) target.add(group)
                }
                else -> {
                    // Only the first piece with a matching index is taken, and a saved entry with
                    // no match is skipped.
                    pieces.firstOrNull { it.index == item.index }?.let {
                        pieces.remove(it)
                        it.copyProgressParams(item)
                        target.add(it)
                    }
                }
            }
        }

        // Pieces not named in the save follow the restored ones and keep their fresh state.
        target.addAll(pieces)

        return target
    }
}
