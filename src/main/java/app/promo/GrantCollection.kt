package app.promo

import androidx.lifecycle.ViewModelProvider
import app.dialog.action.AddCoinsEvent
import app.util.ViewUtils

/** Grants a rewarded ad's coins through the result view model, whichever chip they fly to. */
internal fun CollectionRewardHandler.grantCollectionBlock() {
    ViewUtils.currentActivity?.let { ViewModelProvider(it)[PictureResultViewModel::class.java].handleIntent(AddCoinsEvent(reward.coins)) }
}
