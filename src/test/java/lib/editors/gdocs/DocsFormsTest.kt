package lib.editors.gdocs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.datepicker.MaterialDatePicker
import java.io.File
import lib.editors.base.cvalue.CValue
import lib.editors.gbase.models.enums.c_oAscContentControlSpecificType
import lib.editors.gbase.models.types.CContentControlPr
import lib.editors.gbase.models.types.CSdtCheckBoxPr
import lib.editors.gbase.models.types.CSdtComboBoxPr
import lib.editors.gbase.models.types.CSdtListItem
import lib.editors.gbase.models.types.CSdtTextFormPr
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.di.EventComponent
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.gdocs.ui.activities.DocsActivity
import lib.editors.gdocs.ui.fragments.docs.settings.DocsSettings
import lib.toolkit.base.managers.utils.EditType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.core.NativeCore

/** A PDF with form fields opened for filling, as the file manager starts it (by class, edit type Fill). */
internal fun openFormPdf(context: Context, name: String = "application.pdf"): ActivityController<DocsActivity> {
    val pdf = File(context.cacheDir, name).apply {
        writeText("%PDF-1.7\n1 0 obj << /Type /Catalog /AcroForm << /Fields [] >> >> endobj\n%%EOF\n", Charsets.ISO_8859_1)
    }
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf")
        .setClass(context, DocsActivity::class.java).putExtra("KEY_EDIT_TYPE", EditType.Fill())
    lib.editors.gbase.stopInfiniteAnimations()
    return Robolectric.buildActivity(DocsActivity::class.java, intent).setup().also { idleEditor() }
}

/** The core's focus event on a form field (onFocusContentControlNative), as DocsActivity subscribes to it. */
internal fun focusedField(activity: DocsActivity, field: CContentControlPr) {
    assertTrue(NativeCore.fireEvent("onFocusContentControlNative", field.convertAnnotatedObjectToCValue()))
    idleEditor()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsFormsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The field the user tapped, as the core's focus event hands it to the editor (see focusedField). */
    private fun focus(activity: DocsActivity, field: CContentControlPr) = focusedField(activity, field)

    @Test
    fun listTextAndDateFieldsAndTheFillToolbarReachTheCore() {
        val controller = openFormPdf(context)
        val activity = controller.get()
        val screen = activity.window.decorView
        // As a licensed editor has it for a form to be submitted: filling, with the fill toolbar.
        GlobalContext.get().get<ViewModeSubject>().init(EditType.Fill(), EditAccess.None)
        GlobalContext.get().get<EventComponent>().setFormFillingToolbar(true, false)
        NativeCore.syncAnswers["asc_IsAllRequiredFormsFilled"] = java.util.function.Function { _ -> CValue.fromBoolean(true) }
        idleEditor()
        // The fill toolbar: next and previous field, submit.
        val (bar, down) = findNode(screen) { it.config.getOrNull(SemanticsProperties.TestTag) == TestTags.TopBar.action("FillDown") }!!
        tap(bar, down)
        val (_, up) = findNode(screen) { it.config.getOrNull(SemanticsProperties.TestTag) == TestTags.TopBar.action("FillUp") }!!
        tap(bar, up)
        assertEquals(listOf("[true]", "[false]"), scriptCallJsons("asc_MoveToFillingForm", sync = true))
        val (_, submit) = findNode(screen) { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.TestTag) == null }!!
        tap(bar, submit)
        assertEquals(1, scriptCallJsons("asc_SendForm", sync = false).size)

        // A list field: its items show; the chosen one is selected in that field and the next field is taken.
        NativeCore.calls.clear()
        focus(activity, CContentControlPr(internalId = "country", specificType = c_oAscContentControlSpecificType.DropDownList,
            dropDownListPr = CSdtComboBoxPr(items = listOf(CSdtListItem("France", "FR"), CSdtListItem("Spain", "ES")))))
        val list = ShadowDialog.getLatestDialog()!!.window!!.decorView
        list.clickNode("Spain")
        assertEquals(listOf("[\"Spain\",\"country\"]"), scriptCallJsons("asc_SelectContentControlListItem", sync = true))
        assertEquals(listOf("[true]"), scriptCallJsons("asc_MoveToFillingForm", sync = true))

        // A text field: the keyboard opens for typing into it.
        focus(activity, CContentControlPr(internalId = "name", specificType = c_oAscContentControlSpecificType.None, textFormPr = CSdtTextFormPr(maxCharacters = 12)))
        assertTrue(shadowOf(context.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)

        // A check box: the tap on it (the core's focus on it) ticks it in the core.
        focus(activity, CContentControlPr(internalId = "agree", specificType = c_oAscContentControlSpecificType.CheckBox, checkBoxPr = CSdtCheckBoxPr(checked = false)))
        assertEquals(listOf("[true,\"agree\"]"), scriptCallJsons("asc_SetContentControlCheckBoxChecked", sync = true))

        // A date field: the picker opens; the chosen day goes to that field.
        focus(activity, CContentControlPr(internalId = "birth", specificType = c_oAscContentControlSpecificType.DateTime))
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        picker.requireView().findViewById<android.view.View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        idleEditor()
        assertEquals("birth", org.json.JSONArray(scriptCallJsons("asc_nativeSetContentControlDatePickerDate", sync = true).single()).getString(1))

        // A picture field: an image chosen from the library is put into that field.
        focus(activity, CContentControlPr(internalId = "photo", specificType = c_oAscContentControlSpecificType.Picture))
        ShadowDialog.getLatestDialog()!!.window!!.decorView.clickNode(context.getString(lib.editors.gbase.R.string.settings_add_image_library))
        val png = File(context.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        idleEditor()
        assertEquals(listOf(26003), NativeCore.calls.filter { it.name.endsWith(".callEvent") && it.args[0] == 26003 }.map { it.args[0] })

        // Settings: Clear fields empties every field.
        val (_, settings) = findNode(screen) { it.config.getOrNull(SemanticsProperties.TestTag) == TestTags.TopBar.action("Settings") }!!
        tap(bar, settings)
        activity.shownFragments().filterIsInstance<DocsSettings>().single().requireView().clickNode(context.getString(R.string.forms_clear_fields))
        assertEquals(1, scriptCallJsons("asc_ClearAllSpecialForms", sync = false).size)
        closeEditor(controller)
    }
}
