/*
 * Passes native editor events for a slides document to the view and to per-topic subjects, and
 * handles slide-specific fragment events, hyperlinks, paths and saving. checkObjectEvent receives
 * native object events, casts each payload according to its type, and then either emits it on a
 * subject or updates the view state. Thumbnails are turned into bitmaps through ioRoutines before
 * they are emitted. The presenter both feeds the slide preview subject and subscribes to it in
 * init, so count and position events emitted here come back to update the slide plate in the view.
 * Other settings go back to the native side through the EventComponent taken from Koin.
 */
package lib.editors.gslides.mvp.presenters.slides

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.google.gson.Gson

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.StyleImage
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.PEEvents
import lib.editors.base.events.InternalEvent
import lib.editors.base.view.NativeEvent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gbase.mvp.presenters.base.BasePresenter
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.ColorPaletteSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StatisticInfoSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.SystemFontsSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gslides.di.EventComponent
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.mvp.models.SlidesFragmentEvent
import lib.editors.gslides.mvp.models.slides.PreviewUI
import lib.editors.gslides.mvp.views.slides.SlidesPresenterView
import lib.editors.gslides.rx.PresentationSizeSubject
import lib.editors.gslides.rx.PreviewEvent
import lib.editors.gslides.rx.SlidePreviewSubject
import lib.editors.gslides.rx.SlideSubject
import lib.editors.gslides.rx.SlideThemeSubject
import lib.editors.gslides.rx.SlidesCountSubject
import lib.editors.gslides.rx.StyleLayoutsSubject
import lib.editors.slides.data.PresentationSize
import lib.editors.slides.data.Preview
import lib.editors.slides.data.Slide
import lib.editors.slides.data.ratio
import lib.toolkit.base.managers.tools.FileExtensions
import lib.toolkit.base.managers.utils.StringUtils

import moxy.InjectViewState
import moxy.presenterScope

import org.koin.java.KoinJavaComponent

/**
 * Most constructor dependencies are passed straight to BasePresenter. The slide-only subjects and
 * slidePreferenceTool are kept as properties, and slidePreviewSubject is internal so it can be
 * read within the module.
 */
