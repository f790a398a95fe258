/*
 * Opens editors one after another in a single test process and checks that what one left behind
 * does not break the next. The first test goes into a Docs editor's footnote settings, closes it,
 * then opens a spreadsheet and expects the image entry on the last tab of its insert dialog. The
 * second rotates a Docs editor to landscape and then grants editing through the view mode subject,
 * expecting the edit button.
 */
package lib.editors.gbase

import android.content.res.Configuration
import android.view.View
import com.google.android.material.tabs.TabLayout
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.composeTexts
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.tapNode
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gcells.CellsScreen
import lib.editors.gdocs.DOCX_TYPE
import lib.editors.gdocs.closeEditor
import lib.editors.gdocs.openInEditor
import lib.editors.gdocs.shownFragments
import lib.editors.gdocs.ui.fragments.docs.editor.add.DocsSettingsFootnoteFragment
import lib.editors.gdocs.ui.fragments.docs.settings.DocsSettings
import lib.editors.gdocs.writeDocx
import lib.toolkit.base.managers.utils.EditType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Editors opened one after the other in one app process, as the host opens documents. */
@RunWith(RobolectricTestRunner::class)
class TwoEditorsTest : CellsScreen() {

    @Test
    fun aSpreadsheetOpenedAfterADocumentWasLeftShowsItsInsertMenu() {
        val docs = openInEditor(context, writeDocx(context, "first.docx"), DOCX_TYPE)
        editAsLicensed()
        docs.get().window.decorView.tapNode(tag = TestTags.TopBar.action("Settings"))
        // Exactly one DocsSettings must be shown; its footnotes entry is clicked through its
        // semantics action.
        docs.get().shownFragments().filterIsInstance<DocsSettings>().single().requireView()
            .clickNode(context.getString(lib.editors.gdocs.R.string.docs_settings_footnotes))
        // The footnote screen must open, so the Docs editor is left with that screen in its
        // fragments before it closes.
        assertTrue(docs.get().shownFragments().any { it is DocsSettingsFootnoteFragment })
        closeEditor(docs)

        // openXlsx and showAddDialog come from CellsScreen, which this class extends.
        openXlsx().showAddDialog()
        idle()
        // The insert dialog's tab layout must be the only TabLayout on any window root; its last
        // tab is the one expected to offer image insertion.
        roots().flatMap { views(it) }.filterIsInstance<TabLayout>().single().let { it.getTabAt(it.tabCount - 1)!!.select() }
        idle()
        assertTrue(context.getString(R.string.settings_add_image_title) in roots().flatMap { it.composeTexts() })
    }

    @Test
    fun aDocumentTurnedSidewaysStillOffersEditingOnceLicensed() {
        val docs = openInEditor(context, writeDocx(context, "turned.docx"), DOCX_TYPE)
        // The rotation is applied before editing is granted, so the button is checked after the
        // configuration change.
        docs.configurationChange(Configuration(context.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        idle()
        // A licensed editor opens in its read-only first view, the pencil button shown.
        GlobalContext.get().get<ViewModeSubject>().init(EditType.Edit(), EditAccess.None, EditorType.Docs)
        idle()
        // The button is looked up on the activity the controller holds after the change and must
        // be visible.
        assertEquals(View.VISIBLE, docs.get().findViewById<View>(lib.editors.gdocs.R.id.editModeFloatingActionButton)!!.visibility)
        closeEditor(docs)
    }
}
