// Stand-in for a JSON-schema field model (renamed copy): whether a field is required, and its shape.
package fields

sealed class FieldType

class SimpleFieldType private constructor(val required: Boolean) : FieldType() {
    companion object {
        val OPTIONAL = SimpleFieldType(false)
        val REQUIRED = SimpleFieldType(true)
    }
}

class ObjectFieldType(val required: Boolean, val schema: Any?) : FieldType()

class ArrayFieldType(val required: Boolean, val itemType: FieldType?) : FieldType()
