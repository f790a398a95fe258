/*
 * Declares a BaseFlowSubject for nullable AutoFilterOptions, adding no members of its own.
 */
package lib.editors.gcells.rx

import lib.editors.cells.data.AutoFilterOptions
import lib.editors.gbase.rx.BaseFlowSubject

class FilterOptionsSubject : BaseFlowSubject<AutoFilterOptions?>()
