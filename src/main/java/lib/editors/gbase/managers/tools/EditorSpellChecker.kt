/*
 * Checks words sent as JSON by opening one Android spell-checker session per word, and reports the
 * per-word results back as JSON through checkListener. check decodes the request and passes it to
 * checkData. checkData adds the request to dataQueue and posts one session per word to the main
 * looper, and each session is appended to sessionsQueue. When a sentence result arrives, the
 * listener records a Boolean for the request at the head of dataQueue, sends that request once
 * every word has a result, and closes the oldest session. Both queues are used first-in first-out,
 * so results are matched to requests by the order they arrive.
 */
package lib.editors.gbase.managers.tools

import android.os.Handler
import android.os.Looper
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SpellCheckerSession
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import android.view.textservice.TextServicesManager
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import lib.editors.base.data.SpellCheckData
import lib.editors.base.data.SpellCheckObject
import java.util.LinkedList
import java.util.Locale
import java.util.Queue

class EditorSpellChecker(
    private val textManager: TextServicesManager,
    private val checkListener: ((String) -> Unit)? = null
) {

    private val handler = Handler(Looper.getMainLooper())

    private val sessionsQueue: Queue<SpellCheckerSession> = LinkedList()
    private val dataQueue: Queue<SpellCheckData> = LinkedList()

    private val spellListener = object : SpellCheckerSession.SpellCheckerSessionListener {
        override fun onGetSuggestions(results: Array<SuggestionsInfo>) {
            // Word-level results are ignored here; only the oldest queued session is closed.
            destroy()
        }

        override fun onGetSentenceSuggestions(results: Array<SentenceSuggestionsInfo>) {
            var suggestions = false

            results.forEach {
                it?.apply {
                    repeat(suggestionsCount) { index ->
                        val suggestionsInfoAt: SuggestionsInfo? = getSuggestionsInfoAt(index)
                        // A word counts as correct only when some returned entry has attributes
                        // exactly equal to RESULT_ATTR_IN_THE_DICTIONARY. An entry carrying that
                        // flag together with other flags fails this equality check.
                        if (suggestionsInfoAt?.suggestionsAttributes == SuggestionsInfo.RESULT_ATTR_IN_THE_DICTIONARY) {
                            suggestions = true
                        }
                    }
                }
            }

            dataQueue.peek()?.apply {
                usrCorrect.add(suggestions)

                // The request is complete once it has one flag per word, so a three-word request
                // needs three callbacks. poll then removes the finished request, and the next
                // callback fills the request behind it.
                if (usrCorrect.size == usrWords.size) {
                    checkListener?.invoke(
                        Json.encodeToString(SpellCheckObject.serializer(), SpellCheckObject(spellCheckData = dataQueue.poll()))
                    )
                }
            }

            destroy()
        }
    }

    private val localeMap = mapOf(
        1068 to "az_Latn_AZ",
        1026 to "bg_BG",
        1027 to "ca_ES",
        2051 to "ca_ES_valencia",
        1029 to "cs_CZ",
        1030 to "da_DK",
        3079 to "de_AT",
        2055 to "de_CH",
        1031 to "de_DE",
        1032 to "el_GR",
        3081 to "en_AU",
        4105 to "en_CA",
        2057 to "en_GB",
        1033 to "en_US",
        7177 to "en_ZA",
        3082 to "es_ES",
        1069 to "eu_ES",
        1036 to "fr_FR",
        1110 to "gl_ES",
        1050 to "hr_HR",
        1038 to "hu_HU",
        1057 to "id_ID",
        1040 to "it_IT",
        1087 to "kk_KZ",
        1042 to "ko_KR",
        1134 to "lb_LU",
        1063 to "lt_LT",
        1062 to "lv_LV",
        1104 to "mn_MN",
        1044 to "nb_NO",
        1043 to "nl_NL",
        2068 to "nn_NO",
        1045 to "pl_PL",
        1046 to "pt_BR",
        2070 to "pt_PT",
        1048 to "ro_RO",
        1049 to "ru_RU",
        1051 to "sk_SK",
        1060 to "sl_SI",
        10266 to "sr_Cyrl_RS",
        9242 to "sr_Latn_RS",
        1053 to "sv_SE",
        1055 to "tr_TR",
        1058 to "uk_UA",
        1066 to "vi_VN"
    )

    private fun checkData(data: SpellCheckData) {
        dataQueue.add(data)

        val usrWords = data.usrWords
        val usrLang = data.usrLang

        // usrLang is read at the same index as each word, so it must have at least as many entries
        // as usrWords.
        usrWords.forEachIndexed { index, s ->
            val locale = getLocale(usrLang[index])

            handler.post {
                // Creating the session and sending the request both happen on the main thread. If
                // no session is returned, nothing is queued or requested for that word. The 3 is
                // the maximum number of suggestions per word.
                textManager.newSpellCheckerSession(null, locale, spellListener, false)
                    ?.apply {
                        sessionsQueue += this
                        getSentenceSuggestions(arrayOf(TextInfo(s)), 3)
                    }
            }
        }
    }

    private fun destroy() {
        sessionsQueue.poll()?.close()
    }

    private fun getLocale(index: Int): Locale {
        // Splitting with limit 2 keeps script and region together, so sr_Cyrl_RS gives language sr
        // and country Cyrl_RS. A code missing from localeMap gives an empty list and falls back to
        // en_US.
        val lang: List<String> = localeMap[index]?.split("_", limit = 2) ?: emptyList()

        return when (lang.size) {
            2 -> Locale(lang[0], lang[1])
            else -> Locale("en", "US")
        }
    }

    private fun getSpellCheckData(spellCheckData: String): SpellCheckData? {
        return try {
            Json.run {
                // The nullable serializer lets a JSON null decode to null. Only
                // NullPointerException is caught here, so other decoding errors reach the caller
                // of check.
                decodeFromString(SpellCheckData.serializer().nullable, spellCheckData)
            }
        } catch (e: NullPointerException) {
            null
        }
    }

    fun check(spellCheckData: String) {
        getSpellCheckData(spellCheckData)?.let {
            // Suggestion requests are not checked here
            if (!it.type.equals("suggest")) checkData(it)
        }
    }

    fun stop() {
        // Removes and cancels only the oldest pending session. Later sessions stay in the queue
        // and are not closed here.
        sessionsQueue.poll()?.cancel()
    }
}
