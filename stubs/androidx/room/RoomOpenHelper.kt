// Stand-in for androidx.room.RoomOpenHelper under the names the project's delegate overrides: creates, validates and opens the schema.
package androidx.room

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class RoomOpenHelper(private val delegate: Delegate) {
    val version get() = delegate.version

    abstract class Delegate(@JvmField val version: Int) {
        /** Creates all tables. */
        abstract fun i1lLLiILI(db: FrameworkSQLiteDatabase)
        /** Drops all tables. */
        abstract fun i1iL1ILlll1lL(db: FrameworkSQLiteDatabase)
        /** Called after the tables were created. */
        abstract fun IIILLlIi1IilI(db: FrameworkSQLiteDatabase)
        /** Called when the database is opened. */
        abstract fun IlLL11iiiIlLL(db: FrameworkSQLiteDatabase)
        /** Checks the tables found against the entities. */
        abstract fun ILill1111LIIi(db: FrameworkSQLiteDatabase): ValidationResult
        /** Before a migration. */
        abstract fun II1IlLi1iL(db: FrameworkSQLiteDatabase)
        /** After a migration. */
        abstract fun iilLiILi(db: FrameworkSQLiteDatabase)
    }

    class ValidationResult(@JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?)

    fun onCreate(db: FrameworkSQLiteDatabase) {
        delegate.i1lLLiILI(db)
        delegate.IIILLlIi1IilI(db)
    }

    fun onUpgrade(oldVersion: Int, newVersion: Int): Unit =
        throw IllegalStateException("A migration from $oldVersion to $newVersion was required but not found.")

    fun onOpen(db: FrameworkSQLiteDatabase) {
        val result = delegate.ILill1111LIIi(db)
        check(result.isValid) { "Room cannot verify the data integrity: ${result.expectedFoundMsg}" }
        delegate.IlLL11iiiIlLL(db)
    }
}
