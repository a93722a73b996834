// Stand-in for the string-building helper that R8 merged into a Compose text-input class.
package androidx.compose.foundation.text.input

object i1lLLiILI {
    fun iLIIIIilI1ilI(value: Int, suffix: String, builder: StringBuilder) = builder.append(value).append(suffix).toString()
}
