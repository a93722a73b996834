package com.facebook.appevents

/** A rewarded ad's listener (the shrinker filed it under this package): displayed, rewarded, closed. */
abstract class iLlll1lIIL {
    open fun iL1IlIiI() {}
    open fun MelneTro1l1ll() {}
    open fun IiIIL11IIlL1l() {}

    companion object {
        /** The file SaveProgressTask writes a tray's order to (the shrinker merged this helper here). */
        fun Il1LL1lLLIl(cols: Int, rows: Int, uuid: String) = "${app.jigsaw.JigsawHelper.getPuzzleDirectory(uuid)}bottom_${cols}x$rows.json"
    }
}
