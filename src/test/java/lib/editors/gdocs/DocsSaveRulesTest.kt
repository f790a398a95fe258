/*
 * Robolectric tests for what happens on closing or protecting a document. backWithChangesAndSave
 * marks the document as modified, presses Back, reads the save question's message and answers Yes,
 * then idles repeatedly so the conversion finishes. The tests then check the path passed to
 * X2t.convertFile, the file written to the cache directory, and whether the activity finished and
 * what result it set. Form documents get a second question about saving as PDF. Each test opens
 * and closes its own editor, and the view mode is read from the shared ViewModeSubject.
 */
package lib.editors.gdocs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import java.io.File
import lib.editors.base.cvalue.CValue
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gdocs.ui.activities.DocsActivity
import lib.toolkit.base.managers.utils.EditType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsSaveRulesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun viewModes() = GlobalContext.get().get<ViewModeSubject>()

    /** The core reports an edit, the user presses Back and answers Yes to the save question. */
    private fun backWithChangesAndSave(activity: DocsActivity): String {
        // Without a reported modification, Back would ask no question and there would be no dialog
        // to answer.
        NativeCore.callbacks.onDocumentModify(true)
        idleEditor()
        activity.onBackPressed()
        idleEditor()
        // The save question must be the latest dialog; the cast fails if it is some other kind of
        // dialog.
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        val text = question.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString()
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles five times so that work posted by earlier save steps also runs before the caller
        // checks the results.
        repeat(5) { idleEditor() }
        return text
    }

    @Test
    fun anOdtEditedAndClosedIsSavedAsDocxAfterTheFirstBackEndsEditing() {
        // The file only needs to exist under an .odt name; its contents are a placeholder for the
        // stubbed core.
        val odt = File(context.cacheDir, "minutes.odt").apply { writeText("odt") }
        val controller = openInEditor(context, odt, "application/vnd.oasis.opendocument.text")
        val activity = controller.get()
        // A licensed editor opens a document in its read-only first view, the pencil button shown.
        viewModes().init(EditType.Edit(), EditAccess.None, EditorType.Docs)
        idleEditor()
        val pencil = activity.findViewById<View>(R.id.editModeFloatingActionButton)!!
        assertEquals(View.VISIBLE, pencil.visibility)
        pencil.performClick()
        idleEditor()
        // After the pencil is tapped, editing is unrestricted.
        assertEquals(EditAccess.None, viewModes().currentOrDefault.editAccess)

        // The first Back only leaves editing.
        activity.onBackPressed()
        idleEditor()
        // The first Back only drops to read-only access and does not close the activity.
        assertEquals(EditAccess.ReadOnly, viewModes().currentOrDefault.editAccess)
        assertTrue(!activity.isFinishing)

        val question = backWithChangesAndSave(activity)
        // The question already names the file as minutes.docx, so the ODT is saved under a DOCX
        // name.
        assertEquals(context.getString(lib.editors.gbase.R.string.editors_dialog_save, "minutes.docx"), question)
        // The second argument of the conversion call is the output path.
        val docx = NativeCore.callsOf("X2t.convertFile").last().args[1].toString()
        assertTrue(docx, docx.endsWith("/minutes.docx"))
        assertTrue(activity.isFinishing)
        // The finished activity hands the saved DOCX back through its result intent.
        assertTrue(shadowOf(activity).resultIntent.data.toString().endsWith("minutes.docx"))
        closeEditor(controller)
    }

    @Test
    fun aFilledFormPdfIsSavedAsPdfOverItself() {
        val controller = openFormPdf(context)
        val activity = controller.get()
        val pdf = File(context.cacheDir, "application.pdf")
        // The Fill edit type is the mode in which the form PDF is filled in.
        viewModes().init(EditType.Fill(), EditAccess.None, EditorType.Docs)
        idleEditor()

        backWithChangesAndSave(activity)
        assertEquals("", NativeCore.callsOf("CoreExtBase.saveToFile").last().args[0])
        assertTrue(NativeCore.callsOf("X2t.convertFile").last().args[1].toString().endsWith(".pdf"))
        // ISO-8859-1 maps every byte to one character, so the binary file can be read as text to
        // check its %PDF header.
        assertTrue(pdf.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        closeEditor(controller)
    }

    @Test
    fun aFormEditedAndClosedIsSavedAsPdfWhenTheUserSaysSo() {
        val controller = openInEditor(context, writeDocx(context, "order.docxf"), DOCXF_TYPE)
        val activity = controller.get()
        editAsLicensed()

        backWithChangesAndSave(activity)
        // For a form, saving is followed by a second question that offers PDF.
        val asPdf = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(lib.editors.gbase.R.string.editors_dialog_save_as, "PDF"),
            asPdf.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
        asPdf.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(5) { idleEditor() }
        assertTrue(NativeCore.callsOf("X2t.convertFile").last().args[1].toString().endsWith("/order.pdf"))
        assertTrue(File(context.cacheDir, "order.pdf").isFile)
        assertTrue(activity.isFinishing)
        closeEditor(controller)
    }

    @Test
    fun aFormNotSavedAsPdfIsSavedInItsOwnFormat() {
        val controller = openInEditor(context, writeDocx(context, "order.docxf"), DOCXF_TYPE)
        editAsLicensed()
        backWithChangesAndSave(controller.get())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        repeat(5) { idleEditor() }
        assertTrue(NativeCore.callsOf("X2t.convertFile").last().args[1].toString().endsWith("/order.docxf"))
        closeEditor(controller)
    }

    @Test
    fun protectingTheDocumentShowsItsMessage() {
        val controller = openInEditor(context, writeDocx(context, "contract.docx"), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        val activity = controller.get()
        // The stub answers the protection query with a read-only edit type, in the JSON shape the
        // app reads.
        NativeCore.functionAnswers["asc_nativeGetDocumentProtection"] = java.util.function.Function { _ -> """{"result":{"asc_getEditType":${EditAccess.ReadOnly.type}}}""" }
        // The protection event carries a null value; the new state comes from the query answered
        // above.
        assertTrue(NativeCore.fireEvent("asc_onChangeDocumentProtection", CValue.createNull()))
        idleEditor()

        assertEquals(EditAccess.ReadOnly, viewModes().currentOrDefault.protection)
        // Besides the view mode's protection changing, the read-only protection message must
        // appear on screen.
        assertTrue(context.getString(R.string.docs_protection_dialog_message_read_only) in screenTexts(activity.window.decorView))
        closeEditor(controller)
    }
}
