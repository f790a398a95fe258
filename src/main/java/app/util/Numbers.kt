package app.util

import java.text.NumberFormat
import lib.toolkit.base.managers.utils.round

/** The value rounded half-up to [decimals] places. */
fun Double.roundTo(decimals: Int): Double = round(decimals)

object NumberUtils {
    @JvmStatic
    fun round(value: Double, decimals: Int): Double = value.round(decimals)
}

/** [value] in the locale's number form with at most [decimals] fraction digits. */
fun formatNumber(value: Double, decimals: Int): String =
    NumberFormat.getNumberInstance().apply { maximumFractionDigits = decimals }.format(value)
