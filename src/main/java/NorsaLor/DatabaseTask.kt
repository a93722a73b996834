/*
 * Runs one of several database or cache operations on a background thread, chosen by taskKind.
 * Kinds 0 to 8 come in threes for AdConfig2, JigsawRepo and ProgressRepo: insert an entity array,
 * delete one row by string id, or run a query and map its rows to entities, each inside a
 * transaction on the owner's JigsawDb_Impl. Kind 9 rebuilds a context-keyed cache entry on a zzbvr
 * owner, and any other kind deletes rows from the events table by a list of long ids. The caller
 * must pass an owner and argument of the types that kind casts to, or the first cast throws
 * ClassCastException. Writes return Unit, queries return an ArrayList, and kind 9 returns the
 * built zzbvo.
 */
package NorsaLor

import android.content.Context
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.internal.ads.i1l1LLl11lI_2
import com.google.android.gms.internal.ads.zzbea
import com.google.android.gms.internal.ads.zzbvn
import com.google.android.gms.internal.ads.zzbvo
import com.google.android.gms.internal.ads.zzbvr
import com.renleria.puzzle.data.db.JigsawDb_Impl
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr
import com.moloco.sdk.acm.db.ILill1111LIIi_2
import java.util.concurrent.Callable

/**
 * Holds no state of its own beyond the three constructor values, so each instance performs one
 * operation when call runs.
 */
