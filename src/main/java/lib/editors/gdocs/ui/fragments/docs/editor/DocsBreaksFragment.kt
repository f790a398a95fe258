/*
 * Builds a screen for inserting breaks into the document. The page break and column break rows
 * each call one editor function by name. Below them, one checkbox row is drawn for each entry in
 * the sections map, and each row passes its break type's integer value to onClick. Every tap sends
 * its command and then dismisses the fragment. The companion object creates the fragment, and show
 * pushes a fullscreen instance into fragmentContainer.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import app.ui.ListItemCheckbox
import app.ui.NestedColumn
import app.ui.stepperIcon
import app.ui.TitledItem
import app.util.withArguments as putArgs
import app.util.performTransaction as showFragment
import lib.editors.base.cvalue.callJs
import lib.editors.base.data.FunctionObject
import lib.editors.gbase.models.enums.c_oAscSectionBreakType
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gdocs.R
import lib.editors.resources.R.drawable

class DocsBreaksFragment : BaseComposeSettingsFragment(R.string.docs_add_other_breaks) {

    @Composable
    override fun ComposeContent() {
        BreaksScreen()
    }

    @Composable
    private fun BreaksScreen() {
        NestedColumn(
            Modifier
                .background(
                    MaterialTheme.colors.surface
                )
        ) {

            TitledItem(
                title = R.string.docs_add_other_page_break,
                icon = drawable.gd_ic_docs_page_break,
                showDivider = false
            ) {
                // Calls the editor's page break function by its string name, then dismisses the
                // screen straight after the command.
                FunctionObject.call("put_AddPageBreak")
                dismiss()
            }

            TitledItem(
                title = R.string.docs_add_other_column_break,
                icon = drawable.gd_ic_column_break,
                showDivider = false
            ) {
                // Same pattern as the page break row, but calls the column break function.
                FunctionObject.call("put_AddColumnBreak")
                dismiss()
            }
            stepperIcon(
                icon = R.string.docs_add_other_section_break
            )
            // mapOf keeps insertion order, so the rows appear as next page, continuous, even page,
            // odd page, and each click passes that entry's type value.
            sections.forEach { sectionBreak ->
                ListItemCheckbox(
                    title = stringResource(sectionBreak.key),
                    onClick = { onClick(sectionBreak.value) }
                )
            }
        }
    }

    /**
     * Shared by every section row: it passes the numeric break type to the add_SectionBreak script
     * function, then closes the screen.
     */
    private fun onClick(section: Int) {
        callJs("add_SectionBreak", section)
        dismiss()
    }

    companion object {

        private const val KEY_INCLUDE_PAGE_BREAK = "include_page_break"

        val TAG: String = DocsBreaksFragment::class.java.simpleName

        fun newInstance() = DocsBreaksFragment()

        /**
         * Stores includePageBreak under KEY_INCLUDE_PAGE_BREAK in the arguments and uses false
         * when no value is given.
         */
        fun newInstanceFromRibbon(includePageBreak: Boolean = false) =
            DocsBreaksFragment()
                .putArgs(
                    KEY_INCLUDE_PAGE_BREAK to includePageBreak
                )

        /**
         * Does nothing when manager is null; otherwise it marks a new instance with key_fullscreen
         * = true and shows it in fragmentContainer under TAG.
         */
        fun show(manager: FragmentManager?) {
            manager?.showFragment(
                newInstance().putArgs(
                    "key_fullscreen" to true
                ),
                R.id.fragmentContainer,
                TAG,
                true
            )
        }

        // Section break title resource to its break type, in display order
        private val sections = mapOf(
            R.string.docs_add_section_break_next_page to c_oAscSectionBreakType.NextPage.value,
            R.string.docs_add_section_break_continuous_page to c_oAscSectionBreakType.Continuous.value,
            R.string.docs_add_section_break_even_page to c_oAscSectionBreakType.EvenPage.value,
            R.string.docs_add_section_break_odd_page to c_oAscSectionBreakType.OddPage.value,
        )
    }
}
