// Stand-in for androidx.room.RoomSQLiteQuery/SharedSQLiteStatement/EntityInsertionAdapter: SQL with bound arguments.
package androidx.room

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.framework.FrameworkSQLiteStatement

class RoomSQLiteQuery private constructor(val sql: String, argCount: Int) {
    private val args = arrayOfNulls<Any>(argCount + 1)
    fun bindNull(index: Int) { args[index] = null }
    fun bindLong(index: Int, value: Long) { args[index] = value }
    fun bindString(index: Int, value: String) { args[index] = value }
    internal fun bindTo(p: SQLiteProgram) {
        for (i in 1 until args.size) when (val v = args[i]) {
            null -> p.bindNull(i)
            is Long -> p.bindLong(i, v)
            else -> p.bindString(i, v as String)
        }
    }
    fun release() {}

    companion object {
        @JvmStatic fun acquire(query: String, argumentCount: Int) = RoomSQLiteQuery(query, argumentCount)
    }
}

abstract class SharedSQLiteStatement(@JvmField protected val database: RoomDatabase) {
    private var stmt: FrameworkSQLiteStatement? = null
    protected abstract fun createQuery(): String
    /**
     * This always hands back the one cached statement, even while it is still in use; Room
     * compiles a new statement when the shared one is already taken.
     */
    fun acquire(): FrameworkSQLiteStatement = stmt ?: database.compileStatement(createQuery()).also { stmt = it }
    fun release(statement: FrameworkSQLiteStatement) = statement.clearBindings()
}

abstract class EntityInsertionAdapter<T>(database: RoomDatabase) : SharedSQLiteStatement(database) {
    protected abstract fun bind(statement: FrameworkSQLiteStatement, entity: T)
    fun insert(entity: T) = insert(listOf(entity))
    fun insert(entities: Array<out T>) = insert(entities.asList())
    fun insert(entities: Iterable<T>) {
        val s = acquire()
        try { for (e in entities) { bind(s, e); s.executeInsert() } } finally { release(s) }
    }
}
