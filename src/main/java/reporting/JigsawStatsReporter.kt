package reporting

import android.util.Log
import app.jigsaw.GridPosition
import com.renleria.puzzle.data.model.JigsawDetail

/** Reports the grid a picture is started at. */
object JigsawStatsReporter {
    fun recordPiece(detail: JigsawDetail, level: GridPosition) {
        Log.d("JigsawStats", "${detail.uuid} ${level.rows}x${level.cols}")
    }
}
