package lib.editors.cells.data

import java.io.Serializable

/**
 * Class of formula in formula insertion form
 *
 * @param name The name of the formula
 */
class Formula (
    val name : String,
    val arguments : String
) : Serializable
