/*
 * Declares a BaseFlowSubject for CBorder values, adding no members of its own.
 */
package lib.editors.gcells.rx

import lib.editors.cells.data.CBorder
import lib.editors.gbase.rx.BaseFlowSubject

class BorderStyleSubject : BaseFlowSubject<CBorder>()
