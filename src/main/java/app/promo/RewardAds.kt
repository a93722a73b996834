package app.promo

import app.ads3.AdManager
import app.coins.scene.ListHeaderState
import dialogdata.EventPayload
import kotlinx.coroutines.CoroutineScope

/** Shows the rewarded ad for the payload's scene; once the user is rewarded its handler grants the payload. */
fun showRewardAds(scope: CoroutineScope, coinFly: ListHeaderState, payload: EventPayload) {
    val handler = AdManager.getInterstitialHelper() ?: return
    handler.listener = CollectionRewardHandler(handler, payload, scope, coinFly)
    handler.showAd(payload.type.scene)
}
