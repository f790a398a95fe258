package lib.editors.gbase.managers.utils

/** Number labels for list and footnote numbering formats. */
object DigitsUtils {

    private val ROMAN = listOf(1000 to "M", 900 to "CM", 500 to "D", 400 to "CD", 100 to "C", 90 to "XC",
        50 to "L", 40 to "XL", 10 to "X", 9 to "IX", 5 to "V", 4 to "IV", 1 to "I")

    /** Zero-based letter label as document numbering writes it: 0 -> a, 25 -> z, 26 -> aa, 27 -> bb. */
    fun intToAlphabetic(value: Int, isLowerCase: Boolean): String {
        if (value < 0) return ""
        val letter = ('A' + value % 26).toString().repeat(value / 26 + 1)
        return if (isLowerCase) letter.lowercase() else letter
    }

    /** Roman numeral of a positive number (1 -> I, 14 -> XIV); 0 and below give "". */
    fun intToRoman(value: Int, isLowerCase: Boolean): String {
        var rest = value
        val roman = buildString { ROMAN.forEach { (n, s) -> while (rest >= n) { append(s); rest -= n } } }
        return if (isLowerCase) roman.lowercase() else roman
    }
}
