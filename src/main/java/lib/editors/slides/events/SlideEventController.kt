/*
 * Routes internal editor events to CoreExtSlides. Each of the three handlers checks the event type
 * against its own codes. On a match it makes the native call and returns; otherwise it hands the
 * event to the base controller. Results reach the caller only through the event's block. The
 * callEvent types run even when block is null, but the auto-slide query, play and thumbnail-height
 * cases skip the native call entirely without a block.
 */
package lib.editors.slides.events

import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.PEEvents
import lib.editors.base.events.BaseEventsController
import lib.editors.base.events.InternalEvent
import lib.editors.slides.CoreExtSlides

class SlideEventController : BaseEventsController() {
    /**
     * Reads the native play state on every access; nothing is cached.
     */
    val isPlay: Boolean get() = CoreExtSlides.isPlay()

    companion object {
        // Slide-specific codes, matched here before the base controller sees the event.
        const val INTERNAL_IS_AUTO_SLIDE = 1018
        const val INTERNAL_PLAY = 1019
        const val INTERNAL_NEXT = 1020
        const val INTERNAL_PREVIOUS = 1021
        const val INTERNAL_GO_TO_PAGE = 1022
        const val INTERNAL_IS_PLAY = 1023
        const val INTERNAL_SET_THUMBNAIL_SIZE = 1026
        const val INTERNAL_AUTO_SLIDE = 1024
        const val INTERNAL_STOP_AUTO_SLIDE = 1025
    }

    override fun onEvent(event: InternalEvent.Event) {
        val type = event.type
        if (type == INTERNAL_IS_AUTO_SLIDE) {
            // The native call sits inside run, so it happens only when a callback exists; the
            // inner return exits after invoking.
            event.block?.run {
                invoke(CoreExtSlides.isAutoSlides())
                return
            }
            return
        } else if (type == INTERNAL_PLAY) {
            event.block?.run {
                invoke(CoreExtSlides.play())
                return
            }
            return
        } else if (type == INTERNAL_NEXT) {
            CoreExtSlides.next()
            return
        } else if (type == INTERNAL_PREVIOUS) {
            CoreExtSlides.previous()
            return
        } else if (type == INTERNAL_STOP_AUTO_SLIDE) {
            CoreExtSlides.stopAutoSlides()
            return
        } else if (type == 1004) {
            CoreExtSlides.clearFocus()
            return
        } else if (type == PEEvents.KTPEEventTypeHideSlide.value ||
            type == PEEvents.KTPEEventTypeDublicateSlide.value ||
            type == PEEvents.KTPEEventTypeDeleteSlide.value ||
            type == PEEvents.KTPEEventTypeSlideTiminGall.value
        ) {
            // These types take no argument, so null is passed. The native call runs whether or not
            // a block exists.
            val res = CoreExtSlides.callEvent<Any?>(
                event.type,
                null
            )
            event.block?.run {
                invoke(res)
            }
            return
        }

        // Types not matched above get the base handling.
        super.onEvent(event)
    }

    override fun onObjectEvent(event: InternalEvent.ObjectEvent) {
        val type = event.type
        if (type == INTERNAL_GO_TO_PAGE) {
            // obj must be an Int; any other value throws ClassCastException here.
            CoreExtSlides.goToPage(event.obj as Int)
            return
        } else if (type == INTERNAL_AUTO_SLIDE) {
            // A Boolean obj picks the direction; any other value, null included, starts forward.
            CoreExtSlides.startAutoSlides(
                if (event.obj is Boolean) event.obj else true
            )
            return
        } else if (type == INTERNAL_IS_PLAY) {
            val isPlay = event.obj
            // This type sets the native play flag; obj must be a non-null Boolean.
            CoreExtSlides.setPlay(isPlay as Boolean)
            return
        } else if (type == 1002) {
            CoreExtSlides.setAssetsPath(event.obj as String)
            return
        } else if (type == INTERNAL_SET_THUMBNAIL_SIZE) {
            // The height is set only when a block exists, and the block receives the Int that
            // setThumbnailHeight returns.
            event.block?.run {
                val res = CoreExtSlides.setThumbnailHeight(event.obj as Int)
                invoke(res)
                return
            }
            return
        } else if (type == PEEvents.KTPEEventTypeMoveSlide.value ||
            type == PEEvents.KTPEEventTypeChangeTheme.value ||
            type == PEEvents.KTPEEventTypeShapeAlign.value ||
            type == PEEvents.KTPEEventTypeAddSlide.value ||
            type == PEEvents.KTPEEventTypeChangeLevel.value ||
            type == PEEvents.KTPEEventTypeChangeLayout.value ||
            type == Events.KTEventTypeSlide.value ||
            type == Events.KTEventTypeDocumentChartstyles.value ||
            type == Events.KTEventTypeShape.value ||
            type == Events.KTEventTypeChart.value
        ) {
            // obj is forwarded as is with the event type, and the untyped result goes to the block
            // if there is one.
            val res = CoreExtSlides.callEvent<Any?>(
                event.type,
                event.obj
            )
            event.block?.run {
                invoke(res)
            }
            return
        }

        super.onObjectEvent(event)
    }

    override fun onArgumentsEvent(event: InternalEvent.ArgumentsEvent) {
        val type = event.type
        when (type) {
        }

        // The when above matches nothing, so every arguments event reaches the base controller.
        super.onArgumentsEvent(event)
    }
}
