/*
 * Declares a BaseFlowSubject for nullable arrays of FormulaGroup, adding no members of its own.
 */
package lib.editors.gcells.rx

import lib.editors.cells.data.FormulaGroup
import lib.editors.gbase.rx.BaseFlowSubject

class FormulaGroupSubject : BaseFlowSubject<Array<FormulaGroup>?>()
