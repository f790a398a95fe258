/*
 * Holds line-numbering settings together with a restart mode that converts to and from
 * c_oAscLineNumberRestartType. None maps to a null SDK value in both directions. The startAt,
 * fromText and countBy properties forward to the nested Settings, so callers can read them without
 * reaching through it. Settings.from fills a missing startAt or countBy with 1 and leaves fromText
 * nullable.
 */
package lib.editors.gdocs.mvvm

import androidx.annotation.StringRes
import lib.editors.gbase.models.enums.c_oAscLineNumberRestartType
import lib.editors.gdocs.R

data class LineNumbersProps(
    val restartType: RestartType = RestartType.None,
    val settings: Settings = Settings()
) {

    val startAt: Int
        get() = settings.startAt

    val fromText: Double?
        get() = settings.fromText

    val countBy: Int
        get() = settings.countBy

    enum class RestartType(@StringRes val title: Int) {
        None(R.string.docs_line_numbers_type_none),
        Continuous(R.string.docs_line_numbers_type_continuous),
        RestartEachPage(R.string.docs_line_numbers_type_each_page),
        RestartEachSection(R.string.docs_line_numbers_type_each_section);

        /**
         * None has no SDK counterpart and returns null, which from() maps back to None, so a round
         * trip keeps the mode.
         */
        fun toSDKObj(): c_oAscLineNumberRestartType? =
            when (this) {
                None -> null
                Continuous -> c_oAscLineNumberRestartType.Continuous
                RestartEachPage -> c_oAscLineNumberRestartType.NewPage
                RestartEachSection -> c_oAscLineNumberRestartType.NewSection
            }

        companion object {
            /**
             * A null or any unlisted SDK value falls back to None.
             */
            fun from(restartType: c_oAscLineNumberRestartType?): RestartType =
                when (restartType) {
                    c_oAscLineNumberRestartType.Continuous -> Continuous
                    c_oAscLineNumberRestartType.NewPage -> RestartEachPage
                    c_oAscLineNumberRestartType.NewSection -> RestartEachSection
                    else -> None
                }

            fun values(): Array<RestartType> =
                arrayOf(None, Continuous, RestartEachPage, RestartEachSection)
        }
    }

    data class Settings(
        val startAt: Int = DEFAULT_START_AT,
        val fromText: Double? = null,
        val countBy: Int = DEFAULT_COUNT_BY
    ) {
        companion object {

            private const val DEFAULT_START_AT = 1
            private const val DEFAULT_COUNT_BY = 1

            /**
             * Example: from(null, 0.5, 3) yields startAt 1, fromText 0.5 and countBy 3.
             */
            fun from(startAt: Int?, fromText: Double?, countBy: Int?): Settings =
                Settings(
                    startAt = startAt ?: DEFAULT_START_AT,
                    fromText = fromText,
                    countBy = countBy ?: DEFAULT_COUNT_BY
                )
        }
    }
}
