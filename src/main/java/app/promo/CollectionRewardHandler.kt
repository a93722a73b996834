/*
 * Reacts to the overridden callback by granting a collection reward and starting a coin animation.
 * The animation starts at the screen centre and targets the bounds of the collection named by the
 * reward. A collection reward flies collection coins; every other reward kind flies library coins.
 */
package app.promo

import app.ads3.RewardedAdHandler
import app.coins.scene.AnalyticsEvent as CoinAnchor
import app.coins.scene.ListHeaderState as CoinFlyAnimator
import app.collections.collectList
import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import dialogdata.EventPayload
import dialogdata.RewardKind as Reward
import kotlinx.coroutines.launch

class CollectionRewardHandler(
    val collectionItem: RewardedAdHandler,
    val reward: EventPayload,
    val coroutineScope: AppCoroutineScope,
    val coinAnimator: CoinFlyAnimator,
) : com.facebook.appevents.iLlll1lIIL() {
    override fun MelneTro1l1ll() {
        // Callbacks for an ad shown in a different scene return here, so neither the grant nor the
        // animation happens.
        if (collectionItem.scene != reward.type.scene) return

        // The grant is launched in the given scope, and the animation setup below does not wait
        // for it to finish.
        coroutineScope.launch {
            grantCollectionBlock()
        }

        val coinType = when (reward.type) {
            Reward.CollectionReward -> CoinAnchor.CollectionCoins
            else -> CoinAnchor.LibCoins
        }
        coinAnimator.setup(source = CoinAnchor.ScreenCenter, type = coinType, bounds = collectList(id = reward.target))
    }
}
