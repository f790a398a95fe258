package app.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.files.ClipboardStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClipboardImeUtilsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun copiedTextAndIdentifiersAreReadBackUnderTheirLabel() {
        ClipboardImeUtils.setClipboard(context, "cell A1", "editors", mapOf("docId" to "42"))

        assertEquals("cell A1", ClipboardImeUtils.getClipboardTextByLabel(context, "editors"))
        assertEquals(mapOf("TAG_TEXT" to "cell A1", "docId" to "42"), ClipboardImeUtils.readClipboard(context, "editors"))
        assertEquals("", ClipboardImeUtils.getClipboardTextByLabel(context, "other"))
    }

    @Test
    fun editorsOwnClipboardKeepsTheCopiedFormatsUntilCleared() {
        val formats = """{"doct":"<p>A1</p>","textUnicode":"A1"}"""
        ClipboardStore.setClipboard(context, formats)
        assertEquals(formats, context.getSharedPreferences("ClipboardStore", Context.MODE_PRIVATE).getString("KEY_CLIPBOARD", null))
        assertEquals(formats, ClipboardStore.getClipboard(context))

        ClipboardStore.clearClipboard(context)
        assertNull(ClipboardStore.getClipboard(context))
    }
}
