/*
 * Events for slide count, current position and preview changes; SlidesSubject's position flow
 * keeps only PositionChanged values.
 */
package lib.editors.gslides.rx

import lib.editors.gslides.mvp.models.slides.PreviewUI

/***
Состояние |SlidesSubject| та обработка изменений.
***/
sealed class SlidesEvent {
    class CountChanged(val count: Int) : SlidesEvent()
    class PositionChanged(val position: Int) : SlidesEvent()
    class PreviewChanged(val preview: PreviewUI) : SlidesEvent()
    /**
     * Reset carries no data, so one shared object serves every emission.
     */
    object Reset : SlidesEvent()
}
