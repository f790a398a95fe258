/*
 * Connects the presentation editor's native engine to the UI layer by turning native object and
 * empty events into emissions on per-topic subjects and into UI events. Outgoing commands such as
 * resource paths, chart data and text box insertion go to the engine as object events through the
 * event component. Preview data travels both ways on one subject. Thumbnails, counts and position
 * changes are emitted to it, and the collector started in init reads the same subject back to keep
 * the slide count, position and play flag in the exposed state.
 */
package lib.editors.gslides.mvvm.base

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.files.DocumentFormat
import app.files.FileHelper
import app.files.ResourcesProvider
import lib.editors.gslides.mvp.models.SlidesFragmentEvent
import app.weldetix.SlideEventComponent
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.typeOf
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.NativeEvents
import lib.editors.base.cvalue.launchNativeEventHandling
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.StyleImage
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.PEEvents
import lib.editors.base.events.InternalEvent
import lib.editors.base.view.NativeEvent
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.ILicenseManager
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.TextDirectionSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.utils.NativeEventDispatcher
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.rx.StyleLayoutsSubject
import lib.editors.gslides.rx.PresentationSizeSubject
import lib.editors.gslides.rx.SlidesCountSubject
import lib.editors.gslides.rx.SlideSubject
import lib.editors.gslides.rx.SlideThemeSubject
import lib.editors.gslides.rx.SlidesEvent
import lib.editors.gslides.rx.SlidesSubject
import lib.editors.slides.data.PresentationSize
import lib.editors.slides.data.Preview
import lib.editors.slides.data.Slide
import lib.editors.slides.data.ratio
import lib.editors.gslides.mvp.models.slides.PreviewUI

/**
 * Parameters declared without val are handed to BaseEditorViewModel. Code here reaches
 * documentConverter, styleImagesSubject and ioRoutines through members inherited from that class.
 */
