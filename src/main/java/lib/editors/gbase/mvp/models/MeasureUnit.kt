/*
 * Models length units that convert through millimetres: each unit maps values to and from mm, and
 * convert chains this unit's toMm into the target's fromMm. Units also expose a title resource, a
 * display symbol, an integer type code and a step size.
 */
package lib.editors.gbase.mvp.models

import android.content.Context
import lib.editors.gbase.R
import app.util.Dp

interface MeasureUnit {
    fun convert(targetMeasure: MeasureUnit, value: Double): Double {
        // The units are plain classes, so this is identity equality, and two separate Cm()
        // instances still convert through mm.
        if (targetMeasure == this)
            return value

        val mm: Double = toMm(value)
        return targetMeasure.fromMm(mm)
    }

    fun toMm(value: Double): Double
    fun fromMm(mm: Double): Double

    val title: Int
    fun getSymbol(context: Context): String
    val type: Int
    val step: Double

    class Cm(override val title: Int = R.string.review_cm, override val type: Int = 0) :
        MeasureUnit {
        override fun toMm(value: Double) = Dp.Conversion.cmToMm(value)
        override fun fromMm(mm: Double) = Dp.Conversion.mmToCm(mm)
        /**
         * Every unit stores its step as toMm output, so it is in millimetres, not in this unit.
         */
        override val step = toMm(0.1)
        override fun getSymbol(context: Context): String = context.getString(title)
    }

    class Pt(override val title: Int = R.string.review_pt, override val type: Int = 1) :
        MeasureUnit {
        override fun toMm(value: Double) = Dp.Conversion.ptToMm(value)
        override fun fromMm(mm: Double) = Dp.Conversion.mmToPt(mm)
        override val step = toMm(1.0)
        override fun getSymbol(context: Context): String = context.getString(title)
    }

    class Inch(
        override val title: Int = R.string.review_inch_text,
        override val type: Int = 2
    ) : MeasureUnit {
        override fun toMm(value: Double) = Dp.Conversion.inchToMm(value)
        override fun fromMm(mm: Double) = Dp.Conversion.mmToInch(mm)
        override val step = toMm(0.1)
        override fun getSymbol(context: Context) = "\""
    }

    companion object {
        /**
         * Maps a type code back to a unit; null or any code other than 0 or 1 yields Inch.
         */
        fun fromMm(value: Int?): MeasureUnit = when (value) {
            0 -> Cm()
            1 -> Pt()
            else -> Inch()
        }

        fun getItems(): List<MeasureUnit> {
            return listOf(Cm(), Pt(), Inch())
        }
    }
}
