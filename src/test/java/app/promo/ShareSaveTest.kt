/*
 * Checks the save, share and remove-watermark actions of the share or save sheet, and a save that
 * fails once the activity is finishing. Each test starts the main activity, takes its
 * PictureResultViewModel and collects the emitted actions into results. The resolver's output
 * streams for MediaStore image rows are redirected into a byte buffer, so saved bytes can be
 * counted. ProgressActionHandler with 2 saves when the model's flag is false and shares when it is
 * true. With 3, it runs a rewarded ad whose callbacks the test fires by hand.
 */
package app.promo

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dialog.action.ActionBase
import ads.RewardedAdListener
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.jigsaw.progress.ProgressActionHandler
import app.library.widget.ShareSaveDialogs
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxRewardedAd
import app.dialog.action.SaveImageResult
import app.dialog.action.ShareResult
import app.dialog.action.ShareSaveEvent
import app.jigsaw.JigsawHelper
import app.jigsaw.progress2.CollectionStore
import app.util.ViewUtils
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.LibraryDetail
import com.renleria.puzzle.main.MainActivity
import dialogdata.ListUiModel
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShareSaveTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    @Test
    fun shareStartsASendIntentSaveWritesThePictureAndWatermarkRemovalIsStored() {
        testing.Server.start()
        val activity = activities.start(MainActivity::class.java).get()
        val viewModel = ViewModelProvider(activity)[PictureResultViewModel::class.java]
        val detail = LibraryDetail("pic1", JigsawBean(1, "pic1", null, null, null, 0, null, 0), 0, "", JigsawAttr("pic1"))
        // An 8x8 picture at the resolved path gives save and share real bytes to copy.
        File(JigsawHelper.resolveResourcePath("pic1", null)!!).apply { parentFile!!.mkdirs() }.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val results = mutableListOf<ActionBase>()
        // Main.immediate starts collecting at once on the main thread, so results catches actions
        // emitted right after each handler call.
        activity.lifecycleScope.launch(Dispatchers.Main.immediate) { viewModel.actionFlow.collect { results += it } }
        val resolver = shadowOf(ViewUtils.appContext.contentResolver)
        val saved = ByteArrayOutputStream()
        // Rows 1 to 9 all point to the same buffer, so the save lands there whichever of those ids
        // the insert gets.
        for (id in 1L..9L) resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), saved)

        // The share or save sheet composes for the picture and stays up
        val shown = mutableStateOf(true)
        activity.setContent { ShareSaveDialogs.RemoveWatermarkDialog(shown, mutableStateOf(ListUiModel(detail, false)), ProgressActionHandler(viewModel, 2), ProgressActionHandler(viewModel, 3)) }
        assertTrue(shown.value)
        // Its main button
        ProgressActionHandler(viewModel, 2)(ListUiModel(detail, false))
        ShadowLooper.idleMainLooper()
        // Bytes reached the buffer, and the last action reports success.
        assertTrue(saved.size() > 0)
        assertEquals(SaveImageResult(true), results.last())

        // With the flag true, the same handler shares instead of saving.
        ProgressActionHandler(viewModel, 2)(ListUiModel(detail, true))
        ShadowLooper.idleMainLooper()
        // The share goes out as a chooser that wraps an ACTION_SEND intent carrying the picture as
        // EXTRA_STREAM.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals(ShareResult(true), results.last())

        // Its remove-watermark button: a rewarded ad that the test fills and finishes
        val ad = object : MaxAd { override val adUnitId = "unit"; override val networkName = "TestNet"; override val revenue = 0.1 }
        // Filling the ad means the next rewarded request finds one.
        MaxRewardedAd.getInstance("", activity).fill = ad
        ProgressActionHandler(viewModel, 3)(ListUiModel(detail, true))
        // The watermark stays on until the reward is granted.
        assertTrue(detail.attr.watermark)
        RewardedAdListener.onUserRewarded(ad, object : MaxReward { override val label = "watermark"; override val amount = 1 })
        RewardedAdListener.onAdHidden(ad)
        // After the reward and the hide, the record in CollectionStore has its watermark cleared.
        assertFalse(CollectionStore.findJigsawAttr("pic1")!!.watermark)
    }

    @Test
    fun savingWithoutAUsableActivityReportsAFailedSave() {
        testing.Server.start()
        val activity = activities.start(MainActivity::class.java).get()
        val viewModel = ViewModelProvider(activity)[PictureResultViewModel::class.java]
        val results = mutableListOf<ActionBase>()
        activity.lifecycleScope.launch(Dispatchers.Main.immediate) { viewModel.actionFlow.collect { results += it } }
        // Finishing the activity first leaves the save without a usable activity.
        activity.finish()
        viewModel.handleIntent(ShareSaveEvent(ListUiModel(LibraryDetail("pic2", JigsawBean(2, "pic2", null, null, null, 0, null, 0), 0, "", JigsawAttr("pic2")), false)))
        ShadowLooper.idleMainLooper()
        // Exactly one action is emitted: a failed save.
        assertEquals(listOf(SaveImageResult(false)), results)
    }
}
