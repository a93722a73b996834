package app.promo

import androidx.compose.runtime.mutableStateOf
import app.model.LottieSource
import app.rating.firstRatingTime
import app.storage.Prefs
import app.storage.PromoPrefs
import java.util.Calendar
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

    private fun promo(): Boolean {
        runBlocking { welcomePromo(true, lottie, hasLottie, mutableStateOf(true), rating) }
        return rating.value
    }

    @Test
    fun holidayAnimationShowsOnceOnItsDate() {
        val now = Calendar.getInstance()
        val expected = mapOf("3/8" to "lottie/women.lottie", "3/12" to "lottie/tree_plant.lottie", "4/20" to "lottie/easter.lottie")["${now.get(Calendar.MONTH) + 1}/${now.get(Calendar.DAY_OF_MONTH)}"]
        promo()
        assertEquals(expected, lottie.value?.path)
        promo()
        assertEquals(null, lottie.value)
        PromoPrefs.store().putBoolean(PromoPrefs.key("welcome_women_day_showed"), true)
        promo()
        assertEquals(null, lottie.value)
    }

    @Test
    fun ratingPromptFollowsItsStoredStages() {
        RemoteConfig.ratingGuideEnable = false
        assertEquals(false, promo())
        RemoteConfig.ratingGuideEnable = true
        RemoteConfig.ratingGuideImages = 0
        assertEquals(true, promo())
        assertEquals(false, promo())
        Prefs.store.putLong("first_rating_time", System.currentTimeMillis() - 8 * 86_400_000L)
        firstRatingTime = -1
        assertEquals(true, promo())
        assertEquals(true, Prefs.store.getBoolean("next_rating_showed", false))
        assertEquals(false, promo())
    }
}
