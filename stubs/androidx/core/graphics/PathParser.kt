// Stand-in for androidx.core.graphics.PathParser: parses SVG path data with the framework parser.
package androidx.core.graphics

import android.graphics.Path

object PathParser {
    @JvmStatic fun createPathFromPathData(pathData: String): Path = android.util.PathParser.createPathFromPathData(pathData)
}
