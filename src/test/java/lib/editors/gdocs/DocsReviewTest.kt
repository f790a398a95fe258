/*
 * Robolectric tests for the review menu, which is reached from the toolbar's Collaboration action
 * and then Review. Each test opens its own editor, sets the view mode to Edit with no access
 * restriction, and closes the editor as its final step. The first test drives accept and reject
 * all, the display-mode spinner, local tracking and browsing a single change, and checks the
 * synchronous script calls that each action produced. The second test checks that switching
 * tracking on for everyone shows a confirmation dialog.
 */
package lib.editors.gdocs

import android.content.Context
import android.view.View
import android.widget.Spinner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import lib.editors.base.cvalue.CValue
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.composeTexts
import lib.editors.gbase.windowRoots
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gdocs.ui.fragments.docs.collaboration.DocsViewingChangesFragment
import lib.editors.gdocs.ui.fragments.docs.collaboration.ReviewsFragment
import lib.toolkit.base.managers.utils.EditType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.core.NativeCore
import lib.editors.gbase.R as BaseR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsReviewTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theReviewMenuTogglesTrackingSetsTheDisplayModeAndAcceptsRejectsAndBrowsesChanges() {
        // The core of an unreviewed document: markup shown, tracking off.
        NativeCore.syncAnswers["asc_GetDisplayModeInReview"] = java.util.function.Function { _ -> CValue.fromInt(0) }
        NativeCore.syncAnswers["asc_GetGlobalTrackRevisions"] = java.util.function.Function { _ -> CValue.fromBoolean(false) }
        NativeCore.syncAnswers["asc_GetLocalTrackRevisions"] = java.util.function.Function { _ -> CValue.fromBoolean(false) }
        val controller = openInEditor(context, writeDocx(context, "draft.docx"), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        val activity = controller.get()
        // The view mode is set after the editor opens and before idling, so the toolbar shows the
        // actions of an editable document.
        GlobalContext.get().get<ViewModeSubject>().init(EditType.Edit(), EditAccess.None)
        idleEditor()

        // Toolbar: Collaboration, then Review.
        val menu = openReviewMenu(activity)

        // The tests treat this item as accepting all changes, and the assertions below expect one
        // asc_AcceptAllChanges call from it.
        menu.findViewById<View>(R.id.accept_change_item)!!.performClick()
        menu.findViewById<View>(R.id.reject_all_changes_item)!!.performClick()
        ((menu.findViewById<View>(R.id.display_mode_item) as android.view.ViewGroup).getChildAt(0) as Spinner).setSelection(1)
        idleEditor()
        assertEquals(1, scriptCallJsons("asc_AcceptAllChanges", sync = true).size)
        assertEquals(1, scriptCallJsons("asc_RejectAllChanges", sync = true).size)
        assertEquals("[1]", scriptCallJsons("asc_SetDisplayModeInReview", sync = true).single())

        // Track changes: on for me.
        menu.findViewById<View>(R.id.track_change_item)!!.performClick()
        idleEditor()
        activity.window.decorView.clickNode(context.getString(R.string.review_track_changes_on_me))
        // last() is used because opening the tracking choices may already have sent a value; the
        // final value must be true.
        assertEquals("[true]", scriptCallJsons("asc_SetLocalTrackRevisions", sync = true).last())

        // Browse: the core shows a change; accept it, then the next.
        activity.onBackPressed(); idleEditor()
        val menu2 = openReviewMenu(activity)
        menu2.findViewById<View>(R.id.review_change_item)!!.performClick()
        idleEditor()
        // The core reports one change with a single detail string, given as JSON, which the change
        // viewer then displays.
        NativeCore.callbacks.onCommentsEvent(24001, """[{"userName":"Ann","date":0,"changes":["Inserted: hello"],"goto":false}]""")
        idleEditor()
        val changes = activity.shownFragments().filterIsInstance<DocsViewingChangesFragment>().single().requireView()
        // One change: its header (author, date) and its details.
        assertEquals(2, changes.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.reviewView)!!.adapter!!.itemCount)
        changes.findViewById<View>(R.id.acceptButton)!!.performClick()
        changes.findViewById<View>(R.id.rejectButton)!!.performClick()
        changes.findViewById<View>(R.id.backButton)!!.performClick()
        assertEquals(1, scriptCallJsons("asc_AcceptChanges", sync = true).size)
        assertEquals(1, scriptCallJsons("asc_RejectChanges", sync = true).size)
        // These counts are totals over the accept, reject and back taps and anything the viewer
        // itself requested, so a change to any of them shifts the numbers.
        assertEquals(2, scriptCallJsons("asc_GetNextRevisionsChange", sync = true).size)
        assertEquals(1, scriptCallJsons("asc_GetPrevRevisionsChange", sync = true).size)
        closeEditor(controller)
    }

    @Test
    fun trackingForEveryoneAsksWithItsWarning() {
        val controller = openInEditor(context, writeDocx(context, "shared.docx"), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        val activity = controller.get()
        GlobalContext.get().get<ViewModeSubject>().init(EditType.Edit(), EditAccess.None)
        idleEditor()
        openReviewMenu(activity).findViewById<View>(R.id.track_change_item)!!.performClick()
        idleEditor()
        activity.window.decorView.clickNode(context.getString(R.string.review_track_changes_on_everyone))
        // The confirmation dialog is the last window root, and its texts are collected from its
        // Compose tree.
        val dialog = windowRoots().last().composeTexts()
        val shown = listOf(R.string.review_track_changes_dialog_title, R.string.review_track_changes_dialog_text, R.string.cancel).map { context.getString(it) }
        assertTrue(dialog.toString(), dialog.containsAll(shown))
        closeEditor(controller)
    }

    /** Opens Collaboration, then Review, from the toolbar and returns the review menu. */
    private fun openReviewMenu(activity: FragmentActivity): View {
        // Finds the Collaboration action by its test tag; the !! fails if the toolbar does not
        // have it.
        val (bar, collaboration) = findNode(activity.window.decorView) { it.config.getOrNull(SemanticsProperties.TestTag) == TestTags.TopBar.action("Collaboration") }!!
        tap(bar, collaboration)
        activity.window.decorView.clickNode(context.getString(BaseR.string.collaboration_review))
        return activity.shownFragments().filterIsInstance<ReviewsFragment>().single().requireView()
    }
}
