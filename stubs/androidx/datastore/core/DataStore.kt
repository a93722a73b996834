// Stand-in for androidx.datastore.core: DataStore over one file, read and written through a Serializer.
@file:Suppress("UNCHECKED_CAST")
package androidx.datastore.core

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Each store reads its file once, on first collection or update, and saves changes through a .tmp
 * file renamed over it; unlike the library, it takes no corruption handler, migrations or scope.
 */
interface Serializer<T> {
    val defaultValue: T
    suspend fun readFrom(input: InputStream): T
    suspend fun writeTo(t: T, output: OutputStream)
}

interface DataStore<T> {
    val data: Flow<T>
    suspend fun updateData(transform: suspend (t: T) -> T): T
}

object DataStoreFactory {
    fun <T> create(serializer: Serializer<T>, produceFile: () -> File): DataStore<T> = object : DataStore<T> {
        private val unset = Any()
        private val lock = Mutex()
        private val state = MutableStateFlow<Any?>(unset)
        private val file by lazy(produceFile)

        private suspend fun current(): T = withContext(Dispatchers.IO) {
            if (state.value === unset) state.value = if (file.exists()) file.inputStream().use { serializer.readFrom(it) } else serializer.defaultValue
            state.value as T
        }

        override val data: Flow<T> = state.onStart { lock.withLock { current() } }.filter { it !== unset } as Flow<T>

        override suspend fun updateData(transform: suspend (t: T) -> T): T = lock.withLock {
            val old = current()
            val new = transform(old)
            if (new != old) withContext(Dispatchers.IO) {
                file.parentFile?.mkdirs()
                val tmp = File(file.path + ".tmp")
                tmp.outputStream().use { serializer.writeTo(new, it) }
                check(tmp.renameTo(file)) { "Unable to rename $tmp to $file" }
                state.value = new
            }
            new
        }
    }
}
