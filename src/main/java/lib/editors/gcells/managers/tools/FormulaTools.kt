/*
 * Lists the formula languages the spreadsheet editor offers, each entry pairing a language code
 * with a display name taken from string resources and a sample of function names in that language.
 * getCurrent maps a stored language code, such as the one from CellsPreferenceTool.getFormulaLang,
 * to an entry, and any code not in the list falls back to the first entry, English. The names are
 * resolved once, when the object is built, so they follow the resources in effect at that moment.
 */
package lib.editors.gcells.managers.tools

import java.util.Locale
import lib.editors.gbase.R
import app.files.ResourcesProvider

/**
 * resourcesProvider is used only while allLang is being initialised; the entries keep the strings
 * it returned then.
 */
class FormulaTools(private val resourcesProvider: ResourcesProvider) {

    /**
     * Linear search with exact, case-sensitive equality on lang, so the first matching entry wins.
     * For example, "ru" gives the Russian entry, while "RU", "en-US" or a code that is not listed
     * such as "ar" all give allLang[0], the English entry. Because of this fallback, a device
     * language missing from the list shows English in the UI without raising an error.
     */
    fun getCurrent(lang: String): FormulaUi {
        return allLang.find { it.lang == lang }
            ?: allLang[0]
    }

    /**
     * Declared above allLang on purpose: property initialisers run in source order, so if this
     * line moved below allLang, the English entry would be built before this value is set.
     */
    private val englishExample = "SUM; MIN; MAX; COUNT"

    /**
     * Order matters because index 0 is the fallback in getCurrent, so English must stay first.
     * Each entry calls resourcesProvider.getString during construction, which means building
     * FormulaTools resolves every display string at once. Codes come either from Locale constants,
     * such as "en", "zh", "fr", "de", "it", "ja" and "ko", or from literals, and every code in the
     * array is distinct. If a code were ever listed twice, find would return only the earlier
     * entry. Several entries reuse the English function names as their sample.
     */
    val allLang = arrayOf(
        FormulaUi(
            lang = Locale.ENGLISH.language,
            display = resourcesProvider.getString(R.string.language_english),
            example = englishExample,
        ),
        FormulaUi(
            lang = "be",
            display = resourcesProvider.getString(R.string.language_belarusian),
            example = "СУММ; МИН; МАКС; СЧЁТ",
        ),
        FormulaUi(
            lang = "bg",
            display = resourcesProvider.getString(R.string.language_bulgarian),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = "ca",
            display = resourcesProvider.getString(R.string.language_catalan),
            example = "SUMA; MIN; MAX; COMPT",
        ),
        FormulaUi(
            lang = Locale.CHINESE.language,
            display = resourcesProvider.getString(R.string.language_chinese),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = "cs",
            display = resourcesProvider.getString(R.string.language_czech),
            example = "SUMA; MIN; MAX; POČET",
        ),
        FormulaUi(
            lang = "da",
            display = resourcesProvider.getString(R.string.language_danish),
            example = "SUM; MIN; MAKS; TÆL",
        ),
        FormulaUi(
            lang = "nl",
            display = resourcesProvider.getString(R.string.language_dutch),
            example = "SOM; MIN; MAX; AANTAL",
        ),
        FormulaUi(
            lang = "fi",
            display = resourcesProvider.getString(R.string.language_finnish),
            example = "SUMMA; MIN; MAKS; LASKE",
        ),
        FormulaUi(
            lang = Locale.FRENCH.language,
            display = resourcesProvider.getString(R.string.language_french),
            example = "SOMME; MIN; MAX; NB",
        ),
        FormulaUi(
            lang = Locale.GERMAN.language,
            display = resourcesProvider.getString(R.string.language_deutsch),
            example = "SUMME; MIN; MAX; ANZAHL",
        ),
        FormulaUi(
            lang = "el",
            display = resourcesProvider.getString(R.string.language_greek),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = "hu",
            display = resourcesProvider.getString(R.string.language_hungarian),
            example = "SZUM; MIN; MAX; DARAB",
        ),
        FormulaUi(
            lang = "id",
            display = resourcesProvider.getString(R.string.language_indonesian),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = Locale.ITALIAN.language,
            display = resourcesProvider.getString(R.string.language_italian),
            example = "SOMMA; MIN; MAX; CONTA.NUMERI",
        ),
        FormulaUi(
            lang = Locale.JAPANESE.language,
            display = resourcesProvider.getString(R.string.language_japanese),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = Locale.KOREAN.language,
            display = resourcesProvider.getString(R.string.language_korean),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = "lv",
            display = resourcesProvider.getString(R.string.language_latvian),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = "lo",
            display = resourcesProvider.getString(R.string.language_lao),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = "nb",
            display = resourcesProvider.getString(R.string.language_norwegian),
            example = "SUMMER; MIN; STØRST; ANTALL",
        ),
        FormulaUi(
            lang = "pl",
            display = resourcesProvider.getString(R.string.language_polish),
            example = "SUMA; MIN; MAX; ILE.LICZB",
        ),
        FormulaUi(
            lang = "pt",
            display = resourcesProvider.getString(R.string.language_portuguese),
            example = "SOMA; MÍNIMO; MÁXIMO; CONTAR",
        ),
        FormulaUi(
            lang = "ro",
            display = resourcesProvider.getString(R.string.language_romanian),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = "ru",
            display = resourcesProvider.getString(R.string.language_russian),
            example = "СУММ; МИН; МАКС; СЧЁТ",
        ),
        FormulaUi(
            lang = "sk",
            display = resourcesProvider.getString(R.string.language_slovak),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = "sl",
            display = resourcesProvider.getString(R.string.language_slovenian),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = "sv",
            display = resourcesProvider.getString(R.string.language_swedish),
            example = "SUMMA; MIN; MAX; ANTAL",
        ),
        FormulaUi(
            lang = "es",
            display = resourcesProvider.getString(R.string.language_spanish),
            example = "SUMA; MIN; MAX; CALCULAR",
        ),
        FormulaUi(
            lang = "tr",
            display = resourcesProvider.getString(R.string.language_turkish),
            example = "TOPLA; MİN; MAK; BAĞ_DEĞ_SAY",
        ),
        FormulaUi(
            lang = "uk",
            display = resourcesProvider.getString(R.string.language_ukrainian),
            example = "SUM; MIN; MAX; COUNT",
        ),
        FormulaUi(
            lang = "vi",
            display = resourcesProvider.getString(R.string.language_vietnamese),
            example = "SUM; MIN; MAX; COUNT",
        )
    )

}
