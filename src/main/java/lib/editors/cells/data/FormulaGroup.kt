package lib.editors.cells.data

/**
 * The out projection lets this array of formulas be read but not written.
 */
class FormulaGroup (
    /**Название группы формул*/
    val name : String,

    /**Массив формул в данной группе*/
    val formulas : Array<out Formula>
)
