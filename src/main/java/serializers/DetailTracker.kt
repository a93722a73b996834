package serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Serializer lookups of the serialization runtime, over its public API. */
object DetailTracker {
    /** The types' serializers; null when one is missing and failOnMissing is false. */
    fun serializersFor(module: SerializersModule, types: List<KType>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        types.map { (if (failOnMissing) module.serializer(it) else module.serializerOrNull(it) ?: return null) }

    /** The class's serializer with the given type-argument serializers, or null. */
    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    fun parametrizedSerializerOrNull(type: KClass<*>, serializers: List<KSerializer<Any?>>, elementClassifier: () -> Any?): KSerializer<Any>? =
        runCatching { SerializersModule {}.serializer(type, serializers, false) as KSerializer<Any> }.getOrNull()
}
