// Stand-in for a Facebook SDK (facebook-core) app-event collector feature: it keeps its switch; nothing is collected or sent.
package collector

object CollectorFeature {
    val INSTANCE get() = this
    @JvmField var enabled = false

    fun start() {}
}
