package dialogs

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import commondialog.CommonDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private val events = mutableListOf<String>()
    private val listener = object : CommonDialogFragment.DialogListener {
        override fun onAcceptClick(button: CommonDialogFragment.DialogButton?, value: String?, tag: String?) { events += "accept $button $value $tag" }
        override fun onCancelClick(button: CommonDialogFragment.DialogButton?, tag: String?) { events += "cancel $button $tag" }
        override fun onCloseCommonDialog() {}
    }

    private fun presenter(): DialogPresenter {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return DialogPresenter().apply {
            attachActivity(activity)
            activity.lifecycle.addObserver(this)
            addDialogListener(listener)
        }
    }

    private fun shown(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun editDialogHandsTheEnteredTextToTheListener() {
        presenter().showEditDialog("Rename", "old", null, "rename", null, null, false, null, null, null, "")
        val dialog = shown()
        val field = generateSequence(listOf(dialog.window!!.decorView)) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<EditText>().single()
        assertEquals("old", field.text.toString())
        field.setText("Q3 report")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("accept EDIT Q3 report rename"), events)
    }

    @Test
    fun questionAndInfoDialogsReportTheirButtons() {
        val presenter = presenter()
        presenter.showQuestionDialog("Save?", "Keep changes", "Save", "Discard", "close", false)
        shown().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        presenter.showInfoDialog("Done", "Saved", null, "info")
        shown().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("cancel QUESTION close", "accept INFO null info"), events)
    }
}
