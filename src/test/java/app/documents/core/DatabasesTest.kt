package app.documents.core

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.documents.core.database.database.CloudDatabase
import app.documents.core.database.database.RecentDatabase
import app.documents.core.database.entity.CloudAccountEntity
import app.documents.core.database.entity.RecentEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabasesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun recentFilesAreStoredFoundAndReplaced() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, RecentDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.recentDao()
        dao.add(RecentEntity(fileId = "17", path = "/docs/a.docx", name = "a.docx", date = 1L, size = 10L, ownerId = "u1"))
        dao.add(RecentEntity(fileId = "", path = "/docs/b.xlsx", name = "b.xlsx", date = 2L, size = 20L))

        assertEquals("a.docx", dao.getRecentByFileId("17", "u1")?.name)
        assertNull(dao.getRecentByFileId("17", "u2"))
        val b = dao.getRecentByFilePath("/docs/b.xlsx")!!
        dao.update(b.copy(size = 25L))
        assertEquals(listOf(10L, 25L), dao.getRecentList().map { it.size })
        dao.delete(b)
        assertEquals(listOf("a.docx"), dao.getRecentList().map { it.name })
        db.close()
    }

    @Test
    fun accountsAreStoredUpdatedAndDeleted() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, CloudDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.accountDao()
        val account = CloudAccountEntity("id1", "https://portal.test", "ann@test", "Ann", "", "", isAdmin = false, isVisitor = false)
        dao.addAccount(account)

        assertEquals("Ann", dao.getAccountByLogin("ann@test")?.displayName)
        assertEquals(1, dao.updateAccount(account.copy(displayName = "Ann B")))
        assertEquals("Ann B", dao.getAccount("id1")?.displayName)
        assertEquals(1, dao.deleteAccount("id1"))
        assertEquals(emptyList<CloudAccountEntity>(), dao.getAccounts())
        db.close()
    }
}
