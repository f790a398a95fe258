/*
 * Declares a BaseFlowSubject for String values, adding no members of its own.
 */
package lib.editors.gcells.rx

import lib.editors.gbase.rx.BaseFlowSubject

class CellsAddressSubject : BaseFlowSubject<String>()
