/*
 * Groups spreadsheet function names under a formula category and pairs each category key with its
 * localized title resource. Each subclass fixes its title and its value key, so only the formulas
 * list varies between instances of the same group. from turns a category key back into the
 * matching subclass, which lets a stored key and list be rebuilt as a typed group.
 */
package lib.editors.gcells.state

import kotlinx.serialization.Serializable
import app.cells.resources.StringIds

@Serializable
sealed class UiFormulaGroup(
    val title: Int,
    val value: String,
    val formulas: List<String>,
) {

    companion object {
        /**
         * Matches the key exactly and with case sensitivity. For example, from("Logical",
         * listOf("AND", "OR")) gives a LogicalFormulaGroup whose value is "Logical", while
         * "logical" or any unknown key gives null. When no list is passed, formulas defaults to
         * empty.
         */
        fun from(value: String, formulas: List<String> = emptyList()) = when (value) {
            FORMULA_GROUP_FINANCIAL -> FinancialFormulaGroup(formulas)
            FORMULA_GROUP_STATISTICAL -> StatisticalFormulaGroup(formulas)
            FORMULA_GROUP_ENGINEERING -> EngineeringFormulaGroup(formulas)
            FORMULA_GROUP_INFORMATION -> InformationFormulaGroup(formulas)
            FORMULA_GROUP_LOOKUP -> LookupAndReferenceFormulaGroup(formulas)
            FORMULA_GROUP_MATH -> MathematicFormulaGroup(formulas)
            FORMULA_GROUP_TEXT -> TextAndDataFormulaGroup(formulas)
            FORMULA_GROUP_DATE -> DateAndTimeFormulaGroup(formulas)
            FORMULA_GROUP_LOGICAL -> LogicalFormulaGroup(formulas)
            FORMULA_GROUP_COMMON -> CommonFormulaGroup(formulas)
            else -> null
        }

        /**
         * Each constant is both the value of its subclass and the key that from matches. This
         * means from(group.value, group.formulas) yields the same kind of group. A new category
         * needs a constant, a subclass and a branch in from.
         */
        const val FORMULA_GROUP_COMMON = "Common"
        const val FORMULA_GROUP_DATE = "DateAndTime"
        const val FORMULA_GROUP_LOGICAL = "Logical"
        const val FORMULA_GROUP_FINANCIAL = "Financial"
        const val FORMULA_GROUP_STATISTICAL = "Statistical"
        const val FORMULA_GROUP_ENGINEERING = "Engineering"
        const val FORMULA_GROUP_INFORMATION = "Information"
        const val FORMULA_GROUP_LOOKUP = "LookupAndReference"
        const val FORMULA_GROUP_MATH = "Mathematic"
        const val FORMULA_GROUP_TEXT = "TextAndData"
    }

    /**
     * The subclasses differ only in the title resource and value key that they pass up.
     */
    class CommonFormulaGroup(formulas: List<String>) : UiFormulaGroup(
        title = StringIds.cells_formulas_common,
        value = FORMULA_GROUP_COMMON,
        formulas = formulas,
    )

    class DateAndTimeFormulaGroup(formulas: List<String>) : UiFormulaGroup(
        title = StringIds.cells_formulas_date_and_time,
        value = FORMULA_GROUP_DATE,
        formulas = formulas,
    )

    class LogicalFormulaGroup(formulas: List<String>) : UiFormulaGroup(
        title = StringIds.cells_formulas_logical,
        value = FORMULA_GROUP_LOGICAL,
        formulas = formulas,
    )

    class FinancialFormulaGroup(formulas: List<String>) : UiFormulaGroup(
        title = StringIds.cells_formulas_financial,
        value = FORMULA_GROUP_FINANCIAL,
        formulas = formulas,
    )

    class StatisticalFormulaGroup(formulas: List<String>) : UiFormulaGroup(
        title = StringIds.cells_formulas_statistical,
        value = FORMULA_GROUP_STATISTICAL,
        formulas = formulas,
    )

    class EngineeringFormulaGroup(formulas: List<String>) : UiFormulaGroup(
        title = StringIds.cells_formulas_engineering,
        value = FORMULA_GROUP_ENGINEERING,
        formulas = formulas,
    )

    class InformationFormulaGroup(formulas: List<String>) : UiFormulaGroup(
        title = StringIds.cells_formulas_information,
        value = FORMULA_GROUP_INFORMATION,
        formulas = formulas,
    )

    class LookupAndReferenceFormulaGroup(formulas: List<String>) : UiFormulaGroup(
        title = StringIds.cells_formulas_lookup_and_reference,
        value = FORMULA_GROUP_LOOKUP,
        formulas = formulas,
    )

    class MathematicFormulaGroup(formulas: List<String>) : UiFormulaGroup(
        title = StringIds.cells_formulas_mathematic,
        value = FORMULA_GROUP_MATH,
        formulas = formulas,
    )

    class TextAndDataFormulaGroup(formulas: List<String>) : UiFormulaGroup(
        title = StringIds.cells_formulas_text_and_data,
        value = FORMULA_GROUP_TEXT,
        formulas = formulas,
    )
}
