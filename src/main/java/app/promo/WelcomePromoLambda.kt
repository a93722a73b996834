/*
 * Decides what the welcome screen shows after a half-second wait: at most one holiday animation
 * or, if none, whether to open the rating prompt. Each holiday has a stored "showed" flag that is
 * written as soon as its date matches, so that holiday is skipped on every later run. Results go
 * out only through the caller's MutableState objects: the animation source, whether one exists,
 * the promo flag and the rating prompt flag. The rating prompt can open at most twice: first after
 * enough finished puzzles, then again after a configured number of days.
 */
package app.promo

import androidx.compose.runtime.MutableState
import app.config.RatingDays
import app.model.LottieSource
import app.ranges.clampDays
import app.rating.firstRatingTime
import app.rating.ratingEnabled
import app.rating.ratingThreshold
import app.storage.Prefs
import melneTro.PuzzleStats
import app.storage.PromoPrefs
import kotlinx.coroutines.delay

/**
 * 欢迎页节日彩蛋与好评弹窗检测协程体
 */
internal suspend fun welcomePromo(
    showPromos: Boolean,
    lottieState: MutableState<LottieSource?>,
    hasLottieState: MutableState<Boolean>,
    promoShownState: MutableState<Boolean>,
    ratingPromptState: MutableState<Boolean>,
) {
        // If the calling coroutine is cancelled during this wait, none of the states change.
        delay(500)

        // When showPromos is false, all four states keep their previous values.
        if (showPromos) {
            var lottie: LottieSource? = null
            // 检测圣诞节彩蛋
            val isChristmasKey =
                PromoPrefs.key(key = "welcome_xmas_showed")
            // The flag is read before the date, so once it is true this holiday is never checked
            // again.
            if (!PromoPrefs.store().getBoolean(isChristmasKey, false)) {
                // 检测当前是否为圣诞节（12月25日）
                val calendar = java.util.Calendar.getInstance()
                val month = calendar.get(java.util.Calendar.MONTH) + 1
                val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                // The flag is saved before the animation is chosen, so it counts as shown even if
                // the screen never displays it.
                if (month == 12 && day == 25) {
                    PromoPrefs.store().putBoolean(isChristmasKey, true)
                    lottie = LottieSource("lottie/christmas.lottie")
                }
            }


            // 检测新年彩蛋
            val isNewYearKey =
                PromoPrefs.key(key = "welcome_new_year_showed")
            // The first three checks run whatever happened earlier, but their dates differ, so at
            // most one can match on a given day.
            if (!PromoPrefs.store().getBoolean(isNewYearKey, false)) {
                // 检测当前是否为新年（1月1日）
                val calendar = java.util.Calendar.getInstance()
                val month = calendar.get(java.util.Calendar.MONTH) + 1
                val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                if (month == 1 && day == 1) {
                    PromoPrefs.store().putBoolean(isNewYearKey, true)
                    lottie = LottieSource("lottie/new_year.lottie")
                }
            }

            // 检测情人节彩蛋
            val isValentineKey =
                PromoPrefs.key(key = "welcome_valentine_showed")
            if (!PromoPrefs.store().getBoolean(isValentineKey, false)) {
                // 检测当前是否为情人节（2月14日）
                val calendar = java.util.Calendar.getInstance()
                val month = calendar.get(java.util.Calendar.MONTH) + 1
                val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                if (month == 2 && day == 14) {
                    PromoPrefs.store().putBoolean(isValentineKey, true)
                    lottie = LottieSource("lottie/valentine.lottie")
                }
            }

            // 检测女生节彩蛋
            val isWomenDayKey =
                PromoPrefs.key(key = "welcome_women_day_showed")
            // From here on, each check runs only while no animation has been chosen.
            if (lottie == null) lottie = if (!PromoPrefs.store().getBoolean(isWomenDayKey, false)) {
                // 检测当前是否为女生节（3月8日）
                val calendar = java.util.Calendar.getInstance()
                val month = calendar.get(java.util.Calendar.MONTH) + 1
                val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                if (month == 3 && day == 8) {
                    PromoPrefs.store().putBoolean(isWomenDayKey, true)
                    LottieSource("lottie/women.lottie")
                } else null
            } else null

            // 检测植树节彩蛋
            if (lottie == null) {
                val isTreePlantKey =
                    PromoPrefs.key(key = "welcome_tree_planting_showed")
                lottie = if (!PromoPrefs.store().getBoolean(isTreePlantKey, false)) {
                    // 检测当前是否为植树节（3月12日）
                    val calendar = java.util.Calendar.getInstance()
                    val month = calendar.get(java.util.Calendar.MONTH) + 1
                    val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                    if (month == 3 && day == 12) {
                        PromoPrefs.store().putBoolean(isTreePlantKey, true)
                        LottieSource("lottie/tree_plant.lottie")
                    } else null
                } else null
            }

            // 检测复活节彩蛋
            if (lottie == null) {
                val isEasterKey =
                    PromoPrefs.key(key = "welcome_easter_showed")
                // Easter is checked as the fixed date April 20 every year.
                lottie = if (!PromoPrefs.store().getBoolean(isEasterKey, false)) {
                    // 检测当前是否为复活节（4月20日）
                    val calendar = java.util.Calendar.getInstance()
                    val month = calendar.get(java.util.Calendar.MONTH) + 1
                    val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                    if (month == 4 && day == 20) {
                        PromoPrefs.store().putBoolean(isEasterKey, true)
                        LottieSource("lottie/easter.lottie")
                    } else null
                } else null
            }

            // hasLottieState is derived from the value just written, so the two states always
            // agree.
            lottieState.value = lottie
            hasLottieState.value = lottieState.value != null

            // 最后检测好评弹窗（低优先级）
            if (!hasLottieState.value) {
                // The promo flag is reset and the rating decision made only when no animation was
                // chosen; otherwise both keep their old values.
                promoShownState.value = false

                // 检测好评弹窗
                ratingPromptState.value = if (ratingEnabled) {
                    val prefs = Prefs.store
                    val rateShowInf = prefs.getBoolean("next_rating_showed", false)
                    // Once next_rating_showed is true, both prompts have been used and no further
                    // prompt opens.
                    if (rateShowInf == false) {
                        val rateShowFir = prefs.getBoolean("first_rating_showed", false)
                        if (rateShowFir == false) {
                            val finishedCount = PuzzleStats.getFinishedCount()
                            // First prompt: with a threshold of 3, the third finished puzzle opens
                            // it. The current time is then kept in memory and stored for the
                            // second prompt.
                            if (finishedCount >= ratingThreshold) {
                                prefs.putBoolean("first_rating_showed", true)
                                firstRatingTime = System.currentTimeMillis()
                                prefs.putLong("first_rating_time", firstRatingTime)
                                true
                            } else {
                                false
                            }
                        } else {
                            val currentTime = System.currentTimeMillis()
                            // 尚未加载时从存储中读取 firstRatingTime
                            if (firstRatingTime == -1L) {
                                firstRatingTime = prefs.getLong("first_rating_time", 0L)
                            }
                            // abs keeps the gap positive even if the clock was set back since the
                            // first prompt.
                            val timeDiff = kotlin.math.abs(currentTime - firstRatingTime)
                            // The day count comes from RatingDays, passed through clampDays with
                            // 4..10, not a fixed seven; 7 days gives 7*24*60*60*1000 = 604,800,000
                            // ms.
                            val sevenDaysInMillis = RatingDays.value.clampDays(4..10) * 24 * 60 * 60 * 1000L
                            if (timeDiff >= sevenDaysInMillis) {
                                // Writing this flag stops all later rating prompts.
                                prefs.putBoolean("next_rating_showed", true)
                                true
                            } else {
                                false
                            }
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }
