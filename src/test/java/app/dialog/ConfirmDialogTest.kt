/*
 * Checks two things about ConfirmDialog: it reads its confirm text only while its show flag is
 * set, and it neither clears that flag nor calls its confirm callback on its own. A ContextWrapper
 * whose Resources records every getString id is provided through LocalContext, so the test can see
 * which texts were read. A second test composes ProgressDialog directly, as ConfirmDialog does
 * once its No is pressed. It checks that the sheet's content is not shown and that its dismiss
 * lambda has cleared the caller's flag.
 */
package app.dialog

import android.content.ContextWrapper
import android.content.res.Resources
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import app.library.widget.LayoutDirection2
import app.library.widget.PopupProperties
import app.library.widget.ProgressDialog
import app.resources.AppResources
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    @Test
    fun theConfirmSheetShowsOnlyWhileAskedAndLeavesTheAnswerToItsCaller() {
        val activity = activities.start(ComponentActivity::class.java).get()
        val texts = mutableListOf<Int>()
        @Suppress("DEPRECATION")
        val recording = object : ContextWrapper(activity) {
            // The Resources are rebuilt on the activity's assets, metrics and configuration; this
            // constructor is deprecated, hence the suppression above.
            val res = object : Resources(activity.assets, activity.resources.displayMetrics, activity.resources.configuration) {
                override fun getString(id: Int): String = super.getString(id).also { texts += id }
            }
            override fun getResources() = res
        }
        val show = mutableStateOf(false)
        var confirmed = 0
        // Each call sets the content again, so the dialog is composed afresh with the flag's
        // current value.
        val compose = { activity.setContent { CompositionLocalProvider(LocalContext provides recording) { ConfirmDialog(show) { confirmed++ } } } }
        compose()
        // With show false the dialog reads no text at all.
        assertEquals(emptyList<Int>(), texts)
        show.value = true
        compose()
        assertTrue(AppResources.StringIds.select_confirm_text in texts)
        // Showing the dialog leaves both the flag and the counter as they were, so the answer is
        // left to the caller.
        assertEquals(true, show.value)
        assertEquals(0, confirmed)
    }

    @Test
    fun noHidesTheSheetWhichThenClearsTheCallersFlag() {
        val activity = activities.start(ComponentActivity::class.java).get()
        val show = mutableStateOf(true)
        var shown = false
        // The sheet as ConfirmDialog composes it once its No has cleared openDialogCustom
        activity.setContent { ProgressDialog(Modifier, false, PopupProperties(LayoutDirection2.BOTTOM, fullWidth = true), { show.value = false }) { shown = true } }
        // The content lambda never ran, and the dismiss lambda has already set the caller's flag
        // to false.
        assertFalse(shown || show.value)
    }
}
