package app.util.comparison

/**
 * Compares [Comparable] objects in reverse [natural order][Comparable].
 *
 * The [reversed] method returns [NaturalOrderComparator] (a singleton).
 *
 * @see Comparator.reverseOrder
 * @see Comparable
 * @see NaturalOrderComparator
 */
internal object ReverseNaturalOrderComparator : Comparator<Comparable<Any?>> {
    /**
     * Swaps the operands instead of negating, because negating Int.MIN_VALUE overflows. compare(1,
     * 2) is positive.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    /** Returns [NaturalOrderComparator]. */
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
