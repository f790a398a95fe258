/*
 * Exercises DialogPresenter under Robolectric: each test builds a fresh activity through
 * presenter(), shows a dialog or snackbar, clicks its real buttons and checks what reached the
 * shared listener. The listener turns each accept or cancel callback into one string in events, so
 * one assertion checks the order, the dialog button type, the entered value and the tag together.
 * shown() has to run after each show call, because a dialog is only found once the main looper has
 * drained. views() walks a window's view tree level by level, so fields, bars and buttons are
 * found without layout ids.
 */
package dialogs

import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import commondialog.CommonDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * Filled in call order; a null value or tag prints as "null", and expected strings such as
     * "accept INFO null info" depend on that.
     */
    private val events = mutableListOf<String>()
    private val listener = object : CommonDialogFragment.DialogListener {
        override fun onAcceptClick(button: CommonDialogFragment.DialogButton?, value: String?, tag: String?) { events += "accept $button $value $tag" }
        override fun onCancelClick(button: CommonDialogFragment.DialogButton?, tag: String?) { events += "cancel $button $tag" }
        // Close callbacks are dropped, so only accept and cancel calls appear in events.
        override fun onCloseCommonDialog() {}
    }

    /**
     * Assigned inside presenter(), so a test must call presenter() before it reads activity.
     */
    private lateinit var activity: AppCompatActivity

    /**
     * Each call builds a new, fully set-up activity and replaces activity. Before any dialog is
     * shown, the presenter is attached to that activity, observes its lifecycle and holds the
     * listener.
     */
    private fun presenter(): DialogPresenter {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return DialogPresenter().apply {
            attachActivity(activity)
            activity.lifecycle.addObserver(this)
            addDialogListener(listener)
        }
    }

    private fun shown(): AlertDialog {
        // Idling first runs the queued show, so the just-requested dialog becomes the latest one;
        // the cast throws if the latest dialog is not an AlertDialog.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Each step maps the current level to all children of its ViewGroups and ends on an empty
     * level; flatten yields the root first, e.g. root, then its children, then its grandchildren.
     */
    private fun views(root: android.view.View) = generateSequence(listOf(root)) { views ->
        views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
    }.flatten()

    @Test
    fun editDialogHandsTheEnteredTextToTheListener() {
        // The test expects "old" to be prefilled in the only EditText and "rename" to come back as
        // the tag.
        presenter().showEditDialog("Rename", "old", null, "rename", null, null, false, null, null, null, "")
        val dialog = shown()
        val field = views(dialog.window!!.decorView).filterIsInstance<EditText>().single()
        assertEquals("old", field.text.toString())
        field.setText("Q3 report")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets any work the click queued on the main looper run before events is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("accept EDIT Q3 report rename"), events)
    }

    @Test
    fun questionAndInfoDialogsReportTheirButtons() {
        val presenter = presenter()
        presenter.showQuestionDialog("Save?", "Keep changes", "Save", "Discard", "close", false)
        // A negative click on the question dialog is expected as a cancel with QUESTION and the
        // tag "close".
        shown().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        presenter.showInfoDialog("Done", "Saved", null, "info")
        shown().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("cancel QUESTION close", "accept INFO null info"), events)
    }

    @Test
    fun acceptDialogRunsItsActionAndProgressDialogFollowsTheUpdates() {
        val presenter = presenter()
        var added = false
        val link = TextView(activity).apply { text = "https://example.com/logo.png" }
        // The !! fails the test if no dialog is returned; the supplied TextView must end up inside
        // the dialog's own view tree, which is checked by identity below.
        presenter.createAcceptDialog2(link, { added = true }, "Add image", "From link", "link")!!.show(activity.supportFragmentManager)
        val accept = shown()
        assertTrue(views(accept.window!!.decorView).contains(link))
        accept.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(added)

        presenter.showProgressDialog("Saving", false, "Converting", "save")
        val progress = shown()
        // Called after the dialog is shown so that its bar exists; the test expects progress 40
        // and max 80.
        presenter.updateProgressDialog(40, 80)
        val bar = views(progress.window!!.decorView).filterIsInstance<ProgressBar>().single()
        assertEquals(40 to 80, bar.progress to bar.max)
        // getDialog() must return the progress dialog, and that dialog must not be cancelable.
        assertFalse(presenter.getDialog()!!.isCancelable)
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("accept ACCEPT null link", "cancel PROGRESS save"), events)
    }

    @Test
    fun snackbarsShowTheMessageAndRunTheirAction() {
        val presenter = presenter()
        // Resource-id form with no action; the text is searched for in the activity's window, not
        // in a dialog.
        presenter.showSnackBar(android.R.string.copy, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(views(activity.window.decorView).any { it is TextView && it.text == activity.getString(android.R.string.copy) })

        var undone = false
        presenter.showSnackBar("Row deleted", "Undo", { undone = true }, null, true)
        shadowOf(Looper.getMainLooper()).idle()
        // single throws unless exactly one button reads "Undo".
        views(activity.window.decorView).filterIsInstance<Button>().single { it.text == "Undo" }.performClick()
        assertTrue(undone)
    }
}
