/*
 * Drives the document editor screen on top of the shared base presenter, turning native editor
 * events, fragment and toolbar actions and dialog answers into view commands and subject
 * emissions. Native object events are routed by type into the text, paragraph, style, section and
 * form handlers, while changes in the selected object stack close panels or hide the keyboard.
 * Once the file is ready it turns on spellcheck and read mode, sets up view mode with protection
 * and form filling, and runs text recognition on any image found in the cache OCR folder. Form
 * filling keeps one coroutine feeding FormController state into the view, and prepareToFinish
 * cancels the presenter scope, ending every coroutine launched in it.
 */
package lib.editors.gdocs.mvp.presenters.docs

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import lib.editors.base.CoreExtBase
import lib.editors.base.data.AdvancedOptions
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.StyleImage
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.base.view.NativeEvent
import lib.editors.base.data.FunctionObject
import lib.editors.docs.data.TypeSection
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvp.presenters.base.BasePresenter
import lib.editors.gbase.mvvm.RecognizerState
import lib.editors.gbase.mvvm.ScanDocumentViewModel
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.ColorPaletteSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.ProtectionSubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StatisticInfoSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.SystemFontsSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.managers.tools.FormController
import lib.editors.gdocs.mvp.models.views.DocsFragmentEvent
import lib.editors.gdocs.mvp.views.docs.DocsPresenterView
import lib.editors.gdocs.rx.ReviewSubject
import lib.editors.gdocs.rx.TypeSectionSubject
import lib.toolkit.base.managers.tools.FileExtensions
import lib.toolkit.base.managers.tools.FileGroup
import lib.toolkit.base.managers.utils.EditType
import lib.toolkit.base.managers.utils.StringUtils

import moxy.InjectViewState
import moxy.presenterScope

import org.koin.java.KoinJavaComponent

/**
 * Parameters without val are only passed on to BasePresenter; the private vals are the docs-only
 * collaborators this class uses itself.
 */
