/*
 * Exercises welcomePromo twice over: once for the holiday animation it picks from the default time
 * zone's date, and once for the rating prompt, which follows remote config and stored times. Each
 * test calls promo() several times on the same state holders, so each assertion depends on what
 * the earlier calls left behind.
 */
package app.promo

import androidx.compose.runtime.mutableStateOf
import app.model.LottieSource
import app.rating.firstRatingTime
import app.storage.Prefs
import app.storage.PromoPrefs
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig.RemoteConfig

@RunWith(RobolectricTestRunner::class)
class WelcomePromoTest {
    private val lottie = mutableStateOf<LottieSource?>(null)
    private val hasLottie = mutableStateOf(false)
    private val rating = mutableStateOf(false)

    /**
     * rating is never reset here, so the result is whatever welcomePromo last wrote into it,
     * possibly during an earlier call in the same test.
     */
    private fun promo(): Boolean {
        runBlocking { welcomePromo(true, lottie, hasLottie, mutableStateOf(true), rating) }
        return rating.value
    }

    @Test
    fun holidayAnimationShowsOnceOnItsDate() {
        val names = mapOf("12/25" to "christmas", "1/1" to "new_year", "2/14" to "valentine", "3/8" to "women", "3/12" to "tree_plant", "4/20" to "easter")
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val now = utc.timeInMillis
        // This moves the shared calendar to now plus the given days and formats it as month/day
        // without zero padding, which matches the map keys. For example, from 12/20 an offset of 5
        // gives 12/25.
        fun date(days: Int) = utc.apply { timeInMillis = now + days * 86_400_000L }.let { "${it.get(Calendar.MONTH) + 1}/${it.get(Calendar.DAY_OF_MONTH)}" }
        // A zone up to 24 days ahead or behind makes a near holiday today; off season none is near.
        val days = (-24..24).firstOrNull { date(it) in names }
        val zone = TimeZone.getDefault()
        // Offsets are tried from -24 upward. From 12/20 the first hit is +5 (christmas, ahead of
        // new_year at +12), so the zone is set five days ahead. With no hit the offset is 0 and no
        // animation is expected.
        TimeZone.setDefault(SimpleTimeZone((days ?: 0) * 86_400_000, "holiday"))
        try {
            promo()
            assertEquals(days?.let { "lottie/${names[date(it)]}.lottie" }, lottie.value?.path)
            promo()
            assertEquals(null, lottie.value)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun ratingPromptFollowsItsStoredStages() {
        RemoteConfig.ratingGuideEnable = false
        assertEquals(false, promo())
        RemoteConfig.ratingGuideEnable = true
        RemoteConfig.ratingGuideImages = 0
        assertEquals(true, promo())
        assertEquals(false, promo())
        // Eight days is 691,200,000 ms. With this stored time and firstRatingTime set to -1, a
        // second prompt is expected, then no more.
        Prefs.store.putLong("first_rating_time", System.currentTimeMillis() - 8 * 86_400_000L)
        firstRatingTime = -1
        assertEquals(true, promo())
        assertEquals(true, Prefs.store.getBoolean("next_rating_showed", false))
        assertEquals(false, promo())
    }
}
