package lib.editors.gbase.rx

import lib.editors.gbase.mvp.models.MeasureUnit

/**
 * A BaseFlowSubject carrying MeasureUnit values, with no members of its own.
 */
class MeasureSubject : BaseFlowSubject<MeasureUnit>()
