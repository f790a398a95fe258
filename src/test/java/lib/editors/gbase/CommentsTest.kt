/*
 * Walks comments through their whole life in the docs editor: each action in a view model goes to
 * the core as a callJs call, checked with sentToCore. The core's answer is then fired back as a
 * comment callback or native event, and the comments state must show it. Setup binds the messenger
 * service as the system would bind it, starts Koin and subscribes the editor to a view's events.
 * It then waits until comment events have a subscriber. The state is collected for the whole test
 * so that its value keeps following the changes.
 */
package lib.editors.gbase

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.documents.shared.MessengerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.data.constants.Events
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.docs.view.DocNativeView
import lib.editors.gbase.models.types.asc_CCommentData
import lib.editors.gbase.mvvm.AddCommentViewModel
import lib.editors.gbase.mvvm.CommentsViewModel
import lib.editors.gdocs.mvvm.base.DocsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()


    /**
     * The last argument of the newest call with that name; throws if no such call was made. For
     * asc_removeComment it is the id, e.g. "2".
     */
    private fun sentToCore(name: String): CValue =
        (NativeCore.callsOf("Native.callFunction").last { it.args[0] == name }.args[1] as Array<*>).last() as CValue

    @Test
    fun commentsAreAddedRepliedResolvedAndDeletedThroughTheCoreEvents() {
        // asc_GetOForm is always answered with an object whose roles array is empty.
        NativeCore.syncAnswers["asc_GetOForm"] = java.util.function.Function { CValue.createObject().apply { setProperty("roles", CValue.createArray(0)) } }
        // The host's part: its messenger service (shared users, avatars) bound as the system binds it.
        val binder = Robolectric.buildService(MessengerService::class.java).create().get().onBind(Intent())
        shadowOf(context as Application).setComponentNameAndServiceForBindService(ComponentName(context, MessengerService::class.java), binder)
        val koin = startDocsKoin()
        val editor = koin.get<DocsViewModel>()
        val view = DocNativeView(context)
        editor.subscribeNativeEvent(view.eventsFlow)
        val core = BaseJniCallbacks(view)
        core.onEvents(BaseJniCallbacks.EVENT_JNI_CODE_DOCUMENT_READY)
        // Removing an unknown id is fired until fireEvent returns true, which means the comment
        // events now have a subscriber.
        idleUntil("comment events subscribed") { NativeCore.fireEvent("asc_onRemoveComment", CValue.fromString("none")) }

        val comments = koin.get<CommentsViewModel> { parametersOf(null, null) }
        val state = comments.getState()
        // A running collector keeps state.value following the changes.
        CoroutineScope(Dispatchers.Main).launch { state.collect {} }
        // The document's existing comments arrive as a JSON array.
        core.onCommentsEvent(Events.KTEventTypeAddComments.value, """[{"id":"1","userName":"Ann","date":1700,"text":"First"}]""")
        idleUntil("the document's comment") { state.value.comments.map { it.text } == listOf("First") }

        // Add: the text goes to the core, which answers with the new comment.
        koin.get<AddCommentViewModel> { parametersOf(null) }.accept(asc_CCommentData(text = "Second"), null)
        // The new comment's text must be sent to the core before the core's answer is simulated.
        assertEquals("Second", sentToCore("asc_addComment").getProperty("text").toString())
        core.onCommentsEvent(Events.KTEventTypeAddComment.value, """{"id":"2","userName":"Bob","date":1800,"text":"Second"}""")
        idleUntil("the added comment") { state.value.comments.map { it.id } == listOf("2", "1") } // newest first
        // single throws if the id is missing or appears twice.
        fun comment(id: String) = state.value.comments.single { it.id == id }

        // Reply: the parent goes back with the reply; the core reports the changed comment.
        koin.get<AddCommentViewModel> { parametersOf(null) }.accept(asc_CCommentData(text = "Agreed"), "1")
        // A reply goes back as the parent comment, with the reply in its replies.
        assertEquals("Agreed", sentToCore("asc_changeComment").getProperty("replies").getAt(0).getProperty("text").toString())
        // Built here as the changed comment the core would report.
        val replied = comment("1").copy(replies = listOf(asc_CCommentData(text = "Agreed")))
        NativeCore.fireEvent("asc_onChangeCommentData", CValue.fromString("1"), convertAnnotatedObjectToCValue(replied))
        idleUntil("the reply") { comment("1").replies?.map { it.text } == listOf("Agreed") }

        // Resolve the first, delete the second.
        comments.resolve(comment("1"))
        // Resolving must send the comment with solved set to true.
        assertEquals(true, sentToCore("asc_changeComment").getProperty("solved").toBoolean())
        NativeCore.fireEvent("asc_onChangeCommentData", CValue.fromString("1"), convertAnnotatedObjectToCValue(comment("1").copy(solved = true)))
        idleUntil("the resolved comment") { comment("1").solved == true }
        comments.delete(comment("2"))
        // Deleting sends only the comment's id.
        assertEquals("2", sentToCore("asc_removeComment").toString())
        NativeCore.fireEvent("asc_onRemoveComment", CValue.fromString("2"))
        // After the removal event only comment 1 is left.
        idleUntil("the deletion") { state.value.comments.map { it.id } == listOf("1") }
    }
}