class DatabaseTask(
    val taskKind: Int,
    val owner: Any?,
    val argument: Any?
) : Callable<Any> {
    // taskKind selects which operation runs on owner with argument
    override fun call(): Any? {
        // Every branch either returns or throws inside its try blocks, so the finally blocks
        // always release their resources before call exits.
        when (taskKind) {
            0 -> {
                val repo = owner as AdConfig2
                val db = repo.database as JigsawDb_Impl
                // The transaction opens before the casts, so a wrong insertAdapter or argument
                // type still reaches endTransaction and rolls back.
                db.beginTransaction()
                try {
                    val insertAction = repo.insertAdapter as EntityInsertDao<CollectionAttr>
                    val items = argument as Array<out CollectionAttr>
                    insertAction.insert(items)
                    // Marking success just before return commits the insert. If insert throws,
                    // endTransaction runs without this mark and SQLite rolls back every row of the
                    // array.
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            1 -> {
                val repo = owner as AdConfig2
                val db = repo.database as JigsawDb_Impl
                val delAction = repo.deleteStatement as DeleteByIdStatement
                // The id is bound to the first placeholder before the transaction starts. The
                // outer finally hands the statement back through release even when the delete
                // throws.
                val stmt = delAction.acquire()
                val id = argument as String
                stmt.bindString(1, id)
                try {
                    db.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        db.setTransactionSuccessful()
                        return Unit
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    delAction.release(stmt)
                }
            }
            2 -> {
                val query = argument as RoomSQLiteQuery
                val repo = owner as AdConfig2
                val db = repo.database as JigsawDb_Impl
                db.beginTransaction()
                try {
                    // The final false disables cancellation signalling for this query. Reading
                    // inside a transaction keeps all rows from one consistent snapshot.
                    val cursor = DBUtil.query(db, query, false)
                    try {
                        // Columns are looked up by name, not position, so any reordering in the
                        // query's SELECT list still maps correctly. A missing column throws before
                        // any row is read.
                        val colIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
                        val colIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime")
                        val colIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "unlock")
                        val colIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "jsonText")
                        // cursor.count only pre-sizes the list. An empty result returns an empty
                        // list, not null.
                        val list = ArrayList<CollectionAttr>(cursor.count)
                        while (cursor.moveToNext()) {
                            val item1 = cursor.getString(colIndex1)
                            val item2 = cursor.getLong(colIndex2)
                            // SQLite has no boolean type, so unlock is read as an integer: 1
                            // becomes true and 0 becomes false.
                            val item3 = cursor.getInt(colIndex3) != 0
                            val item4 = cursor.getString(colIndex4)
                            list.add(CollectionAttr(item1, item2, item3, item4))
                        }
                        db.setTransactionSuccessful()
                        return list
                    } finally {
                        // Closing the cursor before release returns the query to Room's shared
                        // pool. The query must not be reused after this.
                        cursor.close()
                        query.release()
                    }
                } finally {
                    db.endTransaction()
                }
            }
            // Same insert pattern as kind 0, but for JigsawAttr through JigsawRepo's adapter and
            // database.
            3 -> {
                val repo = owner as JigsawRepo
                val db = repo.database as JigsawDb_Impl
                db.beginTransaction()
                try {
                    val insertAction = repo.insertAdapter as EntityInsertDao<JigsawAttr>
                    val items = argument as Array<out JigsawAttr>
                    insertAction.insert(items)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            // Same bind, transaction and release sequence as kind 1, applied to JigsawRepo's
            // delete statement.
            4 -> {
                val repo = owner as JigsawRepo
                val db = repo.database as JigsawDb_Impl
                val delAction = repo.deleteStatement as DeleteByIdStatement
                val stmt = delAction.acquire()
                val id = argument as String
                stmt.bindString(1, id)
                try {
                    db.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        db.setTransactionSuccessful()
                        return Unit
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    delAction.release(stmt)
                }
            }
            5 -> {
                val query = argument as RoomSQLiteQuery
                val repo = owner as JigsawRepo
                val db = repo.database as JigsawDb_Impl
                db.beginTransaction()
                try {
                    val cursor = DBUtil.query(db, query, false)
                    try {
                        // Eight columns feed JigsawAttr's constructor in this exact order.
                        // modifyTime and duration are read as longs, and the other numeric columns
                        // as ints.
                        val colIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
                        val colIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime")
                        val colIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
                        val colIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "progress")
                        val colIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "finished")
                        val colIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "piece")
                        val colIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "watermark")
                        val colIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "unlock")
                        val list = ArrayList<JigsawAttr>(cursor.count)
                        while (cursor.moveToNext()) {
                            val item1 = cursor.getString(colIndex1)
                            val item2 = cursor.getLong(colIndex2)
                            val item3 = cursor.getLong(colIndex3)
                            val item4 = cursor.getInt(colIndex4)
                            // finished, watermark and unlock are stored as integers and turned
                            // into booleans by comparing with 0.
                            val item5 = cursor.getInt(colIndex5) != 0
                            val item6 = cursor.getInt(colIndex6)
                            val item7 = cursor.getInt(colIndex7) != 0
                            val item8 = cursor.getInt(colIndex8) != 0
                            list.add(JigsawAttr(item1, item2, item3, item4, item5, item6, item7, item8))
                        }
                        db.setTransactionSuccessful()
                        return list
                    } finally {
                        cursor.close()
                        query.release()
                    }
                } finally {
                    db.endTransaction()
                }
            }
            // Same insert pattern as kind 0, but for ProgressAttr arrays through ProgressRepo.
            6 -> {
                val repo = owner as ProgressRepo
                val db = repo.database as JigsawDb_Impl
                db.beginTransaction()
                try {
                    val insertAction = repo.insertAdapter as EntityInsertDao<ProgressAttr>
                    val items = argument as Array<out ProgressAttr>
                    insertAction.insert(items)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            // Same delete-by-id sequence as kinds 1 and 4, against ProgressRepo's statement.
            7 -> {
                val repo = owner as ProgressRepo
                val db = repo.database as JigsawDb_Impl
                val delAction = repo.deleteStatement as DeleteByIdStatement
                val stmt = delAction.acquire()
                val id = argument as String
                stmt.bindString(1, id)
                try {
                    db.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        db.setTransactionSuccessful()
                        return Unit
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    delAction.release(stmt)
                }
            }
            8 -> {
                val query = argument as RoomSQLiteQuery
                val repo = owner as ProgressRepo
                val db = repo.database as JigsawDb_Impl
                db.beginTransaction()
                try {
                    val cursor = DBUtil.query(db, query, false)
                    try {
                        val colIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
                        val colIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime")
                        val colIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "finished")
                        val colIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "jsonText")
                        val list = ArrayList<ProgressAttr>(cursor.count)
                        while (cursor.moveToNext()) {
                            val item1 = cursor.getString(colIndex1)
                            val item2 = cursor.getLong(colIndex2)
                            val item3 = cursor.getInt(colIndex3) != 0
                            // jsonText is the only column here checked with isNull, so a NULL cell
                            // becomes a Kotlin null instead of being passed through getString.
                            val item4 = if (cursor.isNull(colIndex4)) null else cursor.getString(colIndex4)
                            list.add(ProgressAttr(item1, item2, item3, item4))
                        }
                        db.setTransactionSuccessful()
                        return list
                    } finally {
                        cursor.close()
                        query.release()
                    }
                } finally {
                    db.endTransaction()
                }
            }
            9 -> {
                val store = owner as zzbvr
                val cache = store.i1lLLiILI
                val context = argument as Context
                // The cache is keyed by the Context argument, so each context gets its own entry.
                val cachedValue = cache.get(context)
                val zzbvoObj: zzbvo
                // Within the configured interval, rebuild from the cached entry
                if (cachedValue != null &&
                    (cachedValue as i1l1LLl11lI_2).i1lLLiILI + zzbea.zzd.zze() >= zzv.zzC().currentTimeMillis()) {
                    // The reuse test checks stored time plus interval against now. For example, an
                    // entry stored at 1000 ms with a 500 ms interval is reused at 1400 ms (1500 ≥
                    // 1400) but not at 1600 ms.
                    zzbvoObj = zzbvn(context, cachedValue.i1iL1ILlll1lL).zza()
                } else {
                    // A missing or expired entry falls back to the constructor that takes only the
                    // context.
                    zzbvoObj = zzbvn(context).zza()
                }
                // The entry is replaced on both paths, so the next reuse check measures from the
                // wrapper created here rather than the earlier one.
                store.i1lLLiILI.put(context, i1l1LLl11lI_2(zzbvoObj))
                return zzbvoObj
            }
            else -> {
                // The SQL is built at runtime because the number of ids varies with each call.
                val sb = StringBuilder("DELETE FROM events WHERE id IN (")
                val idList = argument as ArrayList<Long>
                val len = idList.size
                // One placeholder per id
                for (i in 0 until len) {
                    sb.append("?")
                    // A comma goes after every placeholder except the last. Three ids produce
                    // "DELETE FROM events WHERE id IN (?,?,?)".
                    if (i < len - 1) {
                        sb.append(",")
                    }
                }
                sb.append(")")
                val sqlStmtStr = sb.toString()

                // This branch takes its database from the owner's field, not from a JigsawDb_Impl
                // repo like kinds 0 to 8.
                val db = (owner as ILill1111LIIi_2).i1lLLiILI
                // Both assertions throw if called on the main thread or inside a suspending
                // transaction, before any statement is compiled.
                db.assertNotMainThread()
                db.assertNotSuspendingTransaction()
                val stmt = db.openHelper.writableDatabase.compileStatement(sqlStmtStr)

                // SQLite placeholders are numbered from 1, so ids [5, 9, 12] bind 5 to ?1, 9 to ?2
                // and 12 to ?3, matching the order in which the placeholders were written.
                var index = 1
                for (id in idList) {
                    stmt.bindLong(index, id)
                    index++
                }

                db.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                    // The compiled statement is not pooled, so it is closed after the transaction
                    // ends, whether or not the delete succeeded.
                    stmt.close()
                }
            }
        }
    }
}
