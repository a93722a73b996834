// Stand-in for kotlinx.serialization's AbstractPolymorphicSerializer (renamed copy).
package serializers

import kotlin.reflect.KClass

abstract class PolymorphicSerializerBase {
    abstract val baseClass: KClass<*>
}
