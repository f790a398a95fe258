package lib.editors.cells.data

/**
 * This class stores information about the formula selected in the formula elements list
 * @param functionName name of choosed formula
 * @param isDefName if true, then functionName is name of defined name is choosing to insert as function
 */
class InsertFormula(
    val functionName : String, //Либо название функции, либо название определённого имени
    val autoComplete : Boolean,
    val isDefName : Boolean)
