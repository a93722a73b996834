// Stand-in for Kotlin's internal EnumEntriesList (renamed copy): an enum's values as a list.
package enums

class EnumValuesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>() {
    override val size get() = entries.size
    override fun get(index: Int) = entries[index]
}
