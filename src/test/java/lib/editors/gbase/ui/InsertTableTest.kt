/*
 * Checks the path from the core's table style previews to the insert-table event. The test hands
 * two style previews to the JNI callbacks and opens the insert-table screen from the quick panel.
 * It picks the second style, sets 4 columns and 2 rows in the size dialog that follows, and
 * presses OK. It then checks the last InsertTable event sent to the core and that the dialog is no
 * longer added.
 */
package lib.editors.gbase.ui

import lib.editors.gslides.idle
import lib.editors.base.data.Image
import lib.editors.base.data.InsertTable
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.Events
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.gbase.databinding.TableSizeDialogLayoutBinding
import lib.editors.gbase.ui.dialogs.AddTableSizeDialog
import lib.editors.gbase.ui.fragments.base.AddTableFragment
import lib.editors.gbase.utils.testing.TestTags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class InsertTableTest {

    @Test
    fun aTableStyleAndSizeChosenOnScreenAreInsertedByTheCore() {
        val activity = openSlides()
        editAsLicensed()
        // The core reports its table styles, as it does after opening.
        NativeCore.callbacks!!.onStyleImages(BaseJniCallbacks.STYLE_IMAGE_JNI_TABLES,
            arrayOf(StyleImage(0, "Light Style 1", Image(4, 3, IntArray(12) { -1 })), StyleImage(1, "Medium Style 2", Image(4, 3, IntArray(12) { 0xff336699.toInt() }))))
        idle()

        activity.window.decorView.tapNode(tag = TestTags.QuickPanel.button("InsertTable"))
        val screen = activity.bottomScreen() as AddTableFragment
        // Each clickable comes back as a view and node pair. The two reported styles must give
        // exactly two, in the order they were reported.
        val styles = screen.requireView().clickables()
        assertEquals(2, styles.size)
        // The second pair is the Medium Style 2 preview, whose name the insert must carry.
        tap(styles[1].first, styles[1].second)

        // The size dialog: 4 columns, 2 rows, OK.
        val dialog = activity.supportFragmentManager.findFragmentByTag(AddTableSizeDialog.TAG) as AddTableSizeDialog
        val size = TableSizeDialogLayoutBinding.bind(dialog.requireView())
        // The pickers are set directly instead of being scrolled.
        size.columnNumberPickerLayout.numberPicker.value = 4
        size.rowsNumberPickerLayout.numberPicker.value = 2
        size.okButton.performClick()
        idle()

        // Takes the last insert-table event; its payload is args[1].
        val insert = NativeCore.callsOf("CoreExtBase.callEvent").last { it.args[0] == Events.KTEventTypeInsertTable.value }.args[1]
        insert as InsertTable
        assertEquals(listOf("Medium Style 2", 4, 2), listOf(insert.style, insert.columns, insert.rows))
        // Pressing OK must also dismiss the size dialog.
        assertTrue(!dialog.isAdded)
    }
}
