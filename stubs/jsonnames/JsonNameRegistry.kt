// Stand-in for kotlinx-serialization's internal JsonNamesMap helpers (renamed copy): the naming strategy of a class and the checked put of a JSON name.
package jsonnames

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json

object JsonNameRegistry {
    fun registerJsonNames(json: Json, descriptor: SerialDescriptor) =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null

    fun putJsonName(names: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        if (name in names) throw SerializationException("The suggested name '$name' for ${descriptor.getElementName(index)} is already one of the names for ${descriptor.getElementName(names.getValue(name))} in $descriptor")
        names[name] = index
    }
}
