/*
 * Flow subject whose values are whole StyleImage arrays, inheriting BaseFlowSubject's behaviour.
 */
package lib.editors.gslides.rx

import lib.editors.base.data.StyleImage
import lib.editors.gbase.rx.BaseFlowSubject

class StyleLayoutsSubject : BaseFlowSubject<Array<StyleImage>>()
