/*
 * Checks the document language view model against NativeCore. The list it builds must mark the
 * core's default language, and a new pick must send asc_setDefaultLanguage and move the mark.
 */
package lib.editors.gbase.ui

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import lib.editors.gbase.managers.tools.LanguageTools
import lib.editors.gbase.ui.fragments.common.fragments.DocLanguageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class DocLanguageTest {

    @Test
    fun listsTheLanguagesWithTheCoreDefaultAndSendsThePickToTheCore() {
        // The core reports 1033 as the default. The view model is created next and the main looper
        // run so that its first state is built from this answer.
        NativeCore.functionAnswers["asc_getDefaultLanguage"] = java.util.function.Function { "{\"result\":1033}" }
        val viewModel = DocLanguageViewModel(LanguageTools(ApplicationProvider.getApplicationContext()))
        shadowOf(Looper.getMainLooper()).idle()

        val languages = viewModel.state.value!!
        // Each entry's array holds display strings; for code 1049 the one at index 1 must read
        // Russian (Russia).
        assertEquals("Russian (Russia)", languages.first { it.code == 1049 }.array[1])
        assertEquals(listOf(1033), languages.filter { it.select }.map { it.code })

        viewModel.setLanguage(1049)
        // The pick goes out as a JSON string in the second argument of the last callFunction.
        val json = NativeCore.callsOf("CoreExtBase.callFunction").last().args[1] as String
        assertTrue(json, json.contains("\"asc_setDefaultLanguage\"") && json.contains("1049"))
        // Exactly one language stays selected, now 1049 instead of 1033.
        assertEquals(listOf(1049), viewModel.state.value!!.filter { it.select }.map { it.code })
    }
}
