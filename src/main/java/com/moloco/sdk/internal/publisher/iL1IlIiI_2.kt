package com.moloco.sdk.internal.publisher

import analytics.logEvent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * App code under a Moloco package: base of every play intent, and the play session's timing holder
 * (start, pause moment, duration, baseline progress, tips used).
 */
abstract class iL1IlIiI_2 {
    companion object {
        @JvmField var i1iL1ILlll1lL: JigsawDetail? = null
        @JvmField var IIILLlIi1IilI_2 = 0L
        @JvmField var iilLiILi = 0L
        @JvmField var II1IlLi1iL = 0L
        @JvmField var IlLL11iiiIlLL = 0
        @JvmField var ILill1111LIIi = 0

        /** Logs the level chosen for a picture. */
        @JvmStatic
        fun II11I1iI(jigsaw: JigsawDetail, lastPiece: Int) = logEvent("picture_level_select", Bundle().apply {
            putString("id", jigsaw.uuid)
            putInt("level", lastPiece)
        })

        /** Remembers the picture being opened as the tracked one. */
        @JvmStatic
        fun IliIILIL1LI(detail: JigsawDetail) {
            i1iL1ILlll1lL = detail
        }

        /** Takes a view out of its parent. */
        @JvmStatic
        fun I1IiIL1l(view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
