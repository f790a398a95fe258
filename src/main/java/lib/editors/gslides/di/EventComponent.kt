/*
 * Routes editor events to the slide event controller. Image-type events first pass through
 * sendImageEvent, which may turn them into shape events depending on the current selection stack.
 * Every other event type goes straight to the controller. The helper methods wrap a type with an
 * optional object, argument array or callback into the matching InternalEvent subclass before
 * forwarding. isPlay and colorSchemeIndex are read from the controller on each access.
 */
package lib.editors.gslides.di

import lib.editors.base.data.ImageProperty
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.base.events.InternalEvent.ArgumentsEvent
import lib.editors.base.events.InternalEvent.Event
import lib.editors.base.events.InternalEvent.ObjectEvent
import lib.editors.gbase.di.IEventComponent
import lib.editors.gbase.rx.StackSubject
import lib.editors.slides.events.SlideEventController

class EventComponent(
    private val slideEventController: SlideEventController,
    private val stackSubject: StackSubject,
) : IEventComponent {
    override fun sendEvent(event: InternalEvent) {
        when (event.type) {
            Events.KTEventTypeImage.value -> sendImageEvent(event)
            else -> slideEventController.sendEvent(event)
        }
    }

    private fun sendImageEvent(event: InternalEvent) {
        // While the stack reports a shape and the event carries an object, image events are
        // rerouted below; anything else goes to the controller unchanged.
        if (stackSubject.isShape() && event is ObjectEvent) {
            (event.obj as? ImageProperty)?.run {
                // On a shape, only an ImageProperty with setOriginalSize or insertImage set keeps
                // the image event type. Any other image property change becomes a shape event
                // carrying the same object.
                if (setOriginalSize != null || insertImage != null) {
                    slideEventController.sendEvent(ObjectEvent(Events.KTEventTypeImage.value, event.obj))
                } else {
                    slideEventController.sendEvent(ObjectEvent(Events.KTEventTypeShape.value, event.obj))
                }
            } ?: run {
                // An object that is not an ImageProperty, including null, is also sent as a shape
                // event.
                slideEventController.sendEvent(ObjectEvent(Events.KTEventTypeShape.value, event.obj))
            }
        } else {
            slideEventController.sendEvent(event)
        }
    }

   /**
    * No payload is sent, only the type and the optional callback.
    */
   fun sendEmptyEvent(type: Int, block: ((Any?) -> Unit)? = null) {
        slideEventController.sendEvent(Event(type, block))
    }

    fun sendObjectEvent(type:Int, obj:Any?, block: ((Any?) -> Unit)? = null) {
        slideEventController.sendEvent(ObjectEvent(type, obj, block))
    }

    fun sendArgsEvent(type: Int, args:Array<Any>, block: ((Any?) -> Unit)? = null) {
        slideEventController.sendEvent(ArgumentsEvent(type, args, block))
    }

    val isPlay: Boolean
        get() = slideEventController.isPlay

    val colorSchemeIndex: Int
        get() = slideEventController.getColorSchemeIndex()
}
