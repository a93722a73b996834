// Stand-in for a Facebook SDK (facebook-core) app-event tracker feature: it keeps its switch; nothing is tracked or sent.
package tracker

object TrackerFeature {
    val INSTANCE get() = this
    @JvmField var enabled = false

    fun start() {}
}
