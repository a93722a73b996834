// Stand-in for androidx.room.util helpers: DBUtil, CursorUtil, TableInfo (read through PRAGMA table_info).
package androidx.room.util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

object DBUtil {
    /**
     * The maybeCopy argument is ignored here; Room may copy the cursor into memory when it is
     * true.
     */
    @JvmStatic fun query(db: RoomDatabase, query: RoomSQLiteQuery, maybeCopy: Boolean): Cursor = db.query(query)

    /** Drops the FTS content sync triggers left by Room before a migration. */
    @JvmStatic fun dropFtsSyncTriggers(db: FrameworkSQLiteDatabase) {
        val names = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        names.filter { it.startsWith("room_fts_content_sync_") }.forEach { db.execSQL("DROP TRIGGER IF EXISTS $it") }
    }
}

object CursorUtil {
    /** Index of the column, throwing when it is missing. */
    @JvmStatic fun getColumnIndexOrThrow(c: Cursor, name: String) = c.getColumnIndexOrThrow(name)
}

data class TableInfo(val name: String, val columns: Map<String, Column>, val foreignKeys: Set<ForeignKey>, val indices: Set<Index>) {
    class Column(val primaryKeyPosition: Int, val name: String, val type: String?, val defaultValue: String?, val notNull: Boolean, val createdFrom: Int) {
        private val key get() = listOf(primaryKeyPosition, name, type?.uppercase(), defaultValue, notNull)
        override fun equals(other: Any?) = other is Column && key == other.key
        override fun hashCode() = key.hashCode()
        override fun toString() = "Column{name='$name', type='$type', notNull=$notNull, primaryKeyPosition=$primaryKeyPosition, defaultValue='$defaultValue'}"
    }
    class ForeignKey
    class Index

    companion object {
        const val CREATED_FROM_ENTITY = 1
        const val CREATED_FROM_DATABASE = 2

        /** Reads the table as the database has it. */
        @JvmStatic fun read(db: FrameworkSQLiteDatabase, tableName: String): TableInfo {
            val columns = HashMap<String, Column>()
            db.query("PRAGMA table_info(`$tableName`)").use { c ->
                while (c.moveToNext()) {
                    val n = c.getString(1)
                    columns[n] = Column(c.getInt(5), n, c.getString(2), c.getString(4), c.getInt(3) != 0, CREATED_FROM_DATABASE)
                }
            }
            // Foreign keys and indices stay empty here, whereas Room reads them as well, so only
            // the columns decide equality.
            return TableInfo(tableName, columns, HashSet(), HashSet())
        }
    }
}
