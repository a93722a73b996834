package modules

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** The module that serializer lookups start from. */
val SerializationMode: SerializersModule = EmptySerializersModule()
