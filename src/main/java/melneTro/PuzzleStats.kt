/*
 * Keeps puzzle usage counters in a key-value store and mirrors each one in an in-memory field that
 * is loaded from the store on first use. recordPicOpen, recordPicClick and recordPicFinished each
 * raise a lifetime counter and a daily counter. A daily counter restarts at 1 when its stored
 * first-of-day timestamp is missing or not from today. recordPicFinished also reports a completion
 * event and logs milestone events by lifetime count, each behind a SerializerFactory flag.
 * Delegated properties let other code read and write some of the in-memory fields directly.
 */
package melneTro

import analytics.AnalysisBehavior
import analytics.logEventWithoutBundle
import com.renleria.puzzle.data.model.JigsawDetail
import config.SerializerFactory
import event.StatEvent
import app.gesture.AppLazyProvider
import app.storage.MmkvStore
import event.StatAnalytics as lazyListener
import app.sound.DateUtils

/**
 * Per-day keys come in pairs: the time of the day's first event and that day's count. Each pair is
 * written together when a new day starts.
 */
private const val CACHE_FIRST_PIC_CLICK_TIME = "today_first_pic_click_time"
private const val CACHE_PIC_CLICK_COUNT = "today_pic_click_count"
private const val CACHE_FIRST_PIC_FINISHED_TIME = "today_first_pic_finished_time"
private const val CACHE_PIC_FINISHED_COUNT = "today_pic_finished_count"
/**
 * Lifetime counters; no code here resets them.
 */
private const val CACHE_FINISHED_PIC_COUNT = "game_finished_pic_count"
private const val CACHE_GAME_PIC_CLICK = "game_pic_click"
private const val CACHE_GAME_PIC_OPENED = "game_pic_opened"

/**
 * Uuids of the first four distinct pictures clicked, filled in order by recordPicClick, plus how
 * many of these slots are filled.
 */
private const val CACHE_PIC_CLICK_FIRST_1_ID = "pic_click_first_1_id"
private const val CACHE_PIC_CLICK_FIRST_2_ID = "pic_click_first_2_id"
private const val CACHE_PIC_CLICK_FIRST_3_ID = "pic_click_first_3_id"
private const val CACHE_PIC_CLICK_FIRST_4_ID = "pic_click_first_4_id"
private const val CACHE_PIC_CLICK_FIRST_4_COUNT = "pic_click_first_4_count"
private const val CACHE_FIRST_PIC_OPENED_TIME = "today_first_pic_opened_time"
private const val CACHE_PIC_PLAY_COUNT = "today_pic_play_count"

internal object PuzzleStats {

    /**
     * The store is fetched lazily once and cast on every access; the cast throws if the value is
     * not an MmkvStore.
     */
    private val cacheHolder = lazy(AppLazyProvider(17))
    private val cache get() = cacheHolder.value as MmkvStore
    // Set when a game is left, so the counts are read again
    var refreshPending = false

