/*
 * Singleton that keeps the selected jigsaw detail, grid position and collection event, and turns
 * each selection into a call to the inherited navigate. Each setter stores its value before
 * navigating, so the value is already set when the destination route is requested. shareJigsaw
 * stores nothing and only builds a browser route from its arguments.
 */
package app.startup3

import com.renleria.puzzle.data.model.JigsawDetail
import app.jigsaw.GridPosition
import events.CollectionEvent
import navigation.AdRegistrationHolder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object DetailViewModel : AdRegistrationHolder() {
    @JvmField
    var sharedState: GridPosition? = null

    @JvmField
    var pendingData: CollectionEvent? = null

    @JvmField
    var jigsawDetail: JigsawDetail? = null

    @JvmStatic
    fun setJigsawDetail(detail: JigsawDetail?) {
        jigsawDetail = detail
        navigate(SelectScreen.SELECT_SCREEN.route)
    }

    fun setPendingData(data: CollectionEvent) {
        pendingData = data
        navigate(CollectionDetailScreen.COLLECTION_DETAIL.route)
    }

    fun shareJigsaw(
        title: String,
        url: String
    ) {
        // The title and the url are both percent-encoded
        val route = BrowserDestination.BROWSER.route.replace(
            "{title}",
            URLEncoder.encode(title, StandardCharsets.UTF_8.toString()).replace("+", "%20"),
            false
        )
        navigate(
            path = route.replace("{url}", URLEncoder.encode(url, StandardCharsets.UTF_8.toString()), false)
        )
    }

    fun showDetail(
        detail: JigsawDetail?,
        position: GridPosition?
    ) {
        // Passing null for either argument clears the stored value rather than keeping the
        // previous one.
        jigsawDetail = detail
        sharedState = position
        navigate(
            path = PlayScreen.PLAY_SCREEN.route,
            parent = SelectScreen.SELECT_SCREEN.route,
            launchSingleTop = true
        )
    }
}
