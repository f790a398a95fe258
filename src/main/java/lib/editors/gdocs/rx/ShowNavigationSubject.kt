/*
 * Boolean flow subject that emits false once when it is constructed.
 */
package lib.editors.gdocs.rx

import lib.editors.gbase.rx.BaseFlowSubject

class ShowNavigationSubject : BaseFlowSubject<Boolean>() {
    init {
        emit(false)
    }
}
