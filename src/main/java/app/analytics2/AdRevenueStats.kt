/*
 * Forwards ad revenue to RevenueManager, sending non-banner revenue at once and pooling banner
 * revenue in AdCounter's cached count and sum, each mirrored to stored preferences; reportDuration
 * separately logs a "duration_stat" event built from the adId and adType fields, then clears them.
 */
package app.analytics2

import android.os.Bundle
import analytics.logEvent
import app.ads3.AdCounter
import app.revenue.RevenueManager
import kotlinx.coroutines.Job

object AdRevenueStats {

    var sessionStartTime: Long = 0

    var lastEventTime: Long = 0

    var pendingDuration: Long = 0

    var totalDuration: Long = 0
    var adType: String = ""
    var adId: String = ""

    var preferences: Job? = null

    fun reportAdRevenue(params: Bundle, type: String) {
        val adUid = params.getString("ad_uid")
        // A missing revenue value counts as 0.0; a missing ad_uid or net_name is passed on as
        // null.
        val revenue = params.getDouble("revenue", 0.0)
        val placementId = params.getString("net_name")
        // Banner revenue is accumulated and reported once every 10 impressions, capped at 0.5
        if (type == "BANNER") {
            // A negative cached count marks it as not yet loaded, so the stored count is read
            // first; lastRatio below zero is loaded the same way.
            if (AdCounter.bannerDisplayCountCache < 0) {
                AdCounter.bannerDisplayCountCache =
                    AdCounter.getPrefs().getInt("banner_revenue_accumulate_num", 0)
            }
            AdCounter.bannerDisplayCountCache = AdCounter.bannerDisplayCountCache + 1
            AdCounter.getPrefs().putInt(
                "banner_revenue_accumulate_num",
                AdCounter.bannerDisplayCountCache
            )
            if (AdCounter.bannerDisplayCountCache < 0) {
                AdCounter.bannerDisplayCountCache =
                    AdCounter.getPrefs().getInt("banner_revenue_accumulate_num", 0)
            }
            // Counts 1 to 9 add this impression's revenue to the pooled sum; when the count
            // reaches 10, the sum so far is reported and the count and sum are reset to zero in
            // memory and storage.
            if (AdCounter.bannerDisplayCountCache < 10) {
                if (AdCounter.lastRatio < 0.0) {
                    AdCounter.lastRatio =
                        AdCounter.getPrefs().mmkv.decodeDouble("banner_revenue_accumulate")
                }
                AdCounter.lastRatio += revenue
                val accumulateRevenue = AdCounter.lastRatio
                AdCounter.getPrefs().mmkv.encode("banner_revenue_accumulate", accumulateRevenue)
            } else {
                if (AdCounter.lastRatio < 0.0) {
                    AdCounter.lastRatio =
                        AdCounter.getPrefs().mmkv.decodeDouble("banner_revenue_accumulate")
                }
                val accumulateRevenue = AdCounter.lastRatio
                RevenueManager.reportRevenue(
                    adUid,
                    placementId,
                    type,
                    if (accumulateRevenue > 0.5) 0.5 else accumulateRevenue
                )
                AdCounter.bannerDisplayCountCache = 0
                AdCounter.getPrefs().putInt("banner_revenue_accumulate_num", 0)
                AdCounter.lastRatio = 0.0
                AdCounter.getPrefs().mmkv.encode("banner_revenue_accumulate", 0.0)
            }
        } else {
            RevenueManager.reportRevenue(adUid, placementId, type, revenue)
        }
    }

    fun reportDuration(status: Int, actTime: Long) {
        val params = Bundle().apply {
            putLong("act_time", actTime)
            putInt("status", status)
            // The ad id and type are attached only for status 0; both are cleared after every call
            // so later events start empty.
            if (status == 0) {
                putString("ad_id", adId)
                putString("ad_type", adType)
            }
        }
        logEvent("duration_stat", params)
        adId = ""
        adType = ""
    }
}
