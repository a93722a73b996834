// Stand-in for DivKit's array-entry converter (renamed copy).
package converters

import div.DivEntry

object ItemConverter {
    fun convert(entry: DivEntry): Any? = entry.value
}
