package app.util

/**
 * Unit conversions between the editor core's millimetres and what the settings screens show:
 * centimetres for table sizes and margins, points for character spacing and border widths.
 */
object Dp {

    object Conversion {
        private const val MM_PER_INCH = 25.4
        private const val PT_PER_INCH = 72.0

        @JvmStatic fun cmToMm(value: Double) = value * 10
        @JvmStatic fun mmToCm(mm: Double) = mm / 10
        @JvmStatic fun ptToMm(value: Double) = value * MM_PER_INCH / PT_PER_INCH
        @JvmStatic fun mmToPt(mm: Double) = mm * PT_PER_INCH / MM_PER_INCH
        @JvmStatic fun inchToMm(value: Double) = value * MM_PER_INCH
        @JvmStatic fun mmToInch(mm: Double) = mm / MM_PER_INCH
    }

    /** Core millimetres to shown centimetres. */
    @JvmStatic fun dpToNative(mm: Double): Double = Conversion.mmToCm(mm)
    @JvmStatic fun nativeToDp(cm: Double): Double = Conversion.cmToMm(cm)
    @JvmStatic fun dpToFloat(mm: Double): Double = Conversion.mmToCm(mm)
    @JvmStatic fun floatToNative(cm: Float): Double = Conversion.cmToMm(cm.toDouble())

    /** Core millimetres to shown points, and back. */
    @JvmStatic fun toValue(mm: Double): Double = Conversion.mmToPt(mm)
    @JvmStatic fun fromValue(pt: Double): Double = Conversion.ptToMm(pt)
    @JvmStatic fun widthToValue(mm: Double): Double = Conversion.mmToPt(mm)
    @JvmStatic fun valueToWidth(pt: Double): Double = Conversion.ptToMm(pt)
}

/** Page and cell margins: core millimetres to shown centimetres. */
object UnitConverter {
    @JvmStatic fun convert(mm: Double): Double = Dp.Conversion.mmToCm(mm)
    @JvmStatic fun toCm(mm: Double): Double = Dp.Conversion.mmToCm(mm)
    @JvmStatic fun ptToMm(pt: Double): Double = Dp.Conversion.ptToMm(pt)
}
