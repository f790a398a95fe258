/*
 * Lists the formula languages offered for local formula packages, each with a language code, a
 * display name read from string resources and a short sample of that language's SUM, MIN, MAX and
 * COUNT names. The array is built once, when the class is constructed, and getCurrent looks up an
 * entry by its code. Codes come either from java.util.Locale constants, such as "en" for English
 * and "zh" for Chinese, or from literal two-letter codes.
 */
package lib.editors.gcells.managers.tools

import app.files.ResourcesProvider
import java.util.Locale
import lib.editors.gbase.R

/**
 * A class provides static list of all available languages
 * of local formula packages
 */
class FormulaLanguages(private val resourcesProvider: ResourcesProvider) {

    /**
     * Used only as the sample for the English entry.
     */
    private val englishExample = "SUM; MIN; MAX; COUNT"

    /**
     * Entry order is the order the languages are listed in, and the first entry must stay English
     * because getCurrent falls back to index 0. Display names are resolved once, at construction,
     * so they follow the resource locale active at that moment.
     */
    val allLang: Array<FormulaUi> = arrayOf(
        FormulaUi(
            Locale.ENGLISH.language,
            resourcesProvider.getString(R.string.language_english),
            englishExample
        ),
        FormulaUi(
            "be",
            resourcesProvider.getString(R.string.language_belarusian),
            "СУММ; МИН; МАКС; СЧЁТ"
        ),
        FormulaUi(
            "bg",
            resourcesProvider.getString(R.string.language_bulgarian),
            "SUM; MIN; MAX; COUNT"
        ),
        FormulaUi(
            "ca",
            resourcesProvider.getString(R.string.language_catalan),
            "SUMA; MIN; MAX; COMPT"
        ),
        FormulaUi(
            Locale.CHINESE.language,
            resourcesProvider.getString(R.string.language_chinese),
            "SUM; MIN; MAX; COUNT"
        ),
        FormulaUi("cs", resourcesProvider.getString(R.string.language_czech), "SUMA; MIN; MAX; POČET"),
        FormulaUi("da", resourcesProvider.getString(R.string.language_danish), "SUM; MIN; MAKS; TÆL"),
        FormulaUi("nl", resourcesProvider.getString(R.string.language_dutch), "SOM; MIN; MAX; AANTAL"),
        FormulaUi("fi", resourcesProvider.getString(R.string.language_finnish), "SUMMA; MIN; MAKS; LASKE"),
        FormulaUi(Locale.FRENCH.language, resourcesProvider.getString(R.string.language_french), "SOMME; MIN; MAX; NB"),
        FormulaUi(
            Locale.GERMAN.language,
            resourcesProvider.getString(R.string.language_deutsch),
            "SUMME; MIN; MAX; ANZAHL"
        ),
        FormulaUi("el", resourcesProvider.getString(R.string.language_greek), "SUM; MIN; MAX; COUNT"),
        FormulaUi("hu", resourcesProvider.getString(R.string.language_hungarian), "SZUM; MIN; MAX; DARAB"),
        FormulaUi("id", resourcesProvider.getString(R.string.language_indonesian), "SUM; MIN; MAX; COUNT"),
        FormulaUi(Locale.ITALIAN.language, resourcesProvider.getString(R.string.language_italian), "SOMMA; MIN; MAX; CONTA.NUMERI"),
        FormulaUi(Locale.JAPANESE.language, resourcesProvider.getString(R.string.language_japanese), "SUM; MIN; MAX; COUNT"),
        FormulaUi(Locale.KOREAN.language, resourcesProvider.getString(R.string.language_korean), "SUM; MIN; MAX; COUNT"),
        FormulaUi("lv", resourcesProvider.getString(R.string.language_latvian), "SUM; MIN; MAX; COUNT"),
        FormulaUi("lo", resourcesProvider.getString(R.string.language_lao), "SUM; MIN; MAX; COUNT"),
        FormulaUi("nb", resourcesProvider.getString(R.string.language_norwegian), "SUMMER; MIN; STØRST; ANTALL"),
        FormulaUi("pl", resourcesProvider.getString(R.string.language_polish), "SUMA; MIN; MAX; ILE.LICZB"),
        FormulaUi("pt", resourcesProvider.getString(R.string.language_portuguese), "SOMA; MÍNIMO; MÁXIMO; CONTAR"),
        FormulaUi("ro", resourcesProvider.getString(R.string.language_romanian), "SUM; MIN; MAX; COUNT"),
        FormulaUi("ru", resourcesProvider.getString(R.string.language_russian), "СУММ; МИН; МАКС; СЧЁТ"),
        FormulaUi("sk", resourcesProvider.getString(R.string.language_slovak), "SUM; MIN; MAX; COUNT"),
        FormulaUi("sl", resourcesProvider.getString(R.string.language_slovenian), "SUM; MIN; MAX; COUNT"),
        FormulaUi("sv", resourcesProvider.getString(R.string.language_swedish), "SUMMA; MIN; MAX; ANTAL"),
        FormulaUi("es", resourcesProvider.getString(R.string.language_spanish), "SUMA; MIN; MAX; CALCULAR"),
        FormulaUi("tr", resourcesProvider.getString(R.string.language_turkish), "TOPLA; MİN; MAK; BAĞ_DEĞ_SAY"),
        FormulaUi("uk", resourcesProvider.getString(R.string.language_ukrainian), "SUM; MIN; MAX; COUNT"),
        FormulaUi("vi", resourcesProvider.getString(R.string.language_vietnamese), "SUM; MIN; MAX; COUNT")

    )

    /**
     * Matches the exact code string and falls back to the first entry on no match. For example,
     * "xx" or an empty string both return the English entry. Because Locale.ENGLISH.language is
     * "en", a region-qualified code such as "en-US" does not match either and also falls back.
     */
    fun getCurrent(lang: String) = allLang.find { it.lang == lang } ?: allLang[0]
}
