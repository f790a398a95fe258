/*
 * Checks the Slides editor's collaboration screens: adding a comment, listing the comments the
 * core reports, replying from a comment's menu, and listing users. NativeCore's callbacks push
 * comment and participant events into the editor. The tests read what the screens show and what
 * the editor passed to the core through Native.callFunction. Each test binds the host's messenger
 * service first, then opens a presentation and, for the comment tests, grants editing before
 * touching the screens.
 */
package lib.editors.gbase.ui

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.collaboration.CollaborationFragment
import lib.editors.gbase.ui.fragments.collaboration.CommentsFragment
import lib.editors.gslides.ui.activities.SlidesActivity
import lib.editors.gslides.idle
import lib.editors.gbase.windowRoots
import org.junit.Assert.assertTrue
import app.documents.shared.MessengerService
import app.util.DateTimeUtils
import java.util.Date
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import lib.editors.base.cvalue.CValue
import lib.editors.gbase.ui.fragments.collaboration.AddCommentFragment
import lib.editors.gbase.ui.fragments.collaboration.UsersFragment
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.mvp.models.DocumentInfo
import lib.editors.gbase.mvp.models.EditorConfig
import lib.editors.gbase.mvp.models.User
import org.koin.core.context.GlobalContext
import lib.editors.gbase.utils.testing.TestTags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class CollaborationScreensTest {

    /**
     * Returns the final element of the arguments array of the last callFunction made for name,
     * cast to CValue. Throws if name was never called.
     */
    private fun sentToCore(name: String): CValue =
        (NativeCore.callsOf("Native.callFunction").last { it.args[0] == name }.args[1] as Array<*>).last() as CValue

    /** The host's part: its messenger service (shared users, avatars) bound as the system binds it. */
    private fun bindMessenger() {
        // Creates the service through Robolectric and takes its binder, which Robolectric then
        // hands to any bindService for that component.
        val binder = Robolectric.buildService(MessengerService::class.java).create().get().onBind(Intent())
        shadowOf(context as Application).setComponentNameAndServiceForBindService(ComponentName(context, MessengerService::class.java), binder)
    }

    /** Types [text] on the add-comment screen and taps the accept mark at the end of its top bar. */
    private fun write(screen: View, text: String) {
        // The first node that accepts SetText is the comment field; the text is set through that
        // action rather than typed key by key.
        val field = screen.composeNodes().first { (_, n) -> n.config.getOrNull(SemanticsActions.SetText) != null }.second
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
        // The accept mark is the rightmost clickable lying wholly above the field, where the top
        // bar sits.
        val accept = screen.clickables().filter { it.second.boundsInRoot.bottom <= field.boundsInRoot.top }.maxBy { it.second.boundsInRoot.right }
        tap(accept.first, accept.second)
    }

    @Test
    fun aCommentWrittenOnTheAddCommentScreenGoesToTheCore() {
        bindMessenger()
        val activity = openSlides()
        editAsLicensed()
        activity.window.decorView.tapNode(tag = TestTags.QuickPanel.button("AddComment"))
        // The add-comment screen opens in the bottom container, hence the cast.
        write((activity.bottomScreen() as AddCommentFragment).requireView(), "Looks good")
        // The comment object sent with asc_addComment must carry the typed text.
        assertEquals("Looks good", sentToCore("asc_addComment").getProperty("text").toString())
    }

    /** Opens the comments list from the collaboration screen after the core reported Ann's comment. */
    private fun openCommentsList(): SlidesActivity {
        bindMessenger()
        val activity = openSlides()
        editAsLicensed()
        // One comment by Ann with one reply by Bob. Their dates, 1700000 and 1800000, are the
        // values the list test turns into Date objects as milliseconds.
        NativeCore.callbacks!!.onCommentsEvent(Events.KTEventTypeAddComments.value, """[{"id":"1","userName":"Ann","date":1700000,"text":"First","replies":[{"userName":"Bob","date":1800000,"text":"Second"}]}]""")
        idle()
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Collaboration"))
        activity.shown<CollaborationFragment>().requireView().clickNode(context.getString(R.string.collaboration_comments))
        return activity
    }

    @Test
    fun theCommentsScreenListsTheCommentsTheCoreReports() {
        val list = openCommentsList().shown<CommentsFragment>().requireView()
        // Times show as the add-comment screen shows them, the comment's and its reply's.
        val shown = listOf("Ann", "First", "Bob", "Second") + listOf(1700000L, 1800000L).map { DateTimeUtils.formatDateTime(Date(it)) }
        assertTrue(list.composeTexts().toString(), shown.all { it in list.composeTexts() })
    }

    @Test
    fun aReplyChosenFromACommentsMenuGoesToTheCoreWithThatComment() {
        val activity = openCommentsList()
        val list = activity.shown<CommentsFragment>().requireView()
        // The bounds of the node showing Ann locate the comment's row.
        val row = list.composeNodes().first { (_, n) -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Ann" } == true }.second.boundsInRoot
        // The menu button is the last clickable spanning the row's vertical center that is less
        // than twice as wide as it is tall. That excludes wide clickables such as the row itself.
        val menu = list.clickables().last { (_, n) -> row.center.y in n.boundsInRoot.top..n.boundsInRoot.bottom && n.boundsInRoot.width < 2 * n.boundsInRoot.height }
        tap(menu.first, menu.second)
        // The comment's menu opens in a new window, the last root.
        windowRoots().last().clickNode(context.getString(R.string.collaboration_add_reply))
        write((activity.bottomScreen() as AddCommentFragment).requireView(), "Agreed")
        // The reply is sent as a change of the parent comment: its text stays First, and Agreed
        // appears somewhere in the sent object.
        val comment = sentToCore("asc_changeComment")
        assertEquals("First", comment.getProperty("text").toString())
        assertTrue(comment.toString(), "Agreed" in comment.toString())
    }

    @Test
    fun theUsersTheCoreReportsShowOnTheUsersScreen() {
        bindMessenger()
        val activity = openSlides()
        // The host keeps the shared document's info, with its user, in the editor's preferences.
        GlobalContext.get().get<EditorsPreferenceTool>().documentInfo =
            DocumentInfo(editorConfig = EditorConfig(user = User("u1", "Me")), fileId = "7")
        // Bob is reported first, then Me, whose idOriginal u1 matches the stored user.
        NativeCore.callbacks!!.onMessage(Events.KTCoauthEventTypeParticipantsChanged.value,
            """[{"id":"c2","idOriginal":"u2","userName":"Bob","online":true},{"id":"c1","idOriginal":"u1","userName":"Me","online":true}]""")
        idle()
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Collaboration"))
        val menu = activity.shown<CollaborationFragment>().requireView()
        // The first clickable of the collaboration screen is tapped to reach the users screen.
        menu.clickables().first().let { (v, n) -> tap(v, n) }
        idle()
        val users = activity.shown<UsersFragment>().requireView().composeTexts()
        // Only Me and Bob are kept from the shown texts. They must read Me then Bob, the reverse
        // of the reported order, so the current user comes first.
        assertEquals(users.toString(), listOf("Me", "Bob"), users.filter { it == "Me" || it == "Bob" })
    }
}
