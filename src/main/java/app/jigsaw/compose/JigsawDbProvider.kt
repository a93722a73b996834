/*
 * Each invocation builds a new Room JigsawDb from the application context; nothing is cached
 * between calls.
 */
package app.jigsaw.compose

import android.content.Context
import androidx.room.Room
import com.renleria.puzzle.data.db.JigsawDb
import app.util.ViewUtils
import app.startup.StoragePaths

// Opens the puzzle database file under the configured storage prefix.
internal object JigsawDbProvider : () -> JigsawDb {
    override fun invoke(): JigsawDb {
        val context: Context = ViewUtils.appContext
        val value: String = StoragePaths.internalFilesPath.value
        // No separator is inserted, so the stored path value must already end with one.
        return Room.databaseBuilder(context, JigsawDb::class.java, value + "jigsaw.db").build()
    }
}
