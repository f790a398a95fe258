/*
 * Checks the spreadsheet cell-format screens: borders, cell styles, text orientation and currency
 * formats. Each test opens the cell panel with openCellPanel, sometimes with a cell whose
 * properties are preset. It moves between screens by clicking their visible strings and reads the
 * last CellInfo the editor sent through sentCellInfo. Selection marks in the Compose screens are
 * found through the semantics tree. selectedRows walks every Compose root and keeps clickable
 * nodes that a given predicate accepts, returning their text; nodesOf flattens the tree and
 * painters counts painter modifiers.
 */
package lib.editors.gcells

import android.view.View
import android.widget.ImageButton
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cells.resources.StringIds
import app.cells.resources.ViewIds
import app.localization.CellFormat
import com.google.android.material.appbar.MaterialToolbar
import lib.editors.base.data.Image
import lib.editors.base.data.StyleImage
import lib.editors.cells.view.CellJniCallbacks
import lib.editors.gbase.R
import lib.editors.gcells.ui.activities.CellsActivity
import lib.editors.gcells.ui.fragments.cells.editor.StyleListFragment
import lib.editors.gcells.ui.fragments.cells.editor.color.BorderColorFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CellsFormatTest : CellsScreen() {

    /**
     * Looks one level down, in the child fragment managers of the activity's fragments, and
     * requires exactly one match.
     */
    private inline fun <reified T : Fragment> CellsActivity.shown(): T =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    /** The back arrow of the property screen titled [title]. */
    private fun back(title: Int) {
        // Among all views of all windows, exactly one shown toolbar must carry the title. Its
        // single ImageButton is the back arrow that gets clicked.
        roots().flatMap { views(it) }.filterIsInstance<MaterialToolbar>().single { it.isShown && it.title == context.getString(title) }
            .let { views(it) }.filterIsInstance<ImageButton>().single().performClick()
        idle()
    }

    @Test
    fun bordersGoToTheCoreWithTheChosenSizeAndColour() {
        val activity = openCellPanel()
        click(context.getString(StringIds.cells_settings_border_style))
        // Chooses the medium size on the size screen, then goes back to the border screen.
        click(context.getString(StringIds.cells_settings_size))
        click(context.getString(StringIds.cells_border_size_medium))
        back(StringIds.cells_settings_size)
        // The border screen shows the size chosen (it reads the chosen border, the core reports no border choice).
        val screen = roots().flatMap { texts(it) }
        assertTrue(screen.toString(), context.getString(StringIds.cells_border_size_medium) in screen)

        click(context.getString(R.string.settings_color))
        // Clicks child 1 of the first RecyclerView in the border colour screen; the test expects
        // that colour's red channel to be 255.
        views(activity.shown<BorderColorFragment2>().requireView())
            .filterIsInstance<RecyclerView>().first().getChildAt(1).performClick()
        idle()
        // Applying the style to all borders is what sends the CellInfo, which must carry both the
        // size and the colour picked earlier.
        click(context.getString(StringIds.cells_settings_border_style_all))
        val borders = sentCellInfo().last().borders!!
        assertEquals("medium", borders.bottom!!.style)
        // The byte is masked with 0xFF to read it unsigned, so a red of 255 stored as byte -1
        // compares equal.
        assertEquals(255, borders.innerH!!.color!!.r.toInt() and 0xFF)
    }

    @Test
    fun aCellStyleChosenGoesToTheCoreAndTheCellsStyleShowsSelected() {
        // A one-pixel image serves as every style preview.
        val image = Image(1, 1, intArrayOf(0))
        val activity = openCellPanel(cell().apply { styleName = "Good" })
        // The style images come tagged for the cells style list. The cell is preset to "Good", the
        // second of the two.
        core.onStyleImages(CellJniCallbacks.STYLE_IMAGE_JNI_CELLS, arrayOf(StyleImage(0, "Normal", image), StyleImage(1, "Good", image)))
        idle()
        click(context.getString(StringIds.cells_settings_cell_style))
        val styles = views(activity.shown<StyleListFragment>().requireView()).filterIsInstance<RecyclerView>().single()
        // Reads the visibility of each row's selectable-image mark. Only the second row, the
        // cell's own style, must be visible.
        val marks = (0 until styles.childCount).map { styles.getChildAt(it).findViewById<View>(ViewIds.selectableImage)!!.visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE), marks)
        styles.getChildAt(0).performClick()
        idle()
        assertEquals("Normal", sentCellInfo().last().styleName)
    }

    @Test
    fun aTextOrientationChosenGoesToTheCoreAndTheCellsAngleShowsSelected() {
        openCellPanel(cell().apply { angle = 90.0 })
        click(context.getString(R.string.settings_text_orientation_title))
        // A row counts as selected when its layout subtree carries exactly two painter modifiers;
        // with an angle of 90, only rotate-up qualifies.
        assertEquals(listOf(context.getString(R.string.settings_text_orientation_rotate_up)), selectedRows { painters(it.layoutInfo as SemanticsInfo) == 2 })
        click(context.getString(R.string.settings_text_orientation_clockwise))
        // Choosing clockwise sends an angle of -45.
        assertEquals(-45.0, sentCellInfo().last().angle)
    }

    @Test
    fun aCurrencyChosenGoesToTheCoreAndTheCellsCurrencyShowsSelected() {
        // Presets the cell to the dollar currency format with number-format type 5.
        openCellPanel(cell().apply { numFormat = CellFormat.Currency.CURRENCY_FORMAT_DOLLAR; numFormatType = 5 })
        click(context.getString(StringIds.cells_settings_format))
        click(context.getString(StringIds.cells_settings_format_currency))
        // The row of the cell's format is highlighted (its background).
        val highlighted = selectedRows { it.layoutInfo.parentInfo!!.getModifierInfo().any { m -> m.modifier.javaClass.simpleName == "BackgroundElement" } }
        assertEquals(context.getString(StringIds.cells_format_dollar_title), highlighted.first())
        click(context.getString(StringIds.cells_format_euro_title))
        val format = sentCellInfo().last()
        assertEquals(CellFormat.Currency.CURRENCY_FORMAT_EURO, format.numFormat)
        // Choosing euro changes the format string and keeps the type at 5.
        assertEquals(5, format.numFormatType)
    }

    /** The texts of the clickable rows on screen that show as selected by [isSelected]'s mark. */
    private fun selectedRows(isSelected: (SemanticsNode) -> Boolean): List<String> = roots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { v ->
        nodesOf(v.semanticsOwner.rootSemanticsNode).filter { it.config.contains(SemanticsActions.OnClick) && isSelected(it) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    /**
     * Pre-order, depth first: each node comes before its children.
     */
    private fun nodesOf(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodesOf(it) }

    /**
     * Recurses through child layouts, so a painter anywhere below the row counts toward the total.
     */
    private fun painters(info: SemanticsInfo): Int =
        info.getModifierInfo().count { it.modifier.javaClass.simpleName == "PainterElement" } + info.childrenInfo.sumOf { painters(it) }
}
