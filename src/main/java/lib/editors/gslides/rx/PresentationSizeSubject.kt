/*
 * Flow subject of PresentationSize values, with all behaviour inherited from BaseFlowSubject.
 */
package lib.editors.gslides.rx

import lib.editors.gbase.rx.BaseFlowSubject
import lib.editors.slides.data.PresentationSize

class PresentationSizeSubject : BaseFlowSubject<PresentationSize>()
