package app.analytics2

/** A category whose load time is being measured: the pictures still loading and when it started. */
class AdWrapper(val category: String, val startTime: Long) {
    val uuids = mutableSetOf<String>()
}
