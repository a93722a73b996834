package app.promo

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dialog.action.ActionBase
import app.dialog.action.RemoveWatermarkEvent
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
        File(JigsawHelper.resolveResourcePath("pic1", null)!!).apply { parentFile!!.mkdirs() }.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val results = mutableListOf<ActionBase>()
        activity.lifecycleScope.launch(Dispatchers.Main.immediate) { viewModel.actionFlow.collect { results += it } }
        val resolver = shadowOf(ViewUtils.appContext.contentResolver)
        val saved = ByteArrayOutputStream()
        for (id in 1L..9L) resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), saved)

        viewModel.handleIntent(ShareSaveEvent(ListUiModel(detail, false)))
        ShadowLooper.idleMainLooper()
        assertTrue(saved.size() > 0)
        assertEquals(SaveImageResult(true), results.last())

        viewModel.handleIntent(ShareSaveEvent(ListUiModel(detail, true)))
        ShadowLooper.idleMainLooper()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals(ShareResult(true), results.last())

        viewModel.handleIntent(RemoveWatermarkEvent(detail))
        assertFalse(CollectionStore.findJigsawAttr("pic1")!!.watermark)
    }

    @Test
    fun savingWithoutAUsableActivityReportsAFailedSave() {
        testing.Server.start()
        val activity = activities.start(MainActivity::class.java).get()
        val viewModel = ViewModelProvider(activity)[PictureResultViewModel::class.java]
        val results = mutableListOf<ActionBase>()
        activity.lifecycleScope.launch(Dispatchers.Main.immediate) { viewModel.actionFlow.collect { results += it } }
        activity.finish()
        viewModel.handleIntent(ShareSaveEvent(ListUiModel(LibraryDetail("pic2", JigsawBean(2, "pic2", null, null, null, 0, null, 0), 0, "", JigsawAttr("pic2")), false)))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(SaveImageResult(false)), results)
    }
}
