/*
 * Supplies the schema callbacks that Room's open helper calls for the jigsaw database. It creates
 * the three tables JigsawAttr, ProgressAttr and CollectionAttr, checks an existing file against
 * the expected layout, drops tables, and links the opened connection into the JigsawDb_Impl it is
 * given. createAllTables and onValidateSchema describe the same schema twice, once as SQL and once
 * as TableInfo objects, so a change to one must be copied into the other. On create, open and
 * destructive drop, the db is forwarded to every callback in database.mCallbacks, in list order,
 * when that list is non-null.
 */
package app.jigsaw.progress2

import androidx.room.RoomOpenHelper
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.renleria.puzzle.data.db.JigsawDb_Impl

/**
 * The 1 passed to the delegate is the schema version. The helper writes into the given
 * JigsawDb_Impl's mDatabase and reads its mCallbacks.
 */
class JigsawDbOpenHelper(val database: JigsawDb_Impl): RoomOpenHelper.Delegate(1) {
    override fun onPreMigrate(db: FrameworkSQLiteDatabase) {
        // Before a migration, Room's DBUtil is asked to drop any FTS sync triggers in the file.
        DBUtil.dropFtsSyncTriggers(db)
    }

    override fun onCreate(db: FrameworkSQLiteDatabase) {
        // A null callback list means table creation goes ahead with no notifications; otherwise
        // each callback gets onCreate in list order.
        database.mCallbacks?.let {
            it.forEach { callback -> callback.onCreate(db)}
        }

    }

    /**
     * Tables are checked in order, and the first mismatch is returned with its expected and found
     * layouts, so later tables are not checked. Each column set here must match its CREATE
     * statement in createAllTables, or an existing database fails this check.
     */
    override fun onValidateSchema(db: FrameworkSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 8 equals the number of columns put below. In each Column, the leading 1
        // appears only on uuid, matching PRIMARY KEY(`uuid`). The boolean after null mirrors NOT
        // NULL in the CREATE statement.
        val _columnsJigsawAttr: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsJigsawAttr.put("uuid", TableInfo.Column(1, "uuid", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsJigsawAttr.put("modifyTime", TableInfo.Column(0, "modifyTime", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsJigsawAttr.put("duration", TableInfo.Column(0, "duration", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsJigsawAttr.put("progress", TableInfo.Column(0, "progress", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsJigsawAttr.put("finished", TableInfo.Column(0, "finished", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsJigsawAttr.put("piece", TableInfo.Column(0, "piece", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsJigsawAttr.put("watermark", TableInfo.Column(0, "watermark", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsJigsawAttr.put("unlock", TableInfo.Column(0, "unlock", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysJigsawAttr: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesJigsawAttr: HashSet<TableInfo.Index> = HashSet(0)
        val _infoJigsawAttr: TableInfo = TableInfo("JigsawAttr", _columnsJigsawAttr, _foreignKeysJigsawAttr, _indicesJigsawAttr)
        // TableInfo.read inspects the real table in db, and equals compares it with the expected
        // layout, so a missing column, an extra column or a changed type counts as a mismatch.
        val _existingJigsawAttr: TableInfo = TableInfo.read(db, "JigsawAttr")
        if (!_infoJigsawAttr.equals(_existingJigsawAttr)) {
            return RoomOpenHelper.ValidationResult(false, "JigsawAttr(com.renleria.puzzle.data.db.entity.JigsawAttr).\n"
                    + " Expected:\n" + _infoJigsawAttr + "\n"
                    + " Found:\n" + _existingJigsawAttr)
        }
        val _columnsProgressAttr: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsProgressAttr.put("uuid", TableInfo.Column(1, "uuid", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressAttr.put("modifyTime", TableInfo.Column(0, "modifyTime", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressAttr.put("finished", TableInfo.Column(0, "finished", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY))
        // This is the only nullable column (false), matching `jsonText` TEXT without NOT NULL. In
        // CollectionAttr the same column name is NOT NULL, so there it is true.
        _columnsProgressAttr.put("jsonText", TableInfo.Column(0, "jsonText", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProgressAttr: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesProgressAttr: HashSet<TableInfo.Index> = HashSet(0)
        val _infoProgressAttr: TableInfo = TableInfo("ProgressAttr", _columnsProgressAttr, _foreignKeysProgressAttr, _indicesProgressAttr)
        val _existingProgressAttr: TableInfo = TableInfo.read(db, "ProgressAttr")
        if (!_infoProgressAttr.equals(_existingProgressAttr)) {
            return RoomOpenHelper.ValidationResult(false, "ProgressAttr(com.renleria.puzzle.data.db.entity.ProgressAttr).\n"
                    + " Expected:\n" + _infoProgressAttr + "\n"
                    + " Found:\n" + _existingProgressAttr)
        }
        val _columnsCollectionAttr: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsCollectionAttr.put("uuid", TableInfo.Column(1, "uuid", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectionAttr.put("modifyTime", TableInfo.Column(0, "modifyTime", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectionAttr.put("unlock", TableInfo.Column(0, "unlock", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectionAttr.put("jsonText", TableInfo.Column(0, "jsonText", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCollectionAttr: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCollectionAttr: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCollectionAttr: TableInfo = TableInfo("CollectionAttr", _columnsCollectionAttr, _foreignKeysCollectionAttr, _indicesCollectionAttr)
        val _existingCollectionAttr: TableInfo = TableInfo.read(db, "CollectionAttr")
        if (!_infoCollectionAttr.equals(_existingCollectionAttr)) {
            return RoomOpenHelper.ValidationResult(false, "CollectionAttr(com.renleria.puzzle.data.db.entity.CollectionAttr).\n"
                    + " Expected:\n" + _infoCollectionAttr + "\n"
                    + " Found:\n" + _existingCollectionAttr)
        }
        // This is reached only when all three tables match, and success carries a null message.
        return RoomOpenHelper.ValidationResult(true, null)
    }

    override fun onOpen(db: FrameworkSQLiteDatabase) {
        // The database is assigned first, so it is already set when internalInitInvalidationTracker and the
        // callbacks run.
        database.mDatabase = db
        database.internalInitInvalidationTracker(db)
        database.mCallbacks?.let {
            it.forEach { callback -> callback.onOpen(db)}
        }
    }

    /**
     * Exactly the three entity tables are dropped and room_master_table is left in place. Each
     * callback is then told that a destructive migration happened.
     */
    override fun dropAllTables(db: FrameworkSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `JigsawAttr`")
        db.execSQL("DROP TABLE IF EXISTS `ProgressAttr`")
        db.execSQL("DROP TABLE IF EXISTS `CollectionAttr`")
        database.mCallbacks?.let {
            it.forEach { callback -> callback.onDestructiveMigration(db)}
        }
    }

    override fun onPostMigrate(db: FrameworkSQLiteDatabase) {
        // Nothing to do after migration.
    }

    /**
     * IF NOT EXISTS lets this run on a file that already holds these tables without failing. The
     * column lists here must stay in step with onValidateSchema.
     */
    override fun createAllTables(db: FrameworkSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `JigsawAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `piece` INTEGER NOT NULL, `watermark` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `jsonText` TEXT, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CollectionAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `jsonText` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row for this id and overwrites any earlier identity
        // hash, which Room reads back to detect a schema change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '430e5c9e158fbf441f06c831874f2616')")
    }
}
