/*
 * Drives CellsActivity under Robolectric through editing jobs and checks what reaches the stubbed
 * native core. Each test opens the generated workbook with openXlsx and switches to editing with
 * editAsLicensed. It feeds core callbacks such as cell info, fonts, sheets and schemes through
 * core, then clicks views or runs Compose semantics actions, with idle after each step so the
 * looper, GL and Compose settle. Assertions read NativeCore's recorded calls: sent filters
 * CoreExtCells.callEvent by event id, scriptCallJsons reads script calls by name, and callsOf
 * reads any other native entry point. NativeCore.syncAnswers fixes what synchronous core queries
 * return and is set before openXlsx, so the answers hold from the first query.
 */
package lib.editors.gcells

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cells.resources.StringIds
import com.google.android.material.tabs.TabLayout
import java.util.function.Function
import lib.editors.base.cvalue.CValue
import lib.editors.base.data.Color
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.SEEvents
import org.robolectric.Shadows.shadowOf
import lib.editors.cells.data.CellFlag
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.SpreadSheetsContextMenuInfo
import lib.editors.gbase.R
import lib.editors.gbase.models.enums.c_oReadingOrderTypes
import lib.editors.gbase.models.types.CSheetProtection
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.clickables
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.ui.composeTexts
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.findAndReplace
import lib.editors.gbase.ui.fragments.base.AddShapeFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFromLinkFragment
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gcells.ui.activities.CellsActivity
import lib.editors.gcells.ui.fragments.cells.editor.CellEditorFragment
import lib.editors.gcells.ui.fragments.cells.editor.CellsProtectionEditorFragment
import lib.editors.gcells.ui.fragments.cells.editor.add.SortAndFilterFragment
import lib.editors.gcells.ui.fragments.cells.editor.color.TextColorFragment
import lib.editors.gcells.ui.fragments.cells.settings.AboutFragment
import lib.editors.gdocs.scriptCallJsons
import lib.editors.gdocs.shownFragments
import lib.editors.gslides.accept
import lib.editors.gslides.type
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CellsJobsMoreTest : CellsScreen() {

    /**
     * Returns the view of the one shown fragment of type T; single() fails the test when none or
     * more than one is shown, so each call also asserts that the screen is open.
     */
    private inline fun <reified T : Fragment> CellsActivity.shown(): View = shownFragments().filterIsInstance<T>().single().requireView()

    @Test
    fun theContextMenuClearsInsertsHidesShowsAutofillsDeletesAndOpensTheLinkScreen() {
        // The core answers that the fill handle can be used; the AutoFill item is chosen further
        // down.
        NativeCore.syncAnswers["asc_canFillHandle"] = Function { CValue.fromBoolean(true) }
        val activity = openXlsx()
        editAsLicensed()
        // A selected cell with merge 0 is reported before any menu is shown.
        core.onCellInfo(CellInfo(flags = CellFlag(merge = 0)))
        // Each call builds a new SpreadSheetsContextMenuInfo with clear and delete on and a fixed
        // rect, then lets menu switch on more flags, so flags set for one item never carry over to
        // the next.
        fun choose(item: String, menu: SpreadSheetsContextMenuInfo.() -> Unit = {}) {
            core.onSpreadSheetsContextMenuShow(SpreadSheetsContextMenuInfo().apply { clear = true; delete = true; rect = lib.editors.base.data.Rect(40, 120, 160, 150); menu() }, 0)
            idle()
            // Items past the row's width are run as the expanded menu's tap would.
            activity.window.decorView.composeNodes().first { it.second.config.getOrNull(SemanticsProperties.TestTag) == TestTags.ContextMenu.item(item) }
                .second.config[SemanticsActions.OnClick].action!!.invoke()
            // Lets the click's event reach NativeCore's record before the caller asserts on it.
            idle()
        }
        choose("Clear")
        assertEquals(1, sent(SEEvents.KTSEEventTypeContextMenuClearAll.value).size)
        choose("InsertLeft") { insertLeft = true }
        assertEquals(1, sent(SEEvents.KTSEEventTypeContextMenuInsertLeft.value).size)
        // With insertLeft on, the menu acts on columns, and the hide or show choice travels as the
        // event's argument: Hide gives 0 here, Show on rows gives 1 below.
        choose("Hide") { insertLeft = true }
        assertEquals(listOf<Any?>(0), sent(SEEvents.KTSEEventTypeContextMenuShowColumnes.value))
        choose("InsertAbove") { insertAbove = true }
        assertEquals(1, sent(SEEvents.KTSEEventTypeContextMenuInsertTop.value).size)
        choose("Show") { insertAbove = true }
        assertEquals(listOf<Any?>(1), sent(SEEvents.KTSEEventTypeContextMenuShowRows.value))
        choose("AutoFill")
        // AutoFill reaches the core as an asynchronous script call, not as an event.
        assertEquals(1, scriptCallJsons("asc_fillHandleDone", sync = false).size)
        choose("Delete")
        // Delete uses the base Events id, yet it is still read from CoreExtCells.callEvent,
        // because that is what sent filters.
        assertEquals(1, sent(Events.KTEventTypeContextMenuDelete.value).size)
        choose("InsertLink")
        // The link item opens the cell editor screen; shown fails unless exactly one is open.
        activity.shown<CellEditorFragment>()
    }

    @Test
    fun thePanelSetsTheCellsFontTextColourWrappingAndReadingOrder() {
        // An empty object answers the panel's cell-info query.
        NativeCore.syncAnswers["asc_getCellInfo"] = Function { CValue.createObject() }
        val activity = openXlsx()
        editAsLicensed()
        // The font list offers Arial and Carlito; coreReports then selects a cell in Arial, so the
        // first click below opens the list from the current font and the second picks Carlito.
        core.onAvailableFonts(arrayOf("Arial", "Carlito"))
        coreReports()

        activity.openPanel()
        click("Arial")
        click("Carlito")
        // The script call's arguments arrive as one JSON array string.
        assertEquals(listOf("[\"Carlito\"]"), scriptCallJsons("asc_setCellFontName", sync = false))

        // The panel is reopened before each job through hideBottom and showSettingsDialog, so each
        // click starts from its root.
        activity.openPanel()
        click(context.getString(StringIds.cells_settings_text_color))
        // Clicks the first swatch of the first list in the text-colour screen.
        views(activity.shown<TextColorFragment>()).filterIsInstance<RecyclerView>().first().getChildAt(0).performClick()
        idle()
        // r is compared after masking with 0xFF, since a signed byte 255 reads as -1 and -1 and
        // 0xFF gives 255.
        assertEquals(255, sentCellInfo().last().font!!.color!!.r.toInt() and 0xFF)

        activity.openPanel()
        click(context.getString(StringIds.cells_settings_text_format))
        click(context.getString(StringIds.cells_settings_text_format_wrap))
        // Wrapping goes out in a full SetCellInfo, and its flags carry wrapText true.
        assertEquals(true, sentCellInfo().last().flags?.wrapText)
        click(context.getString(R.string.text_direction_title))
        click(context.getString(R.string.text_direction_rtl))
        // The reading order is sent as the enum's value inside a one-element JSON array.
        assertEquals("[${c_oReadingOrderTypes.RTL.value}]", scriptCallJsons("asc_setCellReadingOrder", sync = false).single())
    }

    @Test
    fun settingsProtectTheWorkbookSetTheFormulaLanguageAndShowAbout() {
        NativeCore.syncAnswers["asc_getLocale"] = Function { CValue.fromInt(1033) }
        NativeCore.syncAnswers["asc_getCellInfo"] = Function { CValue.createObject() }
        // Graphic object properties answer with an empty array.
        NativeCore.syncAnswers["getGraphicObjectProps"] = Function { CValue.createArray(0) }
        val activity = openXlsx()
        editAsLicensed()

        // An empty Rect is passed as the anchor for the settings screen.
        activity.showSettingsFragment(Rect())
        idle()
        click(context.getString(R.string.context_settings_main_about))
        val about = activity.shown<AboutFragment>().composeTexts()
        // The failure message is the About screen's text list; the screen must show the header and
        // a line starting with Version.
        assertTrue(about.toString(), context.getString(StringIds.cells_about_header) in about && about.any { it.startsWith("Version") })
        // Each job closes the settings dialog and opens it again, so every path starts at the
        // settings root.
        activity.closeFragmentDialog()
        idle()
        activity.showSettingsFragment(Rect())
        idle()
        click(context.getString(StringIds.context_region_setting))
        click(context.getString(R.string.language_english))
        click(context.getString(R.string.language_catalan))
        // The last GetFormulas payload is parsed as JSON, and its LocalizeCode must follow the
        // language that was picked.
        val formulas = org.json.JSONObject(sent(SEEvents.KTSEEventTypeGetFormulas.value).last().toString())
        assertEquals("ca", formulas.getString("LocalizeCode"))

        activity.closeFragmentDialog()
        idle()
        activity.showSettingsFragment(Rect())
        idle()
        click(context.getString(R.string.context_protection_title))
        click(context.getString(R.string.context_protection_protect_workbook))
        // Every Compose node in every window is collected and deduplicated by semantics id, so
        // that no node is typed into twice; each node that accepts SetText gets the same password.
        roots().flatMap { views(it) }.flatMap { it.composeNodes() }.distinctBy { it.second.id }.map { it.second }
            .filter { it.config.contains(SemanticsActions.SetText) }
            .forEach { it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("s3cret")) }
        idle()
        activity.shown<CellsProtectionEditorFragment>().accept()
        idle()
        // Workbook protection goes through a synchronous call; args[1] holds its argument array,
        // which is joined into text to look for the typed password.
        val set = NativeCore.callsOf("Native.callFunctionSync").last { it.args[0] == "asc_setProtectedWorkbook" }
        val args = (set.args[1] as Array<*>).joinToString()
        assertTrue(args, args.contains("s3cret"))
    }

    @Test
    fun theInsertScreenSortsAndInsertsAFunctionFromItsFormulaTabAShapeAndAnImageFromTheGalleryAndByLink() {
        val activity = openXlsx()
        editAsLicensed()
        // A sheet change is reported before the insert screen is used.
        activity.onChangeSheet()
        // Reopens the insert dialog each time and selects tab i of the only TabLayout across all
        // windows.
        fun tab(i: Int) {
            activity.showAddDialog()
            idle()
            roots().flatMap { views(it) }.filterIsInstance<TabLayout>().single().getTabAt(i)!!.select()
            idle()
        }
        tab(1)
        // The formula tab lists the popular functions.
        click("MAX")
        // Each asc_insertInCell call's first JSON argument is the inserted function's name.
        assertEquals(listOf("MAX"), scriptCallJsons("asc_insertInCell", sync = false).map { org.json.JSONArray(it).getString(0) })

        tab(2)
        // Runs the click action of the first clickable node in the shapes screen.
        activity.shown<AddShapeFragment>().clickables().first().second.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // Shape insertion is counted on the base event channel, not the cells channel that sent
        // reads.
        assertEquals(1, NativeCore.callsOf("CoreExtBase.callEvent").count { it.args[0] == Events.KTEventTypeInsertShape.value })

        tab(3)
        click(context.getString(StringIds.cells_add_sort_and_filter))
        // Runs the first clickable action of the sort-and-filter screen, which must send exactly
        // one sort/filter event.
        activity.shown<SortAndFilterFragment>().clickables().first().second.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(1, sent(SEEvents.KTSEEventTypeColumnSortFilter.value).size)

        tab(3)
        click(context.getString(R.string.settings_add_image_title))
        click(context.getString(R.string.settings_add_image_library))
        // Robolectric records the gallery picker the activity started, and the test answers it
        // with a file URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        // A few bytes are written to the cache, so the inserted data can be compared byte for
        // byte.
        val image = java.io.File(context.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(image)))
        // Image inserts are gathered from both the base and the cells event channels.
        val inserted = { (NativeCore.callsOf("CoreExtBase.callEvent") + NativeCore.callsOf("CoreExtCells.callEvent")).filter { it.args[0] == Events.KTEventTypeInsertImage.value } }
        // The file is read and inserted asynchronously, so the test idles until the event shows
        // up.
        lib.editors.gbase.idleUntil("the image inserted") { inserted().isNotEmpty() }
        assertTrue((inserted().single().args[1] as lib.editors.base.data.InsertImage).binaryData.contentEquals(image.readBytes()))
        // The image screen must close before the next tab is opened, otherwise shown would find
        // stale fragments.
        lib.editors.gbase.idleUntil("the image screen closed") { activity.shownFragments().none { it is AddImageFragment } }

        tab(3)
        click(context.getString(R.string.settings_add_image_title))
        click(context.getString(R.string.settings_add_image_link))
        val linked = java.io.File(context.cacheDir, "linked.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 9, 8, 7)) }
        // The file's URI is typed as the link and the insert button is tapped by its title.
        activity.shown<AddImageFromLinkFragment>().apply { type(linked.toURI().toString()); clickNode(context.getString(R.string.settings_add_image_link_button_title)) }
        // The count is 2 because the gallery insert above is still in the record.
        lib.editors.gbase.idleUntil("the linked image inserted") { inserted().size == 2 }
        assertArrayEquals(linked.readBytes(), (inserted().last().args[1] as lib.editors.base.data.InsertImage).binaryData)
    }

    @Test
    fun textFoundAndReplacedFromTheSettingsSearchReachesTheCore() {
        val activity = openXlsx()
        editAsLicensed()
        activity.showSettingsFragment(Rect())
        idle()
        click(context.getString(R.string.dialog_search_find_and_replace))
        // A replacement typed: the replace button shows; tapped, the core replaces the found text.
        activity.window.decorView.findAndReplace("plan", "goal").second.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // Exactly one asynchronous asc_replaceText call is expected, and its argument array holds
        // a single options CValue.
        val options = (NativeCore.callsOf("Native.callFunction").single { it.args[0] == "asc_replaceText" }.args[1] as Array<*>).single() as CValue
        // isReplaceAll reads "false" because the single replace button was tapped, not
        // replace-all.
        assertEquals(listOf("plan", "goal", "false"), listOf("findWhat", "replaceWith", "isReplaceAll").map { options.getProperty(it).toString() })
    }

    @Test
    fun rightToLeftAndAColourSchemePickedInSpreadsheetSettingsGoToTheCore() {
        // The sheet reads right to left, in the core's own keys: the switch turns it off.
        NativeCore.syncAnswers["asc_getSheetViewSettings"] = Function { CValue.createObject().apply { setProperty("RightToLeft", CValue.fromBoolean(true)) } }
        val activity = openXlsx()
        editAsLicensed()
        // Three schemes named Scheme 0 to Scheme 2 are reported, each with 12 colours that differ
        // in the byte taken from their index.
        core.onColorSchemes(Array(3) { SColorScheme("Scheme $it", Array(12) { c -> Color(1, 0, -1, false, c.toByte(), 0, 0, -1, null) }) })
        idle()
        activity.showSettingsFragment(Rect())
        idle()
        click(context.getString(StringIds.cells_spreadsheet_settings))
        click(context.getString(StringIds.cells_sheet_right_to_left))
        // The core reported RightToLeft true, so flipping the switch sends false.
        assertEquals(listOf("[false]"), scriptCallJsons("asc_setRightToLeft", sync = false))
        click(context.getString(R.string.settings_color_schemes))
        click("Scheme 2")
        // Scheme 2 is the third entry, and the event carries its index, 2.
        assertEquals(2, NativeCore.callsOf("CoreExtBase.callEvent").last { it.args[0] == Events.KTEventTypeChangeColorSchemes.value }.args[1])
    }

    @Test
    fun theProtectedSheetsTabMenuUnprotectsItInTheCoreAndSaysSo() {
        // A sheet protected without a password, until the core is asked to set its protection.
        val unprotected = { NativeCore.callsOf("Native.callFunctionSync").any { it.args[0] == "asc_setProtectedSheet" } }
        // Both protection answers flip as soon as any asc_setProtectedSheet call is recorded, so
        // the screen reads the sheet as unprotected after the menu action.
        NativeCore.syncAnswers["asc_isProtectedSheet"] = Function { CValue.fromBoolean(!unprotected()) }
        NativeCore.syncAnswers["asc_getProtectedSheet"] = Function { CSheetProtection(sheet = !unprotected()).cValue }
        val activity = openXlsx()
        editAsLicensed()
        activity.onChangeSheet()
        core.onSheets(arrayOf(lib.editors.cells.data.Sheet(name = "Sales", index = 0, id = "1", isHidden = false, isActive = true)))
        idle()
        // The sheet tab is the parent of the sheet's label view inside the sheet list.
        val tab = views(activity.findViewById(app.cells.resources.ViewIds.cellsSheetList)!!).first { it.id == app.cells.resources.ViewIds.sheetLabel }.parent as View
        lib.editors.gslides.tap(tab, 5f, 5f)
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().menu
        // Picks the Unprotect item by its title and runs it as a tap would.
        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == context.getString(R.string.context_protection_unprotect_sheet) }.itemId, 0)
        idle()
        assertTrue(unprotected())
        // The screen must show the protection-off notice.
        assertTrue(texts(activity.window.decorView).contains(context.getString(R.string.context_protection_turn_off)))
    }
}
