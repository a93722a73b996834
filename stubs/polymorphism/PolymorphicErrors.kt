// Stand-in for kotlinx.serialization's internal polymorphic lookup errors (renamed copy).
package polymorphism

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

/**
 * A null subclass name means the class discriminator was absent.
 */
object PolymorphicErrors {
    fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing =
        throw SerializationException(
            if (subClassName == null) "Class discriminator was missing and no default serializers were registered in the polymorphic scope of '${baseClass.simpleName}'."
            else "Serializer for subclass '$subClassName' is not found in the polymorphic scope of '${baseClass.simpleName}'."
        )
}