    /**
     * Updates the lifetime count before today's count so that the milestone checks below see the
     * new total.
     */
    fun recordPicFinished() {
        _finishedCount = getFinishedCount() + 1
        cache.putInt(CACHE_FINISHED_PIC_COUNT, _finishedCount)

        // -1 means not loaded yet, while a stored 0 means no finish has ever been saved.
        if (_firstFinishTime == -1L) {
            _firstFinishTime = cache.getLong(CACHE_FIRST_PIC_FINISHED_TIME, 0)
        }
        when {
            // For example, on the first finish ever the stored time is 0, so it becomes now and
            // today's count becomes 1.
            _firstFinishTime <= 0 -> {
                _firstFinishTime = System.currentTimeMillis()
                cache.putLong(CACHE_FIRST_PIC_FINISHED_TIME, _firstFinishTime)
                _todayFinishedCount = 1
                cache.putInt(CACHE_PIC_FINISHED_COUNT, _todayFinishedCount)
            }
            // A first-finish time from an earlier day starts a fresh count at 1 instead of adding
            // to the old day's count.
            !DateUtils.isToday(
                _firstFinishTime
            ) -> {
                _firstFinishTime = System.currentTimeMillis()
                cache.putLong(CACHE_FIRST_PIC_FINISHED_TIME, _firstFinishTime)
                _todayFinishedCount = 1
                cache.putInt(CACHE_PIC_FINISHED_COUNT, _todayFinishedCount)
            }
            else -> {
                // Today's count only has to be loaded in this branch, because the other two
                // branches overwrite it.
                if (_todayFinishedCount == -1) {
                    _todayFinishedCount = cache.getInt(CACHE_PIC_FINISHED_COUNT, 0)
                }
                // The prefix increment stores the new value: a cached 2 becomes 3, and 3 is saved.
                cache.putInt(CACHE_PIC_FINISHED_COUNT, ++_todayFinishedCount)
            }
        }

        lazyListener.report(StatEvent.CompletePic)

        // Returns the value just saved, because _finishedCount is already loaded.
        val finished = getFinishedCount()
        // Only one of these two branches runs, and each fires only when the count is exactly 3 or
        // 8.
        if (finished == 3 && SerializerFactory.day1Enabled) {
            logEventWithoutBundle("activity_24h_completion_3pic", 4, AnalysisBehavior.AppLifecycle)
        } else if (finished == 8 && SerializerFactory.activity72hEnabled) {
            logEventWithoutBundle("activity_72h_completion_8pic", 4, AnalysisBehavior.AppLifecycle)
        }

        // This block is separate from the one above. At 3 finishes with day1Enabled, both
        // activity_24h_completion_3pic and day1_completion_3pic are logged. Counts such as 6, 8
        // and 9 log nothing here.
        if (SerializerFactory.day1Enabled) {
            when (finished) {
                2 -> logEventWithoutBundle("day1_completion_2pic", 4, AnalysisBehavior.AppLifecycle)
                1 -> logEventWithoutBundle("day1_completion_1pic", 4, AnalysisBehavior.AppLifecycle)
                3 -> logEventWithoutBundle("day1_completion_3pic", 4, AnalysisBehavior.AppLifecycle)
                4 -> logEventWithoutBundle("day1_completion_4pic", 4, AnalysisBehavior.AppLifecycle)
                5 -> logEventWithoutBundle("day1_completion_5pic", 4, AnalysisBehavior.AppLifecycle)
                10 -> logEventWithoutBundle("day1_completion_10pic", 4, AnalysisBehavior.AppLifecycle)
                7 -> logEventWithoutBundle("day1_completion_7pic", 4, AnalysisBehavior.AppLifecycle)
            }
        }

        // At 5 or 7 finishes, with both flags on, this logs in addition to the matching day1
        // event.
        if (SerializerFactory.day2CumulativeEnabled) {
            when (finished) {
                7 -> logEventWithoutBundle("day2_cumulative_completion_7pic", 4, AnalysisBehavior.AppLifecycle)
                5 -> logEventWithoutBundle("day2_cumulative_completion_5pic", 4, AnalysisBehavior.AppLifecycle)
            }
        }
    }

    // Counted each time the library screen is entered
    fun increaseEnterAppCount() = cache.putInt("enter_app_count", cache.getInt("enter_app_count", 0) + 1)

    // Of the first four pictures counted by recordPicClick, how many are still to come
    fun remainingCount() = 4 - getFirstFourClickCount()

    // Names PuzzleGame reads this state under; the completion stage is the lifetime count
    fun prefs() = cache
    fun completionStage() = getFinishedCount()
    /**
     * The delegates read and write the private fields directly, without the lazy store load.
     * Reading todayPlayCount before any load gives -1, and guideEnabled is null until
     * isGameGuideEnabled runs.
     */
    var guideEnabled by this::_isGuideEnabled
    var todayFinishedCount by this::_todayFinishedCount
    var todayPlayCount by this::_todayPlayCount
    var dragBottomLogged by this::_isDragBottom
    /**
     * Kept only in memory, never in the store, and null until assigned.
     */
    var dragLayoutLogged: Boolean? = null

    /**
     * The cached value is not checked against the date, so after midnight this still returns the
     * earlier day's count until recordPicClick resets it.
     */
    fun getTodayClickCount(): Int {
        if (_todayClickCount == -1) {
            _todayClickCount = cache.getInt(CACHE_PIC_CLICK_COUNT, 0)
        }
        return _todayClickCount
    }

