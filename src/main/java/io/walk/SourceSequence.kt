/*
 * Adapts several kinds of source to one Sequence, choosing how to iterate by the kind code fixed
 * at construction. Kind 0 reads lines from a BufferedReader, 1 hands a two-argument function to a
 * helper, 2 to 4 use an iterator, array or iterable, and any other code treats the source as a
 * String.
 */
package io.walk

import java.io.BufferedReader

class SourceSequence : Sequence<Any?> {

    private val source: Any?
    private val kind: Int

    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    constructor(lambda: Function2<*, *, *>) {
        source = lambda
        kind = 1
    }

    constructor(reader: BufferedReader) {
        kind = 0
        source = reader
    }

    override fun iterator(): Iterator<Any?> {
        when (kind) {
            0 -> return LinesIterator(this)
            1 -> return i1ilLLILil1l.Ill1L1lILi1_2.i1lLLiILI(source as Function2<*, *, *>) as Iterator<Any?>
            2 -> return source as Iterator<Any?>
            3 -> return (source as Array<*>).iterator() as Iterator<Any?>
            4 -> return (source as Iterable<*>).iterator() as Iterator<Any?>
            else -> return kotlin.text.iLlll1lIIL(source as String) as Iterator<Any?>
        }
    }
}
