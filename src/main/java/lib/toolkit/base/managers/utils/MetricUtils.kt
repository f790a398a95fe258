package lib.toolkit.base.managers.utils

import kotlin.math.pow

/** The value rounded half-up to [decimals] places. */
fun Double.round(decimals: Int): Double = 10.0.pow(decimals).let { kotlin.math.round(this * it) / it }
