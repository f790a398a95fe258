package lib.editors.gbase

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import lib.editors.base.cvalue.CValue
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.docs.view.DocNativeView
import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.mvp.models.Document
import lib.editors.gbase.mvp.models.DocumentInfo
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.utils.EditorInitParams
import lib.editors.gdocs.mvvm.base.DocsViewModel
import lib.toolkit.base.managers.utils.EditType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

/** What callJs last sent the core under [name], as plain values. */
private fun lastJs(name: String): List<String>? = NativeCore.callsOf("Native.callFunction").lastOrNull { it.args[0] == name }
    ?.let { call -> (call.args[1] as Array<*>).map { it.toString() } }

@RunWith(RobolectricTestRunner::class)
class AutosaveTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun coEditingSavesThroughTheCoreAutomaticallyOrOnRequestAndShowsTheSaveState() {
        NativeCore.syncAnswers["asc_isDocumentCanSave"] = java.util.function.Function { CValue.fromBoolean(true) }
        val koin = startDocsKoin()
        val viewModel = koin.get<DocsViewModel>()
        val events = koin.collectEvents(viewModel)
        val view = DocNativeView(context)
        viewModel.subscribeNativeEvent(view.eventsFlow)
        val info = DocumentInfo(document = Document(fileType = "docx", key = "k1", title = "shared.docx", url = "http://127.0.0.1/changes"), fileId = "7", url = "http://127.0.0.1/shared.docx")
        viewModel.init(EditorInitParams(EditType.Edit(), EditAccess.None, Intent.ACTION_VIEW, null, null, info))
        idleUntil("the document info for the core") { NativeCore.callsOf("CoreExtBase.setDocumentInfo").isNotEmpty() }
        BaseJniCallbacks(view).onEvents(BaseJniCallbacks.EVENT_JNI_CODE_DOCUMENT_READY)
        idleUntil("autosave set up") { lastJs("asc_setAutoSaveGap") == listOf("1") }
        assertEquals(listOf("true"), lastJs("asc_SetFastCollaborative"))

        val autoSave = koin.get<AutoSaveManager>()
        idleUntil("the subscriptions") { NativeCore.fireEvent("asc_onCollaborativeChanges") }
        idleUntil("the updates status") { autoSave.saveStatusFlow.value == R.string.save_status_you_have_updates }
        assertTrue(autoSave.hasUnsavedChangesFlow.value)

        // Autosave turned off in the settings: the core saves on request only, and leaving asks to save.
        autoSave.setAutoSaveGap(false)
        assertFalse(koin.get<EditorsPreferenceTool>().isAutoSaveEnabled)
        assertEquals(listOf("0"), lastJs("asc_setAutoSaveGap"))
        assertEquals(listOf("false"), lastJs("asc_SetFastCollaborative"))
        assertTrue(viewModel.onBackPressed())
        idleUntil("the save question") { events.any { it is BaseEditorEvent.ShowAutoSaveDialog } }
        viewModel.saveCollaboration()
        assertTrue(NativeCore.callsOf("Native.callFunction").any { it.args[0] == "asc_Save" })
        val save = arrayOf(CValue.fromInt(1), CValue.fromInt(1)) // BlockInteraction, Save
        NativeCore.fireEvent("asc_onStartAction", *save)
        idleUntil("the saving status") { autoSave.saveStatusFlow.value == R.string.save_status_saving }
        NativeCore.fireEvent("asc_onEndAction", *save)
        idleUntil("the editor finishing") { events.any { it is BaseEditorEvent.FinishPrepared } }
        assertEquals(R.string.save_status_all_changes_saved, autoSave.saveStatusFlow.value)
        assertFalse(autoSave.hasUnsavedChangesFlow.value)
    }
}