@InjectViewState
class SlidesPresenter(context: Context,
                      statisticInfoSubject: StatisticInfoSubject,
                      systemFontsSubject: SystemFontsSubject,
                      colorPaletteSubject: ColorPaletteSubject,
                      stylePreferences: StylePreferences,
                      hyperlinkSubject: HyperlinkSubject,
                      stackSubject: StackSubject,
                      chartSubject: ChartSubject,
                      tableSubject: TableSubject,
                      styleImagesSubject: StyleImagesSubject,
                      documentConverter: DocumentConverter,
                      viewModeSubject: ViewModeSubject,
                      drawSubject: DrawSubject,
                      eventComponent: EventComponent,
                      usersSubject: UsersSubject,
                      shapeSubject: ShapeSubject,
                      imagePropertySubject: ImagePropertySubject,
                      fragmentEvents: FragmentEventSubject,
                      private val slidePreferenceTool: SlidePreferenceTool,
                      private val slideSubject: SlideSubject,
                      private val slideThemeSubject: SlideThemeSubject,
                      internal val slidePreviewSubject: SlidePreviewSubject,
                      private val slideCountSubject: SlidesCountSubject,
                      private val styleLayoutsSubject: StyleLayoutsSubject,
                      private val textPropertySubject: TextPropertySubject,
                      private val paragraphPropertySubject: ParagraphPropertySubject,
                      private val presentationSizeSubject: PresentationSizeSubject
) : BasePresenter<SlidesPresenterView>(
    context,
    statisticInfoSubject,
    systemFontsSubject,
    colorPaletteSubject,
    stylePreferences,
    hyperlinkSubject,
    tableSubject,
    drawSubject,
    usersSubject,
    slidePreferenceTool,
    imagePropertySubject,
    eventComponent,
    stackSubject,
    chartSubject,
    shapeSubject,
    styleImagesSubject,
    documentConverter,
    viewModeSubject,
    fragmentEvents
) {

    companion object {
        const val TAG = "SlidesPresenter"
    }

    // The subscription is registered under TAG. Only Count and Position events reach the view; the
    // Preview and Delete events emitted on the same subject fall through both checks and are
    // ignored here.
    init {
        slidePreviewSubject.subscribe({ previewEvent: PreviewEvent ->
            if(previewEvent is PreviewEvent.Count) viewState.onUpdateSlidePlateCount((previewEvent).count)
            else if(previewEvent is PreviewEvent.Position) viewState.onUpdateSlidePlatePosition((previewEvent).position)
        }, TAG)
    }

    // The base handling runs first, then the event is dispatched by type. Each branch casts
    // event.obj to the type that event carries, so a payload of another type throws
    // ClassCastException.
    override fun checkObjectEvent(event: NativeEvent.ObjectEvent) {
        super.checkObjectEvent(event)
        when (event.type) {
            Events.KTEventTypeText.value -> textPropertySubject.emit(event.obj as TextPr)
            Events.KTEventTypeParagraph.value -> setParagraphProperty(event.obj as ParagraphPr)
            // filterIsInstance drops any array element that is not a StyleImage instead of
            // failing, so a mixed array yields only the style images.
            Events.KTEventTypeTableStyles.value -> addStyleImages((event.obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray())
            Events.KTEventTypeSlide.value -> setSlide(event.obj as Slide)
            PEEvents.KTPEEventTypeThumbnail.value -> convertPreview(event.obj as Preview)
            PEEvents.KTPEEventTypeThemeIndex.value -> setSlideTheme(event.obj as Int)
            PEEvents.KTPEEventTypeLayoutThumbnails.value -> setStyleLayouts((event.obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray())
            PEEvents.KTPEEventTypeSlidesCount.value -> setSlideCount(event.obj as Int)
            // A new Gson parses the size JSON. Because also runs before emit, its ratio is stored
            // as slideAspectRatio before subscribers receive the size.
            PEEvents.KTPEEventTypeSLideSizeChange.value -> presentationSizeSubject.emit(Gson().fromJson(event.obj as String, PresentationSize::class.java).also { presentationSize -> slidePreferenceTool.slideAspectRatio = presentationSize.ratio() })
            // The view gets the new position at once. The preview subject gets it 50 ms later,
            // inside a coroutine in presenterScope.
            PEEvents.KTPEEventTypeSlideChange.value -> {
                viewState.onPosition((event.obj as Int))
                presenterScope.launch {
                    delay(50L)
                    slidePreviewSubject.emit(PreviewEvent.Position((event.obj as Int)))
                }
            }
        }
    }

    // A count of zero marks the deck as empty. For example, a count of 3 calls onSlideEmpty(false)
    // and refreshes the thumbnail size. It then sends Count(3) to the preview subject, which the
    // init subscription forwards to onUpdateSlidePlateCount, and finally emits 3 on the slide
    // count subject.
    private fun setSlideCount(count: Int) {
        viewState.apply {
            onSlideEmpty(count == 0)
            onThumbnailSize()
        }
        slidePreviewSubject.emit(PreviewEvent.Count(count))
        slideCountSubject.emit(count)
    }

    // After the base handling, this method adds only two cases: a thumbnail size refresh and the
    // end of the presentation.
    override fun checkEmptyEvent(event: NativeEvent.EmptyEvent) {
        super.checkEmptyEvent(event)
        when (event.type) {
            60015 -> viewState.onThumbnailSize()
            PEEvents.KTPEEventTypeShowPromt.value -> viewState.onEndPresentation()
        }
    }


    // Seven slide events each open their own fragment, EditSlide opens the settings dialog, and
    // DeleteSlide is posted on the preview subject as Delete. Any other event goes to the base
    // presenter.
    override fun onFragmentEvent(event: FragmentEvent) {
        when {
            (event == SlidesFragmentEvent.AddSlide || event == SlidesFragmentEvent.SlideTheme || event == SlidesFragmentEvent.ColorScheme || event == SlidesFragmentEvent.SlideBackground || event == SlidesFragmentEvent.SlideLayout || event == SlidesFragmentEvent.SlideSize || event == SlidesFragmentEvent.SlideTransition) -> viewState.showFragmentFromEvent(event)
            event == SlidesFragmentEvent.EditSlide -> viewState.showSettingsDialog()
            event == SlidesFragmentEvent.DeleteSlide -> slidePreviewSubject.emit(PreviewEvent.Delete)
            else -> super.onFragmentEvent(event)
        }
    }

    // The first block builds an ARGB_8888 bitmap from the raw pixel array, which must hold at
    // least width × height values or createBitmap throws. The second block wraps the bitmap with
    // the index, hidden flag and slide id in a PreviewUI and emits it.
    private fun convertPreview(preview: Preview) {
        ioRoutines.run({
            Bitmap.createBitmap(
                preview.image.pixels,
                preview.image.width,
                preview.image.height,
                Bitmap.Config.ARGB_8888
            )
        }, { slidePreviewSubject.emit(PreviewEvent.Preview(PreviewUI(preview.index, preview.isHidden, preview.slideId, it))) })
    }

    private fun setSlide(slide: Slide) {
        slideSubject.emit(slide)
    }

    private fun setSlideTheme(index: Int) {
        slideThemeSubject.emit(index)
    }

    private fun setStyleLayouts(styleImages: Array<StyleImage>) {
        styleLayoutsSubject.emit(styleImages)
    }

    private fun setParagraphProperty(paragraphPr: ParagraphPr) {
        paragraphPropertySubject.emit(paragraphPr)
    }

    // Unlike the other setters in this class, this one adds to styleImagesSubject instead of
    // emitting.
    private fun addStyleImages(styleImages: Array<StyleImage>) {
        styleImagesSubject.add(2, styleImages)
    }

    // Nothing happens when there is no hyperlink value. A value containing the internal marker
    // becomes a native internal-link event without any URL check. Other values open the browser
    // only if they pass isValidUrl; anything else is ignored.
    override fun clickHyperlink() {
        hyperlink?.value?.let {
            when {
                // Link to another slide inside the presentation
                it.contains("ppaction://hlink") -> KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendEmptyEvent(Events.KTEventTypeGoToInternalLink.value)
                StringUtils.isValidUrl(it) -> viewState.onBrowserActivity(it)
            }
        }
    }

    // The stored spellcheck setting is sent to the native side before the base ready handling
    // runs.
    override fun setFileReady() {
        viewState.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeSpellcheckTurnOn.value, slidePreferenceTool.spellCheck))
        super.setFileReady()
    }

    // The path is sent as an object event with a numeric type code instead of going through the
    // base implementation; setAssetsPath below does the same.
    override fun setCachePath(path: String) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(1003, path)
    }

    override fun setAssetsPath(path: String) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(1002, path)
    }

    // Chart data is forwarded unchanged as a string to the native side, and setChartData follows
    // the same pattern.
    override fun addChartData(data: String) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(Events.KTEventTypeAddChartData.value, data)
    }

    override fun setChartData(data: String) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(Events.KTEventTypeSetChartData.value, data)
    }

    override fun getEncodings_2() {
    }

    // Files with an ODP, ODG, OTP, PPT or KEY extension are exported as PPTX, and onSave is not
    // passed on along that path. Every other extension, including PPTX itself, goes through the
    // base save with onSave.
    override fun saveFile(onSave: (Uri?) -> Unit) {
        when (FileExtensions.fromExtension(documentConverter.fileExt)) {
            FileExtensions.ODP, FileExtensions.ODG, FileExtensions.OTP, FileExtensions.PPT, FileExtensions.KEY -> export(FileExtensions.PPTX, true)
            else -> super.saveFile(onSave)
        }
    }
}
