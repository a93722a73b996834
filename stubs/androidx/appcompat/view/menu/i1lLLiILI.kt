// Stand-in for outlined helpers of androidx.appcompat (string building, hashing, composer node updates), under the names the project calls.
package androidx.appcompat.view.menu

import androidx.compose.runtime.Composer

object i1lLLiILI {
    /** [prefix] followed by [value]. */
    @JvmStatic fun IIiLLLI1IIi11(value: Int, prefix: String) = prefix + value
    /** The three strings joined. */
    @JvmStatic fun IILiiIiLIi1i(a: String?, b: String?, c: String?) = "$a$b$c"
    /** Appends [value] and [suffix] and returns the text. */
    @JvmStatic fun IiiiiI1li(sb: StringBuilder, value: Any?, suffix: String) = sb.append(value).append(suffix).toString()
    /** Appends [value] and [suffix] and returns the text. */
    @JvmStatic fun iLlll1lIIL(value: Any?, suffix: String, sb: StringBuilder) = sb.append(value).append(suffix).toString()
    /** A builder holding [prefix], [value] and [suffix]. */
    @JvmStatic fun I1iIIilLII1ii(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
    /** One step of a hash: ([hash] + [value]) * [factor]. */
    @JvmStatic fun i1iL1ILlll1lL(value: Int, hash: Int, factor: Int) = (hash + value) * factor
    /** The [fromEnd]-th element from the end. */
    @JvmStatic fun ILill1111LIIi(fromEnd: Int, list: List<*>) = list[list.size - fromEnd]
    /** Stores the composite key hash on the current node; there are no nodes here. */
    @JvmStatic fun I1IIilIii1l(hash: Any?, composer: Composer, key: Any?, block: Function2<*, *, *>) = composer.updateRememberedValue(hash)
    @JvmStatic fun II1LlI1i(hash: Any?, composer: Composer, key: Any?, block: Function2<*, *, *>) = composer.updateRememberedValue(hash)
}
