/*
 * Checks opening a password-protected DOCX and a damaged one in the docs editor. protectedFile
 * writes a one-entry zip package and has X2t convert it with the password "secret". open starts a
 * DocsViewModel from Koin on a file and collects its events. The first test answers the password
 * dialog wrongly and then rightly. It expects a second dialog carrying an error, then a conversion
 * that passes the password to X2t and yields the original package bytes. The second test truncates
 * the protected file and expects only the converter-failure message.
 */
package lib.editors.gbase

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.files.UiEvent
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.ui.dialogs.DialogConfig
import lib.editors.gbase.utils.EditorInitParams
import lib.editors.gdocs.mvvm.base.DocsViewModel
import lib.toolkit.base.managers.utils.EditType
import lib.x2t.X2t
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class OpenErrorsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This is a minimal zip holding only word/document.xml. Its bytes are also the reference the
     * decrypted result is compared with.
     */
    private val pack = java.io.ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry("word/document.xml")); it.write("<w:document/>".toByteArray()) }
    }.toByteArray()

    /** A DOCX saved with a password, as the converter saves a protected document. */
    private fun protectedFile(name: String): File {
        // The unprotected copy is rewritten in the cache on every call, so earlier tests cannot
        // change it.
        val plain = File(context.cacheDir, "plain.docx").apply { writeBytes(pack) }
        // Asserting success here makes a broken fixture fail at this point rather than inside the
        // editor.
        return File(context.filesDir, name).also { assertTrue(X2t.convert(plain.path, it.path, context.cacheDir.path, password = "secret").isSuccess) }
    }

    private fun open(file: File): Pair<DocsViewModel, MutableList<UiEvent>> {
        val koin = startDocsKoin()
        val viewModel = koin.get<DocsViewModel>()
        val events = koin.collectEvents(viewModel)
        // The file is opened for editing with EditAccess.None through ACTION_VIEW and the file's
        // URI.
        viewModel.init(EditorInitParams(EditType.Edit(), EditAccess.None, Intent.ACTION_VIEW, Uri.fromFile(file), null, null))
        return viewModel to events
    }

    /**
     * Keeps only the password dialogs among the shown dialogs, in the order they were emitted.
     */
    private fun List<UiEvent>.passwordDialogs() =
        filterIsInstance<BaseEditorEvent.ShowDialog>().map { it.config }.filterIsInstance<DialogConfig.Password>()

    @Test
    fun aPasswordProtectedFileAsksForThePasswordThenOpensWithIt() {
        val (viewModel, events) = open(protectedFile("locked.docx"))
        idleUntil("the password question") { events.passwordDialogs().isNotEmpty() }
        // The first dialog equals a default Password config, so it carries no error yet.
        assertEquals(DialogConfig.Password(), events.passwordDialogs().single())

        // The tag tells the view model which dialog this answer belongs to.
        viewModel.onAcceptDialog("guess", DialogConfig.Password().tag)
        idleUntil("the wrong-password question") { events.passwordDialogs().size == 2 }
        // A wrong password produces a second password dialog, and that one carries the
        // wrong-password text.
        assertEquals(context.getString(R.string.dialog_edit_error_password), events.passwordDialogs().last().error)

        viewModel.onAcceptDialog("secret", DialogConfig.Password().tag)
        idleUntil("the conversion") { events.any { it is BaseEditorEvent.ConvertSuccess } }
        // The sixth argument of the last recorded X2t.convertFile call is the password that was
        // passed on.
        assertEquals("secret", NativeCore.callsOf("X2t.convertFile").last().args[5])
        val bin = events.filterIsInstance<BaseEditorEvent.ConvertSuccess>().single().path
        // The path in ConvertSuccess must hold exactly the unencrypted package.
        assertArrayEquals(pack, File(bin).readBytes()) // the package decrypted for the core
    }

    @Test
    fun aDamagedFileReportsTheConverterFailure() {
        // Keeping only the first 700 bytes leaves the protected file incomplete.
        val file = protectedFile("damaged.docx").apply { writeBytes(readBytes().copyOf(700)) }
        val (_, events) = open(file)
        idleUntil("the failure message") { events.any { it is BaseEditorEvent.ShowEditorMessage } }
        assertEquals(context.getString(R.string.converter_failed), events.filterIsInstance<BaseEditorEvent.ShowEditorMessage>().single().message)
        assertTrue(events.any { it is BaseEditorEvent.HideDialog })
        // A damaged file gives neither a conversion nor a password question.
        assertTrue(events.none { it is BaseEditorEvent.ConvertSuccess || it is BaseEditorEvent.ShowDialog && it.config is DialogConfig.Password })
    }
}
