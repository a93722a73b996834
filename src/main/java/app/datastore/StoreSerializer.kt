/*
 * Adapts nullable StoreData to the DataStore Serializer contract by streaming it as JSON through
 * one shared format instance. Reads and writes both look up the StoreData? serializer from that
 * instance's serializersModule, so a stored null is encoded and decoded like any other value.
 */
package app.datastore

import androidx.datastore.core.Serializer
import app.level.LogLevel
import app.log.AppLog
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class)
object StoreSerializer : Serializer<StoreData?> {
    /**
     * A missing store starts as null, the same value a failed read returns, so callers cannot tell
     * the two apart.
     */
    override val defaultValue: StoreData?
        get() = null

    /**
     * Built once, on first access to the object, and reused by every read and write.
     */
    val serializer = SerializerFactory.create(switchId)

    // Unreadable data yields null instead of failing
    override suspend fun readFrom(input: InputStream): StoreData? =
        runCatching {
            serializer.decodeFromStream(
                serializer.serializersModule.serializer<StoreData?>(),
                input
            )
        }.onFailure { AppLog.log(minLevel = LogLevel.ERROR) }.getOrNull()

    // Write failures are logged and rethrown
    override suspend fun writeTo(t: StoreData?, output: OutputStream) {
        runCatching {
            serializer.encodeToStream(
                serializer.serializersModule.serializer<StoreData?>(),
                t, output
            )
        }.onFailure { AppLog.log(minLevel = LogLevel.ERROR) }.getOrThrow()
    }
}
