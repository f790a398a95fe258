/*
 * Flow subject of Int values, with all behaviour inherited from BaseFlowSubject.
 */
package lib.editors.gslides.rx

import lib.editors.gbase.rx.BaseFlowSubject

class SlidesCountSubject : BaseFlowSubject<Int>()
