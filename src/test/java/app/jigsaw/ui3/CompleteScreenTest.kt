/*
 * Checks the completion screen for a finished picture: routing to it, the two detail actions it
 * offers, and leaving it for home. The test writes a local picture and hands the detail to
 * DetailViewModel before navigating, so the screen has data to show. It then takes the activity's
 * PictureResultViewModel to record what the actions emit.
 */
package app.jigsaw.ui3

import android.graphics.Bitmap
import androidx.navigation.NavHostController
import androidx.lifecycle.ViewModelProvider
import app.dialog.action.ShareSaveDialogAction
import app.jigsaw.JigsawHelper
import app.promo.PictureResultViewModel
import app.startup3.DetailViewModel
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.BannerDetail
import com.renleria.puzzle.main.MainActivity
import app.startup3.CompleteScreen
import dialogdata.ListUiModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import app.jigsaw.detail.until
import org.junit.Test
import androidx.compose.runtime.mutableStateOf
import app.jigsaw.ui2.StateActionLambda
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CompleteScreenTest {
    @Test
    fun finishedPictureShowsWithSaveAndShare() {
        val file = File(JigsawHelper.resolveResourcePath("done", null)!!).apply { parentFile!!.mkdirs() }
        // A blank 60x60 picture is written where resolveResourcePath points, so the screen loads
        // it from disk.
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val attr = JigsawAttr("done").apply { finished = true; watermark = true }
        val detail = BannerDetail("done", JigsawBean(1, "done", null, null, null, 0, null, null), 0, "", attr)
        testing.Server.start()
        // Clears shared view-model state left by an earlier test before the activity starts.
        DetailViewModel.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        DetailViewModel.jigsawDetail = detail
        DetailViewModel.navigate(CompleteScreen.COMPLETE_SCREEN.route)
        until { NavHostController.of(activity)?.currentBackStackEntry?.destination?.route == "completeScreen" }
        // Taken from the activity's provider, so it is the same instance the screen uses.
        val viewModel = ViewModelProvider(activity)[PictureResultViewModel::class.java]
        val actions = ArrayList<Any?>()
        // Unconfined starts the collector at once on this thread, so emissions from the calls
        // below are caught without idling first.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.actionFlow.collect { actions.add(it) } }
        JigsawDetailAction(detail, viewModel, 0).invoke()
        JigsawDetailAction(detail, viewModel, 1).invoke()
        ShadowLooper.idleMainLooper()
        // Action 0 emits the dialog action with false and action 1 emits it with true, in that
        // order.
        assertEquals(listOf(ShareSaveDialogAction(ListUiModel(detail, false)), ShareSaveDialogAction(ListUiModel(detail, true))), actions)
        // "More puzzle", once its wait is over, goes back to the pictures on home
        StateActionLambda(mutableStateOf<Any?>(true), 23)()
        until { NavHostController.of(activity)?.currentBackStackEntry?.destination?.route == "home" }
        // Runs the activity through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
