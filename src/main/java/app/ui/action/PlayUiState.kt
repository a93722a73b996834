package app.ui.action

import app.jigsaw.JigsawLevel
import app.settings.SettingsViewModelHolder.ListEvent

/**
 * [jigsawData] jigsaw info
 * [debugMode] show debug mode
 */
data class PlayUiState(
    val state: FetchPhase,
    val jigsawData: JigsawLevel?,
    val tipsCount: Int,
    val enableBorder: Boolean,
    val debugMode: Boolean
) : ListEvent
