// Stand-in for Facebook SDK (facebook-core) background feature work: nothing is fetched, probed or sent.
package worker

/** The background work of one feature, chosen by its tag; there is nothing to fetch here. */
class WorkerRunnable(tag: Int) : Runnable {
    override fun run() {}
}

object WorkerFeature

/** Probes the ad-services API; none is touched here. */
object ApiProbe {
    fun probe() {}
}
