package util.list

/** Replaces each element that [predicate] accepts with what [update] gives for it. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableList<T>.updateWhere(predicate: (T) -> Any?, update: (T) -> Any?) {
    for (i in indices) if (predicate(this[i]) == true) this[i] = update(this[i]) as T
}
