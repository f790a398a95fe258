package lib.toolkit.base.managers.utils

import kotlin.math.pow

object MetricUtils {
    @JvmStatic
    fun cmToMm(value: Double): Double = value * 10

    @JvmStatic
    fun mmToCm(value: Double): Double = value / 10
}

/** The value rounded half-up to [decimals] places. */
fun Double.round(decimals: Int): Double = 10.0.pow(decimals).let { kotlin.math.round(this * it) / it }
