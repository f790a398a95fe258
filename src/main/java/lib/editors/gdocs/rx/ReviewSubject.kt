/*
 * Flow subject carrying String values, with no emission at construction.
 */
package lib.editors.gdocs.rx

import lib.editors.gbase.rx.BaseFlowSubject

class ReviewSubject : BaseFlowSubject<String>()