@InjectViewState
class DocsPresenter(
    context: Context,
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
    private val reviewSubject: ReviewSubject,
    private val docsPreferenceTool: DocsPreferenceTool,
    private val textPropertySubject: TextPropertySubject,
    private val paragraphPropertySubject: ParagraphPropertySubject,
    private val formController: FormController,
    private val typeSectionSubject: TypeSectionSubject,
    private val protectionSubject: ProtectionSubject
) : BasePresenter<DocsPresenterView>(context,
    statisticInfoSubject,
    systemFontsSubject,
    colorPaletteSubject,
    stylePreferences,
    hyperlinkSubject,
    tableSubject,
    drawSubject,
    usersSubject,
    docsPreferenceTool,
    imagePropertySubject,
    eventComponent,
    stackSubject,
    chartSubject,
    shapeSubject,
    styleImagesSubject,
    documentConverter,
    viewModeSubject,
    fragmentEvents) {

    companion object {
        /**
         * Key under which the protection subscription is dropped in prepareToFinish.
         */
        const val TAG = "DocsPresenter"
        const val TAG_PROTECTION_DIALOG = "TAG_PROTECTION_DIALOG"

        const val OFORM_PDF = 87
        const val CROSS_PLATFORM_PDF = 513
    }

    // Holds the OCR recognition coroutine so the collector can cancel itself once recognition ends
    // or fails.
    internal var recognizeJob: Job? = null
    // Kept so setFillFormsView can cancel an earlier form-state collector before starting a new
    // one, leaving only one active.
    private var formsJob: Job? = null

    init {
        // Form mode starts off for every new presenter and is switched on only by
        // setFillFormsView.
        docsPreferenceTool.isForm = false
    }

    override fun getEncodings() {
        viewState.onEncodingSettingsShowDialog(encodings)
    }

    private val isFormExtension: Boolean
        get() = arrayOf("pdf", "oform").contains(documentConverter.fileExt)

    // With document info already loaded, the chosen encoding goes back to the core as advanced
    // options (the same option 1 that checkAdvanceOptions answers with the dialog); otherwise the
    // whole file is converted again with the new encoding.
    fun setEncodingSettings(encoding: Int) {
        documentConverter.encoding = encoding
        if (docsPreferenceTool.getDocumentInfo() != null) {
            viewState.onShowWaitingDialog(getString(R.string.dialog_prepare_to_open))
            viewState.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeAdvancedOptions.value,
                AdvancedOptions.getOptions(1, encoding)))
        } else {
            documentConverter.convert()
        }
    }

    override fun onFragmentEvent(event: FragmentEvent) {
        when (event) {
            // Toolbar actions for form navigation, mobile view and form submission are handled
            // here; any other event or action falls through to the base presenter.
            DocsFragmentEvent.Reviews, is DocsFragmentEvent.Breaks -> {
                viewState.showFragmentFromEvent(event)
            }
            DocsFragmentEvent.CloseForm -> {
                viewState.onFillForm(null, false)
            }
            DocsFragmentEvent.ClearText -> {
                viewState.onClearText()
            }
            is FragmentEvent.Toolbar -> {
                when (event.action) {
                    is ToolbarAction.FillDown -> formNext()
                    is ToolbarAction.FillUp -> formBack()
                    is ToolbarAction.MobileView -> toggleMobileView()
                    is ToolbarAction.SubmitForm -> submitForm()
                    else -> super.onFragmentEvent(event)
                }
            }
            else -> super.onFragmentEvent(event)
        }
    }

    private fun submitForm() {
        // Runs the core's asc_SendForm call inside presenterScope, so it is dropped if the scope
        // has already been cancelled.
        presenterScope.launch {
            FunctionObject.call("asc_SendForm")
        }
    }

    private fun toggleMobileView() {
        // The flipped flag is persisted, so setFileReady re-sends the same read-mode event the
        // next time a file opens.
        docsPreferenceTool.mobileView = !docsPreferenceTool.mobileView
        eventComponent.sendEvent(InternalEvent.Event(Events.KTEventReadMode.value))
    }

    override fun checkObjectEvent(event: NativeEvent.ObjectEvent) {
        // Stack flags are captured before the base handler runs so that, for a stack-objects
        // event, they can be compared with their values afterwards.
        val isShape: Boolean = stackSubject.isShape
        val isTable: Boolean = stackSubject.isTable
        val isChart: Boolean = stackSubject.isChart
        val isImage: Boolean = stackSubject.isImage(EditorType.Docs)
        val isParagraph: Boolean = stackSubject.isParagraph
        super.checkObjectEvent(event)
        when (event.type) {
            Events.KTEventTypeText.value -> {
                textPropertySubject.emit(event.obj as TextPr)
                return
            }
            Events.KTEventTypeParagraph.value -> {
                paragraphPropertySubject.emit(event.obj as ParagraphPr)
                return
            }
            Events.KTEventTypeParagraphStyles.value -> {
                // Paragraph style previews are stored under key 1 and table style previews under
                // key 2; array items of other types are silently dropped.
                styleImagesSubject.add(1,
                    (event.obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray())
                return
            }
            Events.KTEventTypeTableStyles.value -> {
                styleImagesSubject.add(2,
                    (event.obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray())
                return
            }
            Events.KTEventTypeStackObjects.value -> {
                // Only a change in the shape, table, chart or image flag closes the bottom
                // container; the keyboard is hidden as well only when the paragraph flag changed
                // too, and otherwise nothing happens.
                if (isShape != this.stackSubject.isShape
                    || isTable != this.stackSubject.isTable
                    || isChart != this.stackSubject.isChart
                    || isImage != this.stackSubject.isImage(EditorType.Docs)
                ) {
                    viewState.onCloseBottomContainer()
                    if (isParagraph != this.stackSubject.isParagraph) {
                        viewState.onKeyboardHide()
                        return
                    }
                    return
                }
                return
            }
            Events.KTEventTypeSection.value -> {
                if (event.obj is TypeSection) {
                    val obj = event.obj as TypeSection
                    // A section with zero height or width is ignored, so subscribers never receive
                    // a zero page size.
                    if (obj.pageHeight == 0.0 || obj.pageWidth == 0.0) {
                        return
                    }
                    typeSectionSubject.emit(obj)
                }
            }
            Events.KTEventFocusObject.value -> {
                // Focus events matter only in form mode, where the object is expected to be a
                // String for the form controller.
                if (docsPreferenceTool.isForm) {
                    formController.onEvent(event.type, event.obj as String)
                }
            }
        }
    }

    override fun setFileReady() {
        // Order matters: the file is marked ready before spellcheck and read-mode events are sent,
        // and view mode is set up before OCR and license checks run.
        setStateOpen(BasePresenter.StatesOpen.READY)
        viewState.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeSpellcheckTurnOn.value, docsPreferenceTool.spellCheck))
        if (docsPreferenceTool.mobileView) {
            viewState.sendEvent(InternalEvent.Event(Events.KTEventReadMode.value))
        }
        commentController.init = true
        viewState.onHideDialog()
        initViewMode()
        checkOCR()
        checkLicense()
    }

    private fun checkOCR() {
        // Only the first file in cacheDir/OCR is recognized; because it is deleted after success
        // or error, a later open finds the folder empty and skips recognition.
        val path = File("${context.cacheDir.absolutePath}/OCR")
        if (path.exists() && path.listFiles()?.isNotEmpty() == true) {
            val preview = path.listFiles()?.get(0) ?: return
            recognizePhoto(preview)
        }
    }

    private fun recognizePhoto(preview: File) {
        recognizeJob = presenterScope.launch {
            val viewModel: ScanDocumentViewModel = KoinJavaComponent.get(ScanDocumentViewModel::class.java)
            viewModel.recognizeTextFromImage(BitmapFactory.decodeFile(preview.absolutePath))
            // State collection goes on until recognition succeeds or fails; cancelling
            // recognizeJob from inside stops it, while Idle only hides the dialog and keeps the
            // image.
            viewModel.state.collect {
                when(it) {
                    is RecognizerState.Error -> {
                        viewState.onHideDialog()
                        viewState.onMessage(context.getString(it.message))
                        preview.delete()
                        recognizeJob?.cancel()
                    }
                    RecognizerState.Idle -> {
                        viewState.onHideDialog()
                    }
                    RecognizerState.Recognized -> {
                        preview.delete()
                        viewState.onHideDialog()
                        recognizeJob?.cancel()
                    }
                    RecognizerState.Recognizing -> {
                        viewState.onShowWaitingDialog(context.getString(R.string.dialog_recognizing_title), false)
                    }
                }
            }
        }
    }

    override fun checkCommentEvent(event: NativeEvent.CommentEvent) {
        when (event.type) {
            // Revision-change data is handed to the review subject; all other comment events take
            // the base path.
            Events.KTEventTypeShowRevisionsChange.value -> {
                reviewSubject.emit(event.data)
            }
            else -> super.checkCommentEvent(event)
        }
    }

    override fun prepareToFinish(isDialog: Boolean, uri: Uri?, isSendForm: Boolean) {
        // Preferences are reset and the presenter scope cancelled before the base finish, which
        // stops form and OCR collectors and any pending launches.
        docsPreferenceTool.default()
        protectionSubject.unsubscribe(TAG)
        presenterScope.cancel()
        super.prepareToFinish(isDialog, uri, isSendForm)
    }

    override fun saveFile(onSave: (Uri?) -> Unit) {
        // Example: an .md or .odt file is exported as DOCX with the flag true, any HTML-group file
        // as DOCX without it, and every other type uses the base save.
        val extensions = FileExtensions.fromExtension(documentConverter.fileExt)
        when {
            extensions.group == FileGroup.HTML -> export(FileExtensions.DOCX)
            listOf(FileExtensions.ODT,
                FileExtensions.OTT,
                FileExtensions.DOC,
                FileExtensions.PAGES,
                FileExtensions.MD).contains(extensions) -> export(FileExtensions.DOCX, true)
            else -> {
                super.saveFile(onSave)
            }
        }
    }

    override fun setCachePath(path: String) {
        // EventComponent is looked up from Koin here and sent the path as object event 1003;
        // setAssetsPath sends event 1002 the same way.
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(1003, path)
    }

    override fun setAssetsPath(path: String) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(1002, path)
    }

    override fun addChartData(data: String) {
        // Chart data strings are forwarded unchanged to the core as add or set chart events.
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java)
            .sendObjectEvent(Events.KTEventTypeAddChartData.value, data)
    }

    override fun setChartData(data: String) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java)
            .sendObjectEvent(Events.KTEventTypeSetChartData.value, data)
    }

    override fun onAcceptDialog(value: String?, tag: String?) {
        when (tag) {
            "TAG_SAVE_DIALOG" -> if (StringUtils.getExtension(documentConverter.fileExt) == StringUtils.Extension.FORM) {
                viewState.onShowQuestionDialog(getString(lib.toolkit.base.R.string.app_title),
                    "TAG_SAVE_AS_PDF_DIALOG",
                    getString(R.string.common_yes),
                    getString(R.string.common_no),
                    getString(R.string.editors_dialog_save_as, "pdf".uppercase()))
            } else if (StringUtils.getExtension(documentConverter.fileExt) == StringUtils.Extension.PDF) {
                isSave = true
                saveAsPdf(true)
            } else {
                super.onAcceptDialog(value, tag)
            }
            "TAG_SAVE_AS_PDF_DIALOG" -> saveAsPdf()
            else -> super.onAcceptDialog(value, tag)
        }
    }

    override fun onCancelDialog(tag: String?) {
        when (tag) {
            "TAG_SAVE_AS_PDF_DIALOG" -> saveFile()
            // Cancelling the protection dialog is swallowed here and never reaches the base
            // handler.
            TAG_PROTECTION_DIALOG -> {
            }
            else -> super.onCancelDialog(tag)
        }
    }

    override fun initViewMode(editorType: EditorType): ViewMode {
        // Protection is wired to the view's dialog before view mode is built, and the requested
        // editor type is always replaced by EditorType.Docs.
        protectionSubject.init(viewState::showProtectionDialog)
        return super.initViewMode(EditorType.Docs).apply {
            setFillFormsView(this)
        }
    }

    override fun onBackPressed(): Boolean {
        // In initial view mode with write access, the first back press only drops access to
        // read-only and consumes the event; the next one reaches the base presenter.
        if (viewMode.isInitViewMode && viewMode.editAccess != EditAccess.ReadOnly) {
            viewModeSubject.editAccess = EditAccess.ReadOnly
            return true
        }
        return super.onBackPressed()
    }

    private fun setFillFormsView(viewMode: ViewMode) {
        // Read-only opening skips form setup entirely, so isForm stays as it was.
        if (viewMode.openAccess is EditAccess.ReadOnly) {
            return
        }

        // Form mode is entered only for pdf or oform files opened for filling; the first-form flag
        // is passed to the toolbar once and then cleared, so later forms get false.
        if (isFormExtension && viewMode.editType is EditType.Fill) {
            val isSubmitForm = docsPreferenceTool.getDocumentInfo()?.submitForm == true
            val firstForm = docsPreferenceTool.isFirstForm
            docsPreferenceTool.isForm = true
            eventComponent.setFormFillingToolbar(isSubmitForm, firstForm)
            if (firstForm) docsPreferenceTool.isFirstForm = false
        }
        if (docsPreferenceTool.isForm) {
            formController.init()
            // The previous collector is cancelled before launching a new one, so repeated
            // view-mode setup never leaves two coroutines pushing form state to the view.
            formsJob?.cancel()
            viewState.onFillFormViewSize()
            formsJob = presenterScope.launch {
                formController.formStateFlow.collect { viewState.onFillForm(it, true) }
            }
        }
    }

    private fun saveAsPdf(isReplace: Boolean = false) {
        // The waiting dialog is hidden only in the converter callback, which finishes the editor
        // on success and shows an error otherwise.
        viewState.onShowWaitingDialog(getString(R.string.dialog_saving_file), false)
        if (CoreExtBase.saveToFile("")) {
            documentConverter.saveFormAsPdf(isReplace) { isSuccess, _ ->
                viewState.onHideDialog()
                if (isSuccess) prepareToFinish() else viewState.onMessage(getString(R.string.error_save_file))
            }
        }
    }

    override fun checkAdvanceOptions(option: Int) {
        // Option 1 is answered with the encoding dialog on the main dispatcher; the choice comes
        // back through setEncodingSettings.
        if (option == 1) {
            presenterScope.launch(Dispatchers.Main) {
                viewState.onEncodingSettingsShowDialog(encodings)
            }
        } else {
            super.checkAdvanceOptions(option)
        }
    }

    fun formNext() = formController.next()

    fun formBack() = formController.back()

    // Finishes with no dialog and no result uri, marking the finish as coming from a sent form.
    fun finishSendForm() = prepareToFinish(false, null, true)
}
