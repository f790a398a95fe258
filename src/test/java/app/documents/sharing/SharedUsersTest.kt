/*
 * Exercises MessengerClient's shared-user lookup against a local ShareServer, with
 * MessengerService bound inside the test process through Robolectric. Each test signs in, binds
 * the service, adds two people and shares file 7 with both. It then reads the client's flow for a
 * filter and checks the names, avatar URLs and request headers that come back.
 */
package app.documents.sharing

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.editors.manager.signIn
import app.documents.shared.MessengerService
import app.documents.shared.models.SharedUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.share.ShareServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SharedUsersTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Started when each test instance is built; the After method stops it, so every test gets a
     * fresh server.
     */
    private val server = ShareServer("tok", "owner").start()

    @After
    fun stop() = server.stop()

    /** The host's part: the portal account and address, and binding the service; file 7 is shared with Bob and Cy. */
    private fun shareFileWithBobAndCy() {
        server.signIn(app)
        // The service's binder is registered for its ComponentName, so a bindService call from the
        // client gets this binder and no real connection is made.
        val binder = Robolectric.buildService(MessengerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MessengerService::class.java), binder)
        server.addPerson("u2", "Bob Stone", "bob@portal.test")
        server.addPerson("u3", "Cy Lee", "cy@portal.test")
        server.share("7", "user", "u2", "Bob Stone", 5, false)
        server.share("7", "user", "u3", "Cy Lee", 5, false)
    }

    private fun MessengerClient.search(filter: String): List<SharedUser> {
        var users: List<SharedUser>? = null
        // The flow's first emission is collected on the main dispatcher, which under Robolectric
        // only moves forward when the main looper is idled.
        CoroutineScope(Dispatchers.Main).launch { users = getSharedUsers("7", filter).first() }
        // Polls for up to 10 seconds, idling the paused main looper 100 ms at a time so the
        // coroutine and the binder replies can run; the sleep gives other threads time to work.
        val deadline = System.currentTimeMillis() + 10_000
        while (users == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Throws if the deadline passed with no result.
        return users!!
    }

    @Test
    fun sharedUsersOfAFileComeFromThePortalWithTheirAvatars() {
        shareFileWithBobAndCy()

        val bob = MessengerClient(app).search("bob").single()
        assertEquals("Bob Stone", bob.displayName)
        // The avatar URL is built on the server's base URL and carries the signed-in token as its
        // Authorization header.
        assertTrue(bob.avatarGlideUrl!!.toStringUrl().startsWith(server.baseUrl()))
        assertEquals("tok", bob.avatarGlideUrl!!.headers["Authorization"])
    }

    @Test
    fun aLaterSearchOfTheSameClientFindsUsersTheFirstFilterLeftOut() {
        shareFileWithBobAndCy()
        val client = MessengerClient(app)

        assertEquals(listOf("Bob Stone"), client.search("bob").map { it.displayName })
        // The second filter on the same client must find Cy, so the first search's filtered result
        // must not be reused.
        assertEquals(listOf("Cy Lee"), client.search("cy").map { it.displayName })
    }
}
