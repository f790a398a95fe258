/*
 * Drives ShareActivity end to end against a local ShareServer that holds one person and two shares
 * of item 7, a user share and a link share. The test launches the activity and waits for the
 * Compose UI to show both shares. It then raises Bob's access and removes the link, checking after
 * each step that the screen follows.
 */
package app.editors.manager

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.documents.core.network.PortalApi
import app.editors.manager.ui.activities.main.ShareActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.share.ShareServer

/** The host's part: the portal account with its token, and this server as the portal's address. */
internal fun ShareServer.signIn(app: Context) {
    val account = Account("ann", PortalApi.ACCOUNT_TYPE)
    AccountManager.get(app).apply { addAccountExplicitly(account, null, null); setAuthToken(account, PortalApi.ACCOUNT_TYPE, "tok") }
    // commit() writes synchronously, so the base URL is stored before any activity under test
    // starts.
    app.getSharedPreferences(PortalApi.PREFS, Context.MODE_PRIVATE).edit().putString(PortalApi.KEY_BASE_URL, baseUrl()).commit()
}

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    /**
     * An empty rule sets no content itself; it finds the Compose hierarchy of the activity
     * launched through ActivityScenario.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = ShareServer("tok", "owner").start()

    @After
    fun stop() = server.stop()

    /**
     * Waits up to 10 seconds until nodes with exactly this text exist (shown) or none do (shown =
     * false); waitUntil throws on timeout.
     */
    private fun waitFor(text: String, shown: Boolean = true) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == shown
    }

    @Test
    fun showsTheItemsAccessListAndLinksAndSendsChanges() {
        server.signIn(app)
        server.addPerson("u2", "Bob Stone", "bob@portal.test")
        server.share("7", "user", "u2", "Bob Stone", 1, false)
        server.share("7", "link", "l1", "Anyone with the link", 1, false)

        val intent = Intent(app, ShareActivity::class.java)
            .putExtra(ShareActivity.EXTRA_ITEM_ID, "7").putExtra(ShareActivity.EXTRA_THEME_COLOR, 0xFF3880BE.toInt())
        ActivityScenario.launch<ShareActivity>(intent).use {
            // The row joins the email and the access label: the share made with access 1 shows as
            // Read.
            waitFor("bob@portal.test · Read")
            compose.onNodeWithText("Anyone with the link").assertExists()

            compose.onNodeWithText("Bob Stone").performClick()
            // Clicking the person opens the access choices; the waitFor below proves the row
            // changed to Editor.
            compose.onNodeWithText("Editor").performClick()
            waitFor("bob@portal.test · Editor")

            compose.onNodeWithText("Anyone with the link").performClick()
            compose.onNodeWithText("None").performClick()
            // Choosing None for the link must drop it from the list, while Bob keeps the Editor
            // access set just before.
            waitFor("Anyone with the link", shown = false)
            compose.onNodeWithText("bob@portal.test · Editor").assertExists()
        }
    }
}
