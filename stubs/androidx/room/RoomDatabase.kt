// Stand-in for androidx.room runtime: RoomDatabase, Room.databaseBuilder, CoroutinesRoom, over android.database.sqlite.
package androidx.room

import android.content.Context
import android.database.Cursor
import android.os.Looper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class DatabaseConfiguration(@JvmField val context: Context, @JvmField val name: String?)

abstract class RoomDatabase {
    /** Callbacks given to the builder (none can be added here). */
    @JvmField var mCallbacks: List<Callback>? = null
    /** The database once opened. */
    @JvmField var mDatabase: FrameworkSQLiteDatabase? = null
    lateinit var openHelper: FrameworkSQLiteOpenHelper
        private set

    protected abstract fun createOpenHelper(config: DatabaseConfiguration): FrameworkSQLiteOpenHelper

    open fun init(config: DatabaseConfiguration) { openHelper = createOpenHelper(config) }

    /** Sets up change tracking on the opened database; nothing is tracked here. */
    open fun internalInitInvalidationTracker(db: FrameworkSQLiteDatabase) {}

    fun assertNotMainThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot access database on the main thread since it may potentially lock the UI for a long period of time." }
    }
    fun assertNotSuspendingTransaction() {}
    fun beginTransaction() = openHelper.writableDatabase.beginTransaction()
    fun setTransactionSuccessful() = openHelper.writableDatabase.setTransactionSuccessful()
    fun endTransaction() = openHelper.writableDatabase.endTransaction()
    fun query(query: RoomSQLiteQuery): Cursor = openHelper.writableDatabase.query(query)
    fun compileStatement(sql: String) = openHelper.writableDatabase.compileStatement(sql)

    abstract class Callback {
        open fun onCreate(db: FrameworkSQLiteDatabase) {}
        /** Called when the database is opened. */
        open fun onOpen(db: FrameworkSQLiteDatabase) {}
        open fun onDestructiveMigration(db: FrameworkSQLiteDatabase) {}
    }

    class Builder<T : RoomDatabase>(private val context: Context, private val klass: Class<T>, private val name: String?) {
        @Suppress("UNCHECKED_CAST")
        fun build(): T = (Class.forName(klass.name + "_Impl").getDeclaredConstructor().newInstance() as T).also {
            it.init(DatabaseConfiguration(context, name))
        }
    }
}

object Room {
    @JvmStatic fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String) = RoomDatabase.Builder(context, klass, name)
}

object CoroutinesRoom {
    /**
     * The db and inTransaction arguments are ignored: the callable runs on Dispatchers.IO with no
     * transaction, whereas Room runs it inside a transaction when inTransaction is true.
     */
    @JvmStatic suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R = withContext(Dispatchers.IO) { callable.call() }
}
