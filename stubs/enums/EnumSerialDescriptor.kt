// Stand-in for kotlinx-serialization's internal EnumDescriptor (renamed copy): an enum's descriptor, built one constant at a time.
package enums

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * Unlike kotlinx's enum descriptor, this drops each element's isOptional flag, so no element ever
 * reads as optional.
 */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class EnumSerialDescriptor(override val serialName: String, override val elementsCount: Int) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    override val kind get() = SerialKind.ENUM

    fun addElement(name: String, isOptional: Boolean) { names += name }

    override fun getElementName(index: Int) = names[index]
    override fun getElementIndex(name: String) = names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int) = emptyList<Annotation>()
    override fun getElementDescriptor(index: Int) = buildClassSerialDescriptor("$serialName.${names[index]}")
    override fun isElementOptional(index: Int) = false
}
