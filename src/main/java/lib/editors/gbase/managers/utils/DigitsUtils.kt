/*
 * Turns a non-negative index into a run of one repeated letter, and a positive integer into a
 * Roman numeral, each in upper or lower case; the two functions share no state.
 */
package lib.editors.gbase.managers.utils

/** Numbers written as list letters (0 -> a, 25 -> z, 26 -> aa, 27 -> bb) or Roman numerals. */
object DigitsUtils {

    fun intToAlphabetic(value: Int, isLower: Boolean): String {
        if (value < 0) return ""
        // The letter cycles every 26 and the run grows by one per cycle: 53 gives 'b' (53 % 26 =
        // 1) written 53 / 26 + 1 = 3 times, so "bbb".
        val letter = (if (isLower) 'a' else 'A') + value % 26
        return letter.toString().repeat(value / 26 + 1)
    }

    fun intToRoman(value: Int, isLower: Boolean): String {
        // Zero and negatives come back as plain digits, for example "-3".
        if (value <= 0) return value.toString()
        val numerals = listOf(1000 to "M", 900 to "CM", 500 to "D", 400 to "CD", 100 to "C", 90 to "XC",
            50 to "L", 40 to "XL", 10 to "X", 9 to "IX", 5 to "V", 4 to "IV", 1 to "I")
        var rest = value
        // Greedy: each value is used as often as it fits before the next smaller one, so 1994
        // gives M, CM, XC, IV, which is MCMXCIV.
        val result = buildString { numerals.forEach { (n, s) -> while (rest >= n) { append(s); rest -= n } } }
        return if (isLower) result.lowercase() else result
    }
}