    /**
     * A value of -1, or null for the uuids and booleans, means not loaded yet. Each getter reads
     * the store once and then uses the field.
     */
    private var _todayFinishedCount = -1
    private var _finishedCount = -1
    private var _firstFinishTime = -1L
    private var _firstClickTime = -1L
    private var _todayClickCount = -1
    private var _clickCount = -1
    private var _openCount = -1
    private var _firstOpenTime = -1L
    private var _todayPlayCount = -1
    private var _firstClickId1 : String? = null
    private var _firstClickId2 : String? = null
    private var _firstClickId3 : String? = null
    private var _firstClickId4 : String? = null
    private var _firstFourClickCount = -1

    fun getFinishedCount(): Int {
        if (_finishedCount == -1) {
            _finishedCount = cache.getInt(CACHE_FINISHED_PIC_COUNT, 0)
        }
        return _finishedCount
    }

    fun getFirstFourClickCount(): Int {
        if (_firstFourClickCount == -1) {
            _firstFourClickCount = cache.getInt(CACHE_PIC_CLICK_FIRST_4_COUNT, 0)
        }
        return _firstFourClickCount
    }

    /**
     * Raises the lifetime click count, then tracks the first four distinct pictures, then raises
     * today's click count.
     */
    fun recordPicClick(detail: JigsawDetail) {
        _clickCount = getClickCount() + 1
        cache.putInt(CACHE_GAME_PIC_CLICK, _clickCount)
        // Count the click only when the picture is none of the stored first four ones
        if(getFirstFourClickCount() < 4) {
            // A slot is loaded lazily. A slot that is still empty in the store stays null, so it
            // is read again on the next call.
            if (_firstClickId1 == null) {
                _firstClickId1 = cache.getString(CACHE_PIC_CLICK_FIRST_1_ID, null)
            }
            if(_firstClickId1 != detail.uuid) {
                if (_firstClickId2 == null) {
                    _firstClickId2 = cache.getString(CACHE_PIC_CLICK_FIRST_2_ID, null)
                }
                if (_firstClickId2 != detail.uuid) {
                    if (_firstClickId3 == null) {
                        _firstClickId3 = cache.getString(CACHE_PIC_CLICK_FIRST_3_ID, null)
                    }
                    if (_firstClickId3 != detail.uuid) {
                        if (_firstClickId4 == null) {
                            _firstClickId4 = cache.getString(CACHE_PIC_CLICK_FIRST_4_ID, null)
                        }
                        // For example, with one slot filled with A, clicking B passes every check,
                        // so the count becomes 2 and slot 2 holds B. Clicking A again stops at the
                        // first check and nothing is counted.
                        if (_firstClickId4 != detail.uuid) {
                            _firstFourClickCount = getFirstFourClickCount() + 1
                            cache.putInt(CACHE_PIC_CLICK_FIRST_4_COUNT, _firstFourClickCount)
                            // The new count decides which slot receives the uuid, so the slots
                            // fill in order 1 to 4.
                            when (_firstFourClickCount) {
                                1 -> { _firstClickId1 = detail.uuid; cache.putString(CACHE_PIC_CLICK_FIRST_1_ID, detail.uuid) }
                                2 -> { _firstClickId2 = detail.uuid; cache.putString(CACHE_PIC_CLICK_FIRST_2_ID, detail.uuid) }
                                3 -> { _firstClickId3 = detail.uuid; cache.putString(CACHE_PIC_CLICK_FIRST_3_ID, detail.uuid) }
                                4 -> { _firstClickId4 = detail.uuid; cache.putString(CACHE_PIC_CLICK_FIRST_4_ID, detail.uuid) }
                            }
                        }
                    }
                }
            }
        }

        // Applies the same day-reset rule as recordPicFinished, here to the first-click time and
        // today's click count.
        if (_firstClickTime == -1L) {
            _firstClickTime = cache.getLong(CACHE_FIRST_PIC_CLICK_TIME, 0)
        }
        when {
            _firstClickTime <= 0 -> {
                _firstClickTime = System.currentTimeMillis()
                cache.putLong(CACHE_FIRST_PIC_CLICK_TIME, _firstClickTime)
                _todayClickCount = 1
                cache.putInt(CACHE_PIC_CLICK_COUNT, _todayClickCount)
            }
            !DateUtils.isToday(
                _firstClickTime
            ) -> {
                _firstClickTime = System.currentTimeMillis()
                cache.putLong(CACHE_FIRST_PIC_CLICK_TIME, _firstClickTime)
                _todayClickCount = 1
                cache.putInt(CACHE_PIC_CLICK_COUNT, _todayClickCount)
            }
            else -> {
                // Goes through getTodayClickCount so that the stored value is loaded before it is
                // incremented.
                _todayClickCount = getTodayClickCount() + 1
                cache.putInt(CACHE_PIC_CLICK_COUNT, _todayClickCount)
            }
        }
    }

