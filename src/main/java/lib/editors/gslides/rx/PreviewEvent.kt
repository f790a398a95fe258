/*
 * Events carried by SlidePreviewSubject: a preview, a position, a slide count, or a payload-free
 * delete signal.
 */
package lib.editors.gslides.rx

import lib.editors.gslides.mvp.models.slides.PreviewUI

sealed class PreviewEvent {
    class Preview(val preview: PreviewUI) : PreviewEvent()
    class Position(val position: Int) : PreviewEvent()
    class Count(val count: Int) : PreviewEvent()
    object Delete : PreviewEvent()
}