class SlidesViewModel(
    nativeEventDispatcher: NativeEventDispatcher,
    stackSubject: StackSubject,
    onFocusSubject: OnFocusSubject,
    keyboardSubject: KeyboardSubject,
    chartSubject: ChartSubject,
    styleImagesSubject: StyleImagesSubject,
    documentConverter: DocumentConverter,
    viewModeSubject: ViewModeSubject,
    drawSubject: DrawSubject,
    shapeSubject: ShapeSubject,
    fragmentEvents: FragmentEventSubject,
    resourcesProvider: ResourcesProvider,
    clipboardManager: ClipboardManager,
    licenseManager: ILicenseManager,
    fileHelper: FileHelper,
    internal val eventComponent: SlideEventComponent,
    private val slidePreferenceTool: SlidePreferenceTool,
    private val slideSubject: SlideSubject,
    private val slideThemeSubject: SlideThemeSubject,
    private val slidePreviewSubject: SlidesSubject,
    private val slideCountSubject: SlidesCountSubject,
    private val styleLayoutsSubject: StyleLayoutsSubject,
    private val textPropertySubject: TextPropertySubject,
    private val paragraphPropertySubject: ParagraphPropertySubject,
    private val presentationSizeSubject: PresentationSizeSubject,
    internal val textDirectionSubject: TextDirectionSubject,
) : BaseEditorViewModel(
    nativeEventDispatcher,
    drawSubject,
    slidePreferenceTool,
    eventComponent,
    stackSubject,
    onFocusSubject,
    keyboardSubject,
    chartSubject,
    shapeSubject,
    styleImagesSubject,
    documentConverter,
    viewModeSubject,
    fragmentEvents,
    resourcesProvider,
    clipboardManager,
    licenseManager,
    fileHelper
) {

    // Only PreviewEventCollector writes this flow. Outside code gets the read-only view below.
    private val _state = MutableStateFlow(SlidesState())
    val state = _state.asStateFlow()

    init {
        // The collection lasts until viewModelScope is cancelled. Because it listens to the
        // subject that setSlideCount and the SlideChange handler emit to, those emissions come
        // back here and update state.
        viewModelScope.launch {
            slidePreviewSubject.subject.collect(PreviewEventCollector())
        }
    }

    // Encoding selection does nothing for presentations.
    override fun showEncodings() = Unit

    override fun onFragmentEvent(event: FragmentEvent) = when (event) {
        SlidesFragmentEvent.Created -> emitEvent(FragmentReadyEvent)
        // Tells preview subscribers to reset each time the fragment resumes, not just on first
        // creation.
        SlidesFragmentEvent.Resumed -> slidePreviewSubject.emit(SlidesEvent.Reset)
        // A text box goes in directly as a "textRect" shape, as from the quick panel.
        SlidesFragmentEvent.InsertText -> eventComponent.sendObjectEvent(Events.KTEventTypeInsertShape.value, "textRect")
        else -> super.onFragmentEvent(event)
    }

    @SuppressLint("MissingPermission")
    override fun saveFile(function: ((Any?) -> Unit)?) {
        // The format is chosen only by the file extension the converter holds.
        val format = DocumentFormat.fromExtension(documentConverter.fileExt)
        // Odp, Pps, Pot, Potx and Otp files are not saved in their own format. They are exported
        // as PPTX with the flag set to true, and the callback is not passed on that path. Every
        // other format takes the base save path with the callback.
        when (format) {
            DocumentFormat.Odp,
            DocumentFormat.Pps,
            DocumentFormat.Pot,
            DocumentFormat.Potx,
            DocumentFormat.Otp,
                -> export(DocumentFormat.Pptx, true)

            else -> super.saveFile(function)
        }
    }

    override fun setAssetsPath(path: String) {
        // The path reaches the engine as an object event with a fixed numeric type instead of an
        // Events constant. setCachePath follows the same pattern.
        eventComponent.sendObjectEvent(1002, path)
    }

    override fun setCachePath(path: String) {
        eventComponent.sendObjectEvent(1003, path)
    }

    // Differs from setChartData only in the event type sent with the same string.
    override fun addChartData(data: String) {
        eventComponent.sendObjectEvent(
            Events.KTEventTypeAddChartData.value, data
        )
    }

    override fun setChartData(data: String) {
        eventComponent.sendObjectEvent(Events.KTEventTypeSetChartData.value, data)
    }

    override fun setFileReady() {
        // The spell-check preference is emitted before super.setFileReady(), so it is queued ahead
        // of whatever the base class emits when the file becomes ready.
        emitEvent(
            BaseEditorEvent.SendInternalEvent(
                InternalEvent.ObjectEvent(
                    Events.KTEventTypeSpellcheckTurnOn.value,
                    slidePreferenceTool.spellCheck
                )
            )
        )
        super.setFileReady()
    }

    override fun subscribeToNativeEvents() {
        // The base subscriptions are made first. The steps below then register one more engine
        // event by hand, using the same shared NativeEvents tables.
        super.subscribeToNativeEvents()
        // Registers the native text direction event and forwards its values to the subject
        val eventName = "asc_onTextDirection"
        require(eventName.isNotBlank()) { "Event name cannot be blank" }
        @Suppress("UNCHECKED_CAST")
        val flow = NativeEvents.eventFlows.getOrPut(eventName) {
            // getOrPut reuses an existing flow when the name is already registered, so repeated
            // subscriptions share one flow. It has no replay and one extra buffer slot, and the
            // cast assumes every value is the Boolean type recorded next.
            MutableSharedFlow<Any?>(0, 1)
        } as MutableSharedFlow<Boolean>
        NativeEvents.eventKTypes[eventName] = listOf(typeOf<Boolean>())
        val eventId = Native.subscribeToEvent(eventName)
        // Ids are kept in a list per name, so each call adds another id. The reverse map lets an
        // incoming id be resolved to this name.
        NativeEvents.eventIds.getOrPut(eventName) { ArrayList() }.add(eventId)
        NativeEvents.eventIdToName[eventId] = eventName
        val sharedFlow = flow.asSharedFlow()
        // The inner catch logs a failing emit and keeps collecting. The outer catch only logs if
        // the collection itself fails.
        launchNativeEventHandling(eventName, eventId, viewModelScope) {
            try {
                sharedFlow.collect {
                    try {
                        textDirectionSubject.emit(it)
                    } catch (e: Exception) {
                        Log.e("NativeEvents", "Error in event handler", e)
                    }
                }
            } catch (e: Exception) {
                Log.e("NativeEvents", "Error collecting native event", e)
            }
        }
    }

    // The base class handles the event first and its result is returned unchanged. The
    // slide-specific routing runs afterwards. Each branch casts the payload directly, so a payload
    // of the wrong type throws ClassCastException.
    override fun checkObjectEvent(event: NativeEvent.ObjectEvent) = super.checkObjectEvent(event).also {
        when (event.type) {
            Events.KTEventTypeText.value -> textPropertySubject.emit(event.obj as TextPr)
            Events.KTEventTypeParagraph.value -> setParagraphProperty(event.obj as ParagraphPr)
            // filterIsInstance silently drops array elements that are not StyleImage, so a mixed
            // array yields only the images.
            Events.KTEventTypeTableStyles.value -> addStyleImages(
                (event.obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray()
            )
            Events.KTEventTypeSlide.value -> setSlide(event.obj as Slide)
            PEEvents.KTPEEventTypeThumbnail.value -> convertPreview(event.obj as Preview)
            PEEvents.KTPEEventTypeThemeIndex.value -> setSlideTheme(event.obj as Int)
            PEEvents.KTPEEventTypeLayoutThumbnails.value -> setStyleLayouts(
                (event.obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray()
            )
            PEEvents.KTPEEventTypeSlidesCount.value -> setSlideCount(event.obj as Int)
            PEEvents.KTPEEventTypeSLideSizeChange.value -> {
                // The payload is JSON parsed into PresentationSize. The ratio is stored in the
                // preferences before the emit, so subscribers that read the preference see the new
                // value.
                val size = Gson().fromJson(event.obj as String, PresentationSize::class.java)
                slidePreferenceTool.slideAspectRatio = size.ratio()
                presentationSizeSubject.emit(size)
            }

            PEEvents.KTPEEventTypeSlideChange.value -> {
                viewModelScope.launch {
                    // Each slide change launches its own coroutine, so several delayed emissions
                    // can be pending at once. Each is emitted at least 50 ms after the event
                    // arrives.
                    delay(50)
                    slidePreviewSubject.emit(SlidesEvent.PositionChanged(event.obj as Int))
                }
            }
        }
    }

    // Same pattern as checkObjectEvent: the base result is returned and the extra UI events are
    // emitted after it.
    override fun checkEmptyEvent(event: NativeEvent.EmptyEvent) = super.checkEmptyEvent(event).also {
        when (event.type) {
            60015 -> emitEvent(RefreshEvent)
            PEEvents.KTPEEventTypeShowPromt.value -> emitEvent(PromptEvent)
        }
    }

    // The bitmap is built by the first lambda from the preview's ARGB pixel array, and the second
    // lambda receives it to emit PreviewChanged. createBitmap needs at least width times height
    // pixels, for example 14400 for 160 by 90, and throws if the array is shorter.
    private fun convertPreview(preview: Preview) = ioRoutines.run({ _: lib.toolkit.base.managers.utils.AsyncRoutines ->
        Bitmap.createBitmap(
            preview.image.pixels,
            preview.image.width,
            preview.image.height,
            Bitmap.Config.ARGB_8888
        )
    }) {
        slidePreviewSubject.emit(
            SlidesEvent.PreviewChanged(
                PreviewUI(
                    preview.index,
                    preview.isHidden,
                    preview.slideId,
                    it
                )
            )
        )
    }

    private fun setParagraphProperty(pr: ParagraphPr) = paragraphPropertySubject.emit(pr)

    private fun setSlide(slide: Slide) = slideSubject.emit(slide)

    // The order is RefreshEvent first, then the preview subject, which the collector turns into
    // state, and then the plain count subject.
    private fun setSlideCount(count: Int) {
        emitEvent(RefreshEvent)
        slidePreviewSubject.emit(SlidesEvent.CountChanged(count))
        slideCountSubject.emit(count)
    }

    // An index of -1 emits nothing, so subscribers keep the last theme index they received.
    private fun setSlideTheme(index: Int) = if (index != -1) {
        slideThemeSubject.emit(index)
    } else {
        Unit
    }

    private fun setStyleLayouts(images: Array<StyleImage>) = styleLayoutsSubject.emit(images)

    private fun addStyleImages(images: Array<StyleImage>) {
        styleImagesSubject.add(2, images)
    }

    companion object {
        const val TAG = "SlidesViewModel"
    }

    // Only CountChanged and PositionChanged change state. Reset, PreviewChanged and null are
    // ignored. isPlay is read from the event component when each handled event arrives, so it
    // refreshes only on these two events.
    private inner class PreviewEventCollector : FlowCollector<SlidesEvent?> {
        override suspend fun emit(value: SlidesEvent?) = when (value) {
            is SlidesEvent.CountChanged -> _state.update {
                it.copy(
                    slidePlateCount = value.count,
                    isPlay = eventComponent.isPlay
                )
            }

            is SlidesEvent.PositionChanged -> _state.update {
                it.copy(
                    slidePlatePosition = value.position,
                    isPlay = eventComponent.isPlay
                )
            }

            else -> Unit
        }
    }
}
