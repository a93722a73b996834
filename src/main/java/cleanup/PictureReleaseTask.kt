package cleanup

import app.jigsaw.JigsawHelper
import java.io.File

/** After play: the picture's unfinished downloads are deleted. */
class PictureReleaseTask(private val uuid: String, kind: Int) : () -> Unit {
    override fun invoke() {
        File(JigsawHelper.getDownloadPath(uuid)).deleteRecursively()
    }
}
