/*
 * Room data access for the CollectionAttr, JigsawAttr and ProgressAttr tables. Each repository
 * class pairs an insert-or-replace adapter with a delete-by-uuid statement. Each suspend method
 * passes a distinct numeric kind (0 to 8), the repository itself and an argument to a
 * DatabaseTask, which CoroutinesRoom.execute runs inside a transaction. Page reads bind limit and
 * offset into a query sorted newest first by modifyTime.
 */
package NorsaLor

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr

/** Inserts or replaces rows of one table; [binder] binds an entity's columns in order. */
class EntityInsertDao<T>(database: RoomDatabase, private val sql: String, private val binder: FrameworkSQLiteStatement.(T) -> Unit) :
    EntityInsertionAdapter<T>(database) {
    /**
     * Room compiles this SQL once per adapter and reuses the statement for each entity it inserts.
     */
    override fun createQuery() = sql
    override fun bind(statement: FrameworkSQLiteStatement, entity: T) = statement.binder(entity)
}

/** Deletes the row whose uuid is bound as argument 1. */
class DeleteByIdStatement(database: RoomDatabase, table: String) : SharedSQLiteStatement(database) {
    /**
     * The table name is spliced into the SQL in backticks, while the uuid is always bound as
     * parameter 1 when the statement runs.
     */
    private val sql = "DELETE FROM `$table` WHERE uuid = ?"
    override fun createQuery() = sql
}

/**
 * SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. The `finished =
 * 0` filter below depends on this encoding.
 */
private fun FrameworkSQLiteStatement.bindFlag(index: Int, value: Boolean) = bindLong(index, if (value) 1L else 0L)

/**
 * The transaction's result is cast to the caller's T without a check, so each call site's type
 * argument must match what its kind returns.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun <T> RoomDatabase.task(kind: Int, owner: Any, argument: Any) =
    CoroutinesRoom.execute(this, true, DatabaseTask(kind, owner, argument)) as T

/**
 * where must be empty or start with a space, because it is pasted straight after the table name.
 * For example, limit 20 with offset 40 returns the 41st to 60th newest rows.
 */
private fun page(table: String, where: String, limit: Int, offset: Int) =
    RoomSQLiteQuery.acquire("SELECT * FROM `$table`$where ORDER BY modifyTime DESC LIMIT ? OFFSET ?", 2).apply {
        // Placeholder order is LIMIT first, then OFFSET, matching the two `?` in the SQL.
        bindLong(1, limit.toLong())
        bindLong(2, offset.toLong())
    }

/** The CollectionAttr table: collections the player keeps (liked or unlocked). */
class AdConfig2(val database: RoomDatabase) {
    val insertAdapter = EntityInsertDao<CollectionAttr>(database,
        "INSERT OR REPLACE INTO `CollectionAttr` (`uuid`,`modifyTime`,`unlock`,`jsonText`) VALUES (?,?,?,?)") {
        // Bind indexes must follow the column list in the INSERT. Reordering either one without
        // the other stores values in the wrong columns.
        bindString(1, it.uuid); bindLong(2, it.modifyTime); bindFlag(3, it.unlock); bindString(4, it.jsonText)
    }
    val deleteStatement = DeleteByIdStatement(database, "CollectionAttr")

    /**
     * vararg lets one transaction insert any number of rows. A row whose uuid already exists is
     * replaced rather than duplicated.
     */
    suspend fun insert(vararg attrs: CollectionAttr) = database.task<Unit>(0, this, attrs)
    suspend fun delete(uuid: String) = database.task<Unit>(1, this, uuid)
    /**
     * The parameter order is limit, then offset.
     */
    suspend fun getCollectionPage(limit: Int, offset: Int) = database.task<List<CollectionAttr>>(2, this, page("CollectionAttr", "", limit, offset))
}

/** The JigsawAttr table. */
class JigsawRepo(val database: RoomDatabase) {
    val insertAdapter = EntityInsertDao<JigsawAttr>(database,
        "INSERT OR REPLACE INTO `JigsawAttr` (`uuid`,`modifyTime`,`duration`,`progress`,`finished`,`piece`,`watermark`,`unlock`) VALUES (?,?,?,?,?,?,?,?)") {
        bindString(1, it.uuid); bindLong(2, it.modifyTime); bindLong(3, it.duration); bindLong(4, it.progress.toLong())
        // The Int fields progress and piece are widened to long, since SQLite stores integers as
        // 64-bit values.
        bindFlag(5, it.finished); bindLong(6, it.piece.toLong()); bindFlag(7, it.watermark); bindFlag(8, it.unlock)
    }
    val deleteStatement = DeleteByIdStatement(database, "JigsawAttr")

    suspend fun insert(vararg attrs: JigsawAttr) = database.task<Unit>(3, this, attrs)
    suspend fun delete(uuid: String) = database.task<Unit>(4, this, uuid)
    suspend fun getAttrPage(limit: Int, offset: Int) = database.task<List<JigsawAttr>>(5, this, page("JigsawAttr", "", limit, offset))
}

/** The ProgressAttr table. */
class ProgressRepo(val database: RoomDatabase) {
    val insertAdapter = EntityInsertDao<ProgressAttr>(database,
        "INSERT OR REPLACE INTO `ProgressAttr` (`uuid`,`modifyTime`,`finished`,`jsonText`) VALUES (?,?,?,?)") {
        bindString(1, it.uuid); bindLong(2, it.modifyTime); bindFlag(3, it.finished)
        // A null jsonText is written as SQL NULL rather than an empty string.
        it.jsonText?.let { text -> bindString(4, text) } ?: bindNull(4)
    }
    val deleteStatement = DeleteByIdStatement(database, "ProgressAttr")

    suspend fun insert(vararg attrs: ProgressAttr) = database.task<Unit>(6, this, attrs)
    suspend fun delete(uuid: String) = database.task<Unit>(7, this, uuid)

    /** Newest first; finished ones only when [includeFinished]. */
    suspend fun getPage(limit: Int, offset: Int, includeFinished: Boolean) =
        database.task<List<ProgressAttr>>(8, this, page("ProgressAttr", if (includeFinished) "" else " WHERE finished = 0", limit, offset))
}
