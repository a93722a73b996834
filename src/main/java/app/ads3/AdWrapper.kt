package app.ads3

import bridge.BannerListener

/** The banner composable's load listener; the composable's container keeps its own size, so the result changes nothing. */
object AdWrapper : BannerListener {
    override fun onLoadComplete(height: Int) {}
    override fun onLoadFail() {}
}
