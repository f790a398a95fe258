/*
 * Checks the copy action of a share-link row in ShareActivity. With one link share of item 7 on a
 * local server, clicking the row's clickable element must put the link's URL on the clipboard. It
 * must also show a copied message in the activity's views.
 */
package app.editors.manager

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.editors.manager.ui.activities.main.ShareActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.share.ShareServer

/** The share-link row (share.ShareLinkSection) where the program shows it: ShareActivity's link list. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkRowTest {

    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = ShareServer("tok", "owner").start()

    @After
    fun stop() = server.stop()

    @Test
    fun shareButtonOfTheLinkRowCopiesTheLink() {
        server.signIn(app)
        server.share("7", "link", "l1", "Anyone with the link", 1, false)

        ActivityScenario.launch<ShareActivity>(Intent(app, ShareActivity::class.java).putExtra(ShareActivity.EXTRA_ITEM_ID, "7")).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Anyone with the link")).fetchSemanticsNodes().isNotEmpty() }
            // The clickable node under the node that holds the link's name is taken as the row's
            // button; onNode fails if more than one node matches.
            compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Anyone with the link"))).performClick()
            // Lets the click's clipboard write and message finish before they are read.
            compose.waitForIdle()

            val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
            // Expected shape is base URL, /s/, item id, link id, for example <base>/s/7/l1.
            assertEquals("${server.baseUrl()}/s/7/l1", clip.getItemAt(0).text.toString())
            val copied = app.getString(R.string.popup_copied)
            // Only TextViews under the decor view are searched, so the message must be drawn by a
            // TextView in the activity window and not by Compose text.
            scenario.onActivity { assertTrue(texts(it.window.decorView).contains(copied)) }
        }
    }

    /**
     * Depth-first walk: the view's own text if it is a TextView, then the texts of each child of a
     * ViewGroup, in child order.
     */
    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
