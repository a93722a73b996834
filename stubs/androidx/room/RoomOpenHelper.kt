// Stand-in for androidx.room.RoomOpenHelper under the names the project's delegate overrides: creates, validates and opens the schema.
package androidx.room

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class RoomOpenHelper(private val delegate: Delegate) {
    val version get() = delegate.version

    abstract class Delegate(@JvmField val version: Int) {
        /** Creates all tables. */
        abstract fun createAllTables(db: FrameworkSQLiteDatabase)
        /** Drops all tables. */
        abstract fun dropAllTables(db: FrameworkSQLiteDatabase)
        /** Called after the tables were created. */
        abstract fun onCreate(db: FrameworkSQLiteDatabase)
        /** Called when the database is opened. */
        abstract fun onOpen(db: FrameworkSQLiteDatabase)
        /** Checks the tables found against the entities. */
        abstract fun onValidateSchema(db: FrameworkSQLiteDatabase): ValidationResult
        /** Before a migration. */
        abstract fun onPreMigrate(db: FrameworkSQLiteDatabase)
        /** After a migration. */
        abstract fun onPostMigrate(db: FrameworkSQLiteDatabase)
    }

    class ValidationResult(@JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?)

    fun onCreate(db: FrameworkSQLiteDatabase) {
        delegate.createAllTables(db)
        delegate.onCreate(db)
    }

    fun onUpgrade(oldVersion: Int, newVersion: Int): Unit =
        throw IllegalStateException("A migration from $oldVersion to $newVersion was required but not found.")

    fun onOpen(db: FrameworkSQLiteDatabase) {
        val result = delegate.onValidateSchema(db)
        check(result.isValid) { "Room cannot verify the data integrity: ${result.expectedFoundMsg}" }
        delegate.onOpen(db)
    }
}
