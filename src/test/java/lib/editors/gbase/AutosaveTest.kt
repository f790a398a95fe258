/*
 * Drives saving for a shared document in co-editing, with NativeCore answering as the editor core.
 * openShared stores the document info and opens DocsActivity with a bare ACTION_VIEW. It then
 * fires document ready and waits for fast co-editing before editing is switched on; leave presses
 * back and answers the save question. The third test builds the view model through Koin and walks
 * through autosave set up, incoming co-editing changes, autosave turned off, and a save on request
 * until the finish event. Core answers come in asynchronously, so each step waits with idleUntil
 * instead of idling once.
 */
package lib.editors.gbase

import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import lib.editors.gbase.ui.editAsLicensed
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.ui.activities.DocsActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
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

    /**
     * The title is what the save question must name, and the key and URLs are what the editors
     * read back from preferences.
     */
    private val info = DocumentInfo(document = Document(fileType = "docx", key = "k1", title = "shared.docx", url = "http://127.0.0.1/changes"), fileId = "7", url = "http://127.0.0.1/shared.docx")

    /** A shared document as the portal app opens it: its info stored for the editors, then ACTION_VIEW with no file; edited. */
    private fun openShared(): DocsActivity {
        // Every synchronous asc_isDocumentCanSave call is answered true.
        NativeCore.syncAnswers["asc_isDocumentCanSave"] = java.util.function.Function { CValue.fromBoolean(true) }
        DocsPreferenceTool(context).documentInfo = info
        // Set before the activity is built, so the activity's windows are created under this
        // policy.
        stopInfiniteAnimations()
        val activity = Robolectric.buildActivity(DocsActivity::class.java, Intent(Intent.ACTION_VIEW).setClass(context, DocsActivity::class.java)).setup().get()
        // setDocumentInfo arrives asynchronously after setup, so document ready is only fired once
        // it has been recorded.
        idleUntil("the document info for the core") { NativeCore.callsOf("CoreExtBase.setDocumentInfo").isNotEmpty() }
        NativeCore.fireCallback(BaseJniCallbacks.EVENT_JNI_CODE_DOCUMENT_READY)
        idleUntil("fast co-editing") { lastJs("asc_SetFastCollaborative") == listOf("true") }
        // Licensed editing is switched on only once fast co-editing is on.
        editAsLicensed()
        return activity
    }

    /** Back on the changed shared document, then [button] of the save question. */
    private fun leave(activity: DocsActivity, button: Int) {
        @Suppress("DEPRECATION") activity.onBackPressed()
        // The dialog appears asynchronously, so the test waits for it to show before casting it.
        idleUntil("the save question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        // The message has to be the string resource formatted with the document's title.
        assertEquals(context.getString(R.string.editors_dialog_save, "shared.docx"), question.findViewById<TextView>(android.R.id.message)?.text.toString())
        question.getButton(button).performClick()
    }

    /**
     * Counts every callJs of asc_Save made so far.
     */
    private fun saves() = NativeCore.callsOf("Native.callFunction").count { it.args[0] == "asc_Save" }

    @Test
    fun leavingAChangedSharedDocumentYesSavesItThroughTheCoreAndCloses() {
        val activity = openShared()
        leave(activity, DialogInterface.BUTTON_POSITIVE)
        // After the save is requested, the core's start and end of the save action must be fired
        // before the editor is expected to finish.
        idleUntil("the save asked of the core") { saves() == 1 }
        val save = arrayOf(CValue.fromInt(1), CValue.fromInt(1)) // BlockInteraction, Save
        NativeCore.fireEvent("asc_onStartAction", *save)
        NativeCore.fireEvent("asc_onEndAction", *save)
        idleUntil("the editor closed") { activity.isFinishing }
    }

    @Test
    fun leavingAChangedSharedDocumentNoClosesWithoutSaving() {
        val activity = openShared()
        leave(activity, DialogInterface.BUTTON_NEGATIVE)
        idleUntil("the editor closed") { activity.isFinishing }
        // Answering no must close the editor without a single asc_Save.
        assertEquals(0, saves())
    }

    @Test
    fun coEditingSavesThroughTheCoreAutomaticallyOrOnRequestAndShowsTheSaveState() {
        NativeCore.syncAnswers["asc_isDocumentCanSave"] = java.util.function.Function { CValue.fromBoolean(true) }
        // Koin is started from the docs modules directly, without an activity.
        val koin = startDocsKoin()
        val viewModel = koin.get<DocsViewModel>()
        // Besides recording events, this forwards internal events to EventComponent, so they reach
        // the core.
        val events = koin.collectEvents(viewModel)
        val view = DocNativeView(context)
        // Subscribed before init, so document ready from the view reaches the view model.
        viewModel.subscribeNativeEvent(view.eventsFlow)
        viewModel.init(EditorInitParams(EditType.Edit(), EditAccess.None, Intent.ACTION_VIEW, null, null, info))
        idleUntil("the document info for the core") { NativeCore.callsOf("CoreExtBase.setDocumentInfo").isNotEmpty() }
        BaseJniCallbacks(view).onEvents(BaseJniCallbacks.EVENT_JNI_CODE_DOCUMENT_READY)
        // The expected autosave gap is "1", with fast co-editing on.
        idleUntil("autosave set up") { lastJs("asc_setAutoSaveGap") == listOf("1") }
        assertEquals(listOf("true"), lastJs("asc_SetFastCollaborative"))

        val autoSave = koin.get<AutoSaveManager>()
        // fireEvent returns false until the view model has subscribed, so it is retried until
        // true.
        idleUntil("the subscriptions") { NativeCore.fireEvent("asc_onCollaborativeChanges") }
        idleUntil("the updates status") { autoSave.saveStatusFlow.value == R.string.save_status_you_have_updates }
        assertTrue(autoSave.hasUnsavedChangesFlow.value)

        // Autosave turned off in the settings: the core saves on request only, and leaving asks to save.
        autoSave.setAutoSaveGap(false)
        // Turning autosave off must be saved in preferences and must set the core's gap to "0" and
        // fast co-editing to "false".
        assertFalse(koin.get<EditorsPreferenceTool>().isAutoSaveEnabled)
        assertEquals(listOf("0"), lastJs("asc_setAutoSaveGap"))
        assertEquals(listOf("false"), lastJs("asc_SetFastCollaborative"))
        // true means the view model handles back itself and asks to save instead of closing.
        assertTrue(viewModel.onBackPressed())
        idleUntil("the save question") { events.any { it is BaseEditorEvent.ShowAutoSaveDialog } }
        viewModel.saveCollaboration()
        // Checked without idling, so saveCollaboration must call asc_Save straight away.
        assertTrue(NativeCore.callsOf("Native.callFunction").any { it.args[0] == "asc_Save" })
        val save = arrayOf(CValue.fromInt(1), CValue.fromInt(1)) // BlockInteraction, Save
        NativeCore.fireEvent("asc_onStartAction", *save)
        idleUntil("the saving status") { autoSave.saveStatusFlow.value == R.string.save_status_saving }
        NativeCore.fireEvent("asc_onEndAction", *save)
        idleUntil("the editor finishing") { events.any { it is BaseEditorEvent.FinishPrepared } }
        // Once the save action ends, the status must read all changes saved and the unsaved flag
        // must be cleared.
        assertEquals(R.string.save_status_all_changes_saved, autoSave.saveStatusFlow.value)
        assertFalse(autoSave.hasUnsavedChangesFlow.value)
    }
}
