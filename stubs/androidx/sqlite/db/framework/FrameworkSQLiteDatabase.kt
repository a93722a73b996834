// Stand-in for androidx.sqlite's framework wrappers: an android.database.sqlite database, its open helper and statements.
package androidx.sqlite.db.framework

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement
import androidx.room.RoomOpenHelper
import androidx.room.RoomSQLiteQuery

class FrameworkSQLiteDatabase(val delegate: SQLiteDatabase) {
    fun execSQL(sql: String) = delegate.execSQL(sql)
    fun query(sql: String): Cursor = delegate.rawQuery(sql, null)
    fun query(query: RoomSQLiteQuery): Cursor =
        delegate.rawQueryWithFactory({ _, driver, table, q -> query.bindTo(q); SQLiteCursor(driver, table, q) }, query.sql, null, "")
    fun compileStatement(sql: String) = FrameworkSQLiteStatement(delegate.compileStatement(sql))
    fun beginTransaction() = delegate.beginTransaction()
    fun setTransactionSuccessful() = delegate.setTransactionSuccessful()
    fun endTransaction() = delegate.endTransaction()
}

class FrameworkSQLiteStatement(val delegate: SQLiteStatement) {
    fun bindNull(index: Int) = delegate.bindNull(index)
    fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)
    fun bindString(index: Int, value: String) = delegate.bindString(index, value)
    fun clearBindings() = delegate.clearBindings()
    fun executeUpdateDelete() = delegate.executeUpdateDelete()
    fun executeInsert() = delegate.executeInsert()
    fun close() = delegate.close()
}

/** Opens [name] (a path or a name under the app's database folder) and hands its events to [callback]. */
class FrameworkSQLiteOpenHelper(context: Context, name: String?, private val callback: RoomOpenHelper) {
    private var db: FrameworkSQLiteDatabase? = null
    /**
     * Unlike androidx's helper, this one forwards no onConfigure to the callback.
     */
    private val helper = object : SQLiteOpenHelper(context, name, null, callback.version) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrap(db))
        // The database is not passed on here, unlike androidx, whose callback's onUpgrade receives
        // the wrapped database.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(oldVersion, newVersion)
        // Goes straight to onUpgrade, where androidx calls the callback's onDowngrade.
        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(oldVersion, newVersion)
        override fun onOpen(db: SQLiteDatabase) = callback.onOpen(wrap(db))
    }
    private fun wrap(d: SQLiteDatabase) = db?.takeIf { it.delegate === d } ?: FrameworkSQLiteDatabase(d).also { db = it }
    val writableDatabase: FrameworkSQLiteDatabase get() = wrap(helper.writableDatabase)
}