    fun getClickCount(): Int {
        if (_clickCount == -1) {
            _clickCount = cache.getInt(CACHE_GAME_PIC_CLICK, 0)
        }
        // Without stored clicks, take over the opened count
        if (_clickCount == 0 && getOpenCount() > 0) {
            _clickCount = getOpenCount()
            cache.putInt(CACHE_GAME_PIC_CLICK, getOpenCount())
        }
        return _clickCount
    }

    private var _isGuideEnabled: Boolean? = null
    /**
     * The guide flag is resolved once per process and defaults to true when it is not stored.
     */
    fun isGameGuideEnabled(): Boolean {
        if (_isGuideEnabled == null) {
            _isGuideEnabled = cache.getBoolean("game_guide_enable", true)

            if (_isDragBottom == null) {
                _isDragBottom = cache.getBoolean("picture_piece_drag_bottom", false)
            }
            // Once the drag-bottom flag is set, the guide is turned off, and the false value is
            // saved so that later loads also read false.
            if (_isDragBottom == true) {
                if (_isGuideEnabled == true) {
                    _isGuideEnabled = false
                    cache.putBoolean("game_guide_enable", false)
                }

                _isGuideEnabled = false
            }
        }

        // Turns the nullable field into a plain Boolean, so null would count as false.
        return _isGuideEnabled == true
    }

    private var _isDragBottom: Boolean? = null
    fun getOpenCount(): Int {
        if (_openCount == -1) {
            _openCount = cache.getInt(CACHE_GAME_PIC_OPENED, 0)
        }
        return _openCount
    }

    /**
     * Raises the lifetime open count, reports OpenPic, and then updates today's play count with
     * the same day-reset rule.
     */
    fun recordPicOpen() {
        _openCount = getOpenCount() + 1
        cache.putInt(CACHE_GAME_PIC_OPENED, _openCount)
        lazyListener.report(StatEvent.OpenPic)

        if (_firstOpenTime == -1L) {
            _firstOpenTime = cache.getLong(CACHE_FIRST_PIC_OPENED_TIME, 0)
        }
        when {
            _firstOpenTime <= 0 -> {
                _firstOpenTime = System.currentTimeMillis()
                cache.putLong(CACHE_FIRST_PIC_OPENED_TIME, _firstOpenTime)
                _todayPlayCount = 1
                cache.putInt(CACHE_PIC_PLAY_COUNT, _todayPlayCount)
            }
            !DateUtils.isToday(
                _firstOpenTime
            ) -> {
                _firstOpenTime = System.currentTimeMillis()
                cache.putLong(CACHE_FIRST_PIC_OPENED_TIME, _firstOpenTime)
                _todayPlayCount = 1
                cache.putInt(CACHE_PIC_PLAY_COUNT, _todayPlayCount)
            }
            else -> {
                // The lazy load is needed only when the stored day is today, because the other
                // branches set the count to 1.
                if (_todayPlayCount == -1) {
                    _todayPlayCount = cache.getInt(CACHE_PIC_PLAY_COUNT, 0)
                }
                cache.putInt(CACHE_PIC_PLAY_COUNT, ++_todayPlayCount)
            }
        }
    }
}
