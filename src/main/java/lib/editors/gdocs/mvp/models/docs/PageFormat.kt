/*
 * Describes a named page size in millimetres, formats it in a chosen measure unit, and compares
 * sizes in either orientation. The companion holds the size limits and the preset list, which
 * starts with a zero-sized custom format.
 */
package lib.editors.gdocs.mvp.models.docs

import androidx.annotation.StringRes
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.MeasureUnit

data class PageFormat(
    @StringRes val title: Int,
    val width: Double,
    val height: Double
) {

    /**
     * measureUnitString comes after a parameter with a default, so a caller that keeps the Cm
     * default must pass it by name.
     */
    fun getFormattedSize(
        measureUnit: MeasureUnit = MeasureUnit.Cm(),
        measureUnitString: String
    ): String {
        val widthF = measureUnit.fromMm(width)
        val heightF = measureUnit.fromMm(height)
        // Each side gets two decimals in the default locale; for example, converted sides 21.0 and
        // 29.7 with the label cm give "21.00 cm x 29.70 cm".
        return String.format("%.2f $measureUnitString x %.2f $measureUnitString", widthF, heightF)
    }

    // Matches the size in either orientation.
    fun equals(width: Double, height: Double): Boolean {
        // Doubles are compared exactly, so 210.0 x 297.0 matches A4 in both orientations, but
        // 210.05 does not.
        return (width == this.width && height == this.height) || (width == this.height && height == this.width)
    }

    /**
     * The title is ignored, so two zero-sized formats are equal whatever their titles.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PageFormat) equals(other.width, other.height) else false
    }

    companion object {

        const val PAGE_SIZE_MAX_MM = 1189.0
        const val PAGE_WIDTH_MIN_MM = 57.0
        const val PAGE_HEIGHT_MIN_MM = 43.0

        /**
         * The custom entry sits at index 0. Its getter has no backing field, so it already yields
         * a value while this array is being built.
         */
        val pageFormats: Array<PageFormat> = arrayOf(
            customPageFormat,
            PageFormat(R.string.settings_format_us_letter, 215.9, 279.4),
            PageFormat(R.string.settings_format_us_legal, 215.9, 365.6),
            PageFormat(R.string.settings_format_a4, 210.0, 297.0),
            PageFormat(R.string.settings_format_a5, 148.1, 209.9),
            PageFormat(R.string.settings_format_b5, 176.0, 250.1),
            PageFormat(R.string.settings_format_envelope_10, 104.8, 241.3),
            PageFormat(R.string.settings_format_envelope_dl, 110.1, 220.1),
            PageFormat(R.string.settings_format_tabloid, 279.4, 431.7),
            PageFormat(R.string.settings_format_a3, 297.0, 420.1),
            PageFormat(R.string.settings_format_tabloid, 304.8, 457.1),
            PageFormat(R.string.settings_format_rok_16k, 196.8, 273.0),
            PageFormat(R.string.settings_format_envelope_choukei_3, 119.9, 234.9),
            PageFormat(R.string.settings_format_super_b_a3, 330.2, 482.5),
            PageFormat(R.string.settings_format_a0, 841.0, 1189.0),
            PageFormat(R.string.settings_format_a1, 594.0, 841.0),
            PageFormat(R.string.settings_format_a2, 420.0, 594.0),
            PageFormat(R.string.settings_format_a6, 105.0, 148.0)
        )

        val customPageFormat: PageFormat get() = PageFormat(R.string.settings_format_custom, 0.0, 0.0)
    }
}
