package app.deeplink

import com.renleria.puzzle.bean.JigsawBean

/** A deep link to open: its type, and for "color" links the preloaded picture (null if it failed). */
data class DeepLinkEvent(val type: String, val bean: JigsawBean?)
