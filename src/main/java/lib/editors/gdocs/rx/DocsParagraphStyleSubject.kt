/*
 * Flow subject of String values that calls emitNull() once at construction.
 */
package lib.editors.gdocs.rx

import lib.editors.gbase.rx.BaseFlowSubject

class DocsParagraphStyleSubject : BaseFlowSubject<String>() {
    init {
        emitNull()
    }
}
