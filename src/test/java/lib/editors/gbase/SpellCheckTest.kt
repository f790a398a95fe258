/*
 * Checks that words the core sends in a spell message are checked by the Android spell checker in
 * each word's language, and that the answer returns with the paragraph and recalc ids. Two
 * Robolectric shadows replace the text services. The manager shadow creates sessions and records
 * each one's listener and locale; the session shadow looks every text up in that locale's word set
 * and posts the results to the main looper. The test wires a DocsViewModel to a DocNativeView's
 * events, feeds a JNI spell message and reads the resulting callEvent to the core.
 */
package lib.editors.gbase

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SpellCheckerInfo
import android.view.textservice.SpellCheckerSession
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import android.view.textservice.TextServicesManager
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import java.util.concurrent.Executor
import lib.editors.base.cvalue.CValue
import lib.editors.base.data.constants.Events
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.docs.view.DocNativeView
import lib.editors.gdocs.mvvm.base.DocsViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.core.NativeCore

/** Stands in for the system's spell-checker service: knows the words in [words], per locale asked. */
@Implements(TextServicesManager::class)
class ShadowSpellCheckerService {
    /**
     * Builds the session through the shadowed empty constructor and records its listener and
     * requested locale for getSentenceSuggestions to find. The bundle and refer arguments are
     * ignored.
     */
    @Implementation
    protected fun newSpellCheckerSession(bundle: Bundle?, locale: Locale?, listener: SpellCheckerSession.SpellCheckerSessionListener, refer: Boolean): SpellCheckerSession {
        return SpellCheckerSession(null, null, listener, null).also { sessions[it] = listener to locale }
    }

    companion object {
        /**
         * Known words per locale; a locale with no entry knows no words, so each word asked in it
         * comes back as a typo.
         */
        val words = mutableMapOf<Locale, Set<String>>()
        /**
         * Open sessions keyed by the session object, added on creation and removed on close.
         */
        val sessions = mutableMapOf<SpellCheckerSession, Pair<SpellCheckerSession.SpellCheckerSessionListener, Locale?>>()
    }
}

@Implements(SpellCheckerSession::class)
class ShadowSpellCheckerServiceSession {
    /**
     * The real session this shadow belongs to, used as the key into the sessions map.
     */
    @org.robolectric.annotation.RealObject lateinit var session: SpellCheckerSession

    /**
     * Empty, so a session can be created without spell checker info, a manager or an executor.
     */
    @Implementation
    protected fun __constructor__(info: SpellCheckerInfo?, manager: TextServicesManager?, listener: SpellCheckerSession.SpellCheckerSessionListener?, executor: Executor?) {}

    @Implementation
    protected fun getSentenceSuggestions(textInfos: Array<TextInfo>, suggestionsLimit: Int) {
        // getValue throws for a session not created through the shadowed manager.
        val (listener, locale) = ShadowSpellCheckerService.sessions.getValue(session)
        // Each text gets one SuggestionsInfo covering its whole length, with no suggestions. It is
        // marked in the dictionary when the text is one of its locale's words, otherwise a typo.
        val results = textInfos.map { info ->
            val known = info.text in ShadowSpellCheckerService.words[locale].orEmpty()
            val attrs = if (known) SuggestionsInfo.RESULT_ATTR_IN_THE_DICTIONARY else SuggestionsInfo.RESULT_ATTR_LOOKS_LIKE_TYPO
            SentenceSuggestionsInfo(arrayOf(SuggestionsInfo(attrs, emptyArray())), intArrayOf(0), intArrayOf(info.text.length))
        }
        // Posted to the main looper instead of called at once, so the results arrive only when
        // that looper runs.
        Handler(Looper.getMainLooper()).post { listener.onGetSentenceSuggestions(results.toTypedArray()) }
    }

    @Implementation
    protected fun close() {
        ShadowSpellCheckerService.sessions.remove(session)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSpellCheckerService::class, ShadowSpellCheckerServiceSession::class])
class SpellCheckTest {


    @Test
    fun wordsTheCoreAsksAboutAreCheckedByTheSystemSpellCheckerInTheirLanguage() {
        // world is known only in en_US, yet it is sent below with the Russian code, so the result
        // depends on the locale used and not on the word alone.
        ShadowSpellCheckerService.words[Locale("en", "US")] = setOf("hello", "world")
        ShadowSpellCheckerService.words[Locale("ru", "RU")] = setOf("мир")
        // Gives asc_GetOForm an object with an empty roles array, set before the editor starts.
        NativeCore.syncAnswers["asc_GetOForm"] = java.util.function.Function { CValue.createObject().apply { setProperty("roles", CValue.createArray(0)) } }
        val koin = startDocsKoin()
        val editor = koin.get<DocsViewModel>()
        koin.collectEvents(editor)
        val view = DocNativeView(ApplicationProvider.getApplicationContext<Context>())
        editor.subscribeNativeEvent(view.eventsFlow)

        // usrLang pairs with usrWords by index: 1033 for hello and wrold, 1049 for мир and world.
        // In en_US hello is known and wrold is not; in ru_RU мир is known and world is not. That
        // gives true, false, true, false.
        BaseJniCallbacks(view).onMessage(BaseJniCallbacks.MESSAGE_JNI_SPELL,
            """{"type":"spell","ParagraphId":4,"RecalcId":7,"ElementId":1,"usrWords":["hello","wrold","мир","world"],"usrLang":[1033,1033,1049,1049]}""")
        // Polled because the results come back through the main looper post and the event flow.
        idleUntil("the answer to the core") { NativeCore.callsOf("CoreExtBase.callEvent").any { it.args[0] == Events.KTEventTypeSpellcheckMessage.value } }

        val answer = NativeCore.callsOf("CoreExtBase.callEvent").single { it.args[0] == Events.KTEventTypeSpellcheckMessage.value }.args[1] as String
        val data = JSONObject(answer).getJSONObject("spellCheckData")
        assertEquals(4, data.getInt("ParagraphId"))
        assertEquals(7, data.getInt("RecalcId"))
        // The flags follow the order of usrWords.
        assertEquals("[true,false,true,false]", data.getJSONArray("usrCorrect").toString())
    }
}
