package defaults

/** In-app defaults of the reward offers: no named target. */
object ResultHolder {
    const val defaultEventName = ""
}
