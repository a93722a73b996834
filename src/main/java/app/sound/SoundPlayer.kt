package app.sound

import android.media.SoundPool
import app.settings.FeatureToggles
import app.util.ViewUtils
import com.renleria.puzzle.R

/** The short sounds of the game, each a raw resource. */
enum class SoundEffect(val res: Int) {
    Click(R.raw.sound_click), Hint(R.raw.sound_hint), Placed(R.raw.sound_placed), JoinGroup(R.raw.sound_join_group),
    Shine(R.raw.sound_shine), Wheel(R.raw.sound_wheel), Finished(R.raw.sound_finished)
}

/** Plays the game's sounds on one pool; each sound is loaded on its first use. */
object SoundPlayer {
    @JvmField
    val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(4).build().apply { setOnLoadCompleteListener(SoundLoadListener()) }
    private val ids = HashMap<SoundEffect, Int>()
    @JvmField
    var isPoolReady = false

    @JvmStatic
    fun play(effect: SoundEffect) {
        if (FeatureToggles.isSoundEnabled() != true) return
        soundPool.play(loadSound(effect), 1f, 1f, 1, 0, 1f)
    }

    @JvmStatic
    fun loadSound(effect: SoundEffect): Int = ids.getOrPut(effect) { soundPool.load(ViewUtils.appContext, effect.res, 1) }
}
