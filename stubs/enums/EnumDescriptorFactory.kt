// Stand-in for kotlinx-serialization's internal EnumSerializer (renamed copy): an enum's constants and the descriptor given to it, if any.
package enums

import kotlinx.serialization.descriptors.SerialDescriptor

class EnumDescriptorFactory(val values: Array<out Enum<*>>, val descriptor: SerialDescriptor? = null)
