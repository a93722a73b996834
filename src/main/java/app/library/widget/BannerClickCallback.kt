package app.library.widget

import app.banner.BannerScope

/** A banner's click: hands the banner at the scope's page, and that page, to the click handler. */
class BannerClickCallback(private val onClick: (Int, Any?) -> Unit, private val items: List<*>, private val scope: BannerScope, kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as (Any?, Any?) -> Any?)(items[scope.index], scope.index)
    }
}
