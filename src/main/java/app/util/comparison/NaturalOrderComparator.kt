package app.util.comparison

/**
 * Compares [Comparable] objects [in their natural order][Comparable].
 *
 * The [reversed] method returns [ReverseNaturalOrderComparator] (a singleton).
 *
 * @see Comparable
 * @see Comparator.naturalOrder
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    /**
     * Delegates to a.compareTo(b). For example, compare(1, 2) is negative, so 1 sorts first.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    /** Returns [ReverseNaturalOrderComparator]. */
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseNaturalOrderComparator
}
