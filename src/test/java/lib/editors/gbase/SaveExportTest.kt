package lib.editors.gbase

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.files.DocumentFormat
import app.files.UiEvent
import app.util.IoRoutines
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.dialogs.DialogConfig
import lib.editors.gbase.utils.DocumentLifecycleManager
import lib.editors.gbase.utils.EditorInitParams
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.mvvm.base.DocsViewModel
import lib.toolkit.base.managers.utils.EditType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class SaveExportTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()


    @Test
    fun exportWritesTheAskedFormatAndClosingWithChangesAsksToSaveThenSaves() {
        val koin = startDocsKoin()
        val file = File(context.filesDir, "report.docx").apply { writeText("original") }
        val (viewModel, events) = openForEditing(koin, Uri.fromFile(file))

        // Export as ODT: the core writes its copy, the converter turns it into report.odt.
        viewModel.export(DocumentFormat.Odt)
        idleUntil("export") { events.any { it is BaseEditorEvent.ShowExportActivity } }
        val exported = NativeCore.callsOf("X2t.convertFile").last().args[1] as String
        assertTrue(exported, exported.endsWith("/report.odt") && File(exported).isFile)
        assertEquals(NativeCore.callsOf("CoreExtBase.saveToFile").last().args[0], NativeCore.callsOf("X2t.convertFile").last().args[0])

        // Closing after a change in an editable view (as a licensed editor has it) asks to save.
        val converter = koin.get<DocumentConverter>()
        val lifecycle = lifecycleManager(koin, events)
        lifecycle.notifyModified(true)
        assertTrue(lifecycle.onBackPressedAction())
        val question = events.filterIsInstance<BaseEditorEvent.ShowDialog>().map { it.config }.filterIsInstance<DialogConfig.Question>().last()
        assertEquals("TAG_SAVE_DIALOG", question.tag)
        assertTrue(question.question!!, question.question!!.contains("report.docx"))

        // Yes: the core's bin (its edits) is converted back to DOCX over the opened file, then the editor finishes.
        File(converter.convertToResult!!.to!!).writeText("edited")
        lifecycle.isSave = true
        lifecycle.saveFile()
        idleUntil("finish") { events.any { it is BaseEditorEvent.FinishPrepared } }
        assertTrue(NativeCore.callsOf("X2t.convertFile").last().args[1].toString().endsWith("/report.docx"))
        assertEquals("edited", file.readText())
        assertEquals(BaseEditorEvent.FinishPrepared(Uri.fromFile(file), true), events.last { it is BaseEditorEvent.FinishPrepared })
    }

    @Test
    fun aSaveThatCannotBeWrittenBackKeepsTheEditorOpen() {
        val koin = startDocsKoin()
        // A document handed over by another app: it can be read, but nothing takes the saved copy back.
        val uri = Uri.parse("content://other.app/notes.docx")
        shadowOf(context.contentResolver).registerInputStream(uri, "original".byteInputStream())
        val (_, events) = openForEditing(koin, uri)
        val lifecycle = lifecycleManager(koin, events)
        lifecycle.notifyModified(true)

        lifecycle.saveFile()
        val message = context.getString(R.string.error_write_export)
        idleUntil("message") { events.any { it is BaseEditorEvent.ShowEditorMessage && it.message == message } }
        // The edits are not saved, so the editor stays open and Back asks to save again.
        assertTrue(events.none { it is BaseEditorEvent.FinishPrepared })
        assertTrue(lifecycle.onBackPressedAction())
        assertEquals("TAG_SAVE_DIALOG", events.filterIsInstance<BaseEditorEvent.ShowDialog>().map { it.config }.filterIsInstance<DialogConfig.Question>().last().tag)
    }

    @Test
    fun aSaveTheCoreCannotWriteHidesTheWaitingDialog() {
        val koin = startDocsKoin()
        val file = File(context.filesDir, "letter.docx").apply { writeText("original") }
        val (_, events) = openForEditing(koin, Uri.fromFile(file))
        val converter = koin.get<DocumentConverter>()
        val lifecycle = lifecycleManager(koin, events)
        lifecycle.notifyModified(true)
        // The core has the converted copy open and answers the save with false: its working folder is gone, a file stands in its place.
        NativeCore.openedPath = converter.convertToResult!!.to
        File(converter.convertToResult!!.outputFolder!!).apply { deleteRecursively(); writeText("") }

        lifecycle.saveFile()
        val message = context.getString(R.string.error_save_file)
        idleUntil("message") { events.any { it is BaseEditorEvent.ShowEditorMessage && it.message == message } }
        assertTrue(events.last { it is BaseEditorEvent.ShowDialog || it is BaseEditorEvent.HideDialog } is BaseEditorEvent.HideDialog)
        assertTrue(lifecycle.onBackPressedAction())
    }

    @Test
    fun anExportTheConverterCannotReadHidesTheWaitingDialog() {
        val koin = startDocsKoin()
        val file = File(context.filesDir, "plan.docx").apply { writeText("original") }
        val (viewModel, events) = openForEditing(koin, Uri.fromFile(file))
        // The core has the converted copy open, and that copy is a damaged compound file, which the converter cannot read.
        NativeCore.openedPath = File(koin.get<DocumentConverter>().convertToResult!!.to!!).apply { writeBytes(DAMAGED_COMPOUND_FILE) }.path

        viewModel.export(DocumentFormat.Odt)
        val message = context.getString(R.string.error_export)
        idleUntil("message") { events.any { it is BaseEditorEvent.ShowEditorMessage && it.message == message } }
        assertTrue(events.last { it is BaseEditorEvent.ShowDialog || it is BaseEditorEvent.HideDialog } is BaseEditorEvent.HideDialog)
    }

    @Test
    fun savingAnOdtTheConverterCannotReadShowsTheExportError() {
        val koin = startDocsKoin()
        val file = File(context.filesDir, "draft.odt").apply { writeText("original") }
        val (viewModel, events) = openForEditing(koin, Uri.fromFile(file))
        NativeCore.openedPath = File(koin.get<DocumentConverter>().convertToResult!!.to!!).apply { writeBytes(DAMAGED_COMPOUND_FILE) }.path

        // An ODT is saved as a DOCX export into the root folder.
        viewModel.saveFile()
        val message = context.getString(R.string.error_export)
        idleUntil("message") { events.any { it is BaseEditorEvent.ShowEditorMessage && it.message == message } }
    }

    @Test
    fun printAsksTheCoreForAPdfAndHandsItToThePrinter() {
        val koin = startDocsKoin()
        val file = File(context.filesDir, "minutes.docx").apply { writeText("original") }
        val (viewModel, events) = openForEditing(koin, Uri.fromFile(file))

        viewModel.printDocument()
        idleUntil("print") { events.any { it is BaseEditorEvent.PrintDocument } }
        val print = events.filterIsInstance<BaseEditorEvent.PrintDocument>().single()
        assertEquals("minutes.docx", print.fileName)
        assertTrue(print.path, print.path.endsWith("/minutes.pdf") && File(print.path).readText().startsWith("%PDF"))
        assertEquals(print.path, NativeCore.callsOf("CoreExtBase.saveToPdf").single().args[0])
    }

    /** Opens [uri] for editing in a Docs view model and waits for its conversion. */
    private fun openForEditing(koin: Koin, uri: Uri): Pair<DocsViewModel, MutableList<UiEvent>> {
        val viewModel = koin.get<DocsViewModel>()
        val events = koin.collectEvents(viewModel)
        viewModel.init(EditorInitParams(EditType.Edit(), EditAccess.None, Intent.ACTION_VIEW, uri, null, null))
        idleUntil("conversion") { events.any { it is BaseEditorEvent.ConvertSuccess } }
        return viewModel to events
    }

    /** The save rules of an editable view, whose events go to [events] and whose internal events reach the core. */
    private fun lifecycleManager(koin: Koin, events: MutableList<UiEvent>): DocumentLifecycleManager {
        koin.get<ViewModeSubject>().init(EditType.Edit(), EditAccess.None)
        return DocumentLifecycleManager(
            koin.get(), koin.get(), koin.get(), IoRoutines(Dispatchers.IO), koin.get(), koin.get(), koin.get(), CoroutineScope(Dispatchers.Main), koin.get(),
            emitEvent = { events += it; if (it is BaseEditorEvent.SendInternalEvent) koin.get<EventComponent>().sendEvent(it.event) },
            onExport = {},
        )
    }

    private companion object {
        /** The compound-file signature followed by nothing of a compound file. */
        val DAMAGED_COMPOUND_FILE = byteArrayOf(0xD0.toByte(), 0xCF.toByte(), 0x11, 0xE0.toByte(), 0xA1.toByte(), 0xB1.toByte(), 0x1A, 0xE1.toByte()) + ByteArray(504)
    }
}
