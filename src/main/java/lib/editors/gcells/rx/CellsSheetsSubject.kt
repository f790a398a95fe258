/*
 * Declares a BaseFlowSubject for arrays of Sheet, adding no members of its own.
 */
package lib.editors.gcells.rx

import lib.editors.cells.data.Sheet
import lib.editors.gbase.rx.BaseFlowSubject

class CellsSheetsSubject : BaseFlowSubject<Array<Sheet>>()
