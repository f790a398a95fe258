/*
 * Extends the shared editor view model with behaviour for text documents: routing native engine
 * events into the docs subjects, filling forms, recognizing photos and choosing save formats.
 * Control enters mainly through setFileReady, which runs a fixed start-up sequence of checks and
 * subscriptions once the engine reports the file open, and through the overridden dialog, fragment
 * and native-event callbacks. docsPreferenceTool holds the state these paths share, above all the
 * isForm, isFirstForm and mobileView flags. Native calls and subscriptions go through two private
 * inline helpers at the end, which write into the global NativeEvents registries.
 */
package lib.editors.gdocs.mvvm.base

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lib.editors.base.CoreExtBase
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.NativeEvents
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.cvalue.launchNativeEventHandling
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.unsubscribeFromAllEvents
import lib.editors.base.data.AdvancedOptions
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.StyleImage
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.base.view.NativeEvent
import lib.editors.docs.data.TypeSection
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.ILicenseManager
import lib.editors.gbase.models.types.CContentControlPr
import lib.editors.gbase.models.types.OForm
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.mvvm.RecognizerState
import lib.editors.gbase.mvvm.ScanDocumentViewModel
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.ProtectionSubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.TextDirectionSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.dialogs.DialogConfig
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.utils.NativeEventDispatcher
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.managers.tools.DocsStatisticsManager
import lib.editors.gdocs.managers.tools.FormController
import lib.editors.gdocs.managers.tools.FormFieldType
import lib.editors.gdocs.mvp.models.views.DocsFragmentEvent
import lib.editors.gdocs.rx.DocsParagraphStyleSubject
import lib.editors.gdocs.rx.ReviewSubject
import lib.editors.gdocs.rx.TypeSectionSubject
import app.files.FormatCategory
import app.files.DocumentFormat
import app.files.FileHelper
import app.files.ResourcesProvider
import lib.toolkit.base.managers.utils.EditType
import utils.FormatUtils
import app.resources.CommonStrings
import org.koin.java.KoinJavaComponent
import java.io.File
import java.util.Locale
import kotlin.reflect.typeOf

class DocsViewModel(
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
    clipboardManager: ClipboardManager,
    licenseManager: ILicenseManager,
    fileHelper: FileHelper,
    private val docsStatisticsManager: DocsStatisticsManager,
    private val eventComponent: EventComponent,
    private val resourcesProvider: ResourcesProvider,
    private val reviewSubject: ReviewSubject,
    private val docsPreferenceTool: DocsPreferenceTool,
    private val textPropertySubject: TextPropertySubject,
    private val paragraphPropertySubject: ParagraphPropertySubject,
    private val formController: FormController,
    private val typeSectionSubject: TypeSectionSubject,
    private val protectionSubject: ProtectionSubject,
    val textDirectionSubject: TextDirectionSubject,
    val paragraphStyleSubject: DocsParagraphStyleSubject
): BaseEditorViewModel(
    nativeEventDispatcher,
    drawSubject,
    docsPreferenceTool,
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

    companion object{
        const val TAG = "DocsViewModel"
        const val TAG_PROTECTION_DIALOG = "TAG_PROTECTION_DIALOG"

        const val OFORM_PDF = 87
        const val CROSS_PLATFORM_PDF = 513
    }

    // Holds the coroutine that follows OCR recognition. The collection doesn't end by itself, so
    // the job cancels itself from inside once recognition reaches Error or Recognized.
    internal var recognizeJob: Job? = null
    // Holds the only collector of formController.formStateFlow. setFillFormsView cancels it before
    // launching a new one, so repeated view-mode setups don't stack collectors that would each
    // emit FillForm.
    private var formsJob: Job? = null

    init {
        // Starts every instance outside form mode. setFillFormsView turns the flag on only for pdf
        // or oform files opened for filling.
        docsPreferenceTool.isForm = false
    }

    // Looks for an OCR folder under the cache dir and recognizes at most one file from it.
    // listFiles gives no order, so with several files any one of them may be picked. Recognition
    // deletes the file at its end, so a later call won't pick it up again.
    private fun checkOCR(){
        resourcesProvider.getCacheDir(false).let { file ->
            val dir = File(file.absolutePath + "/OCR")
            if (dir.exists() && !dir.listFiles().isNullOrEmpty()) {
                dir.listFiles()?.get(0)?.let {
                    recognizePhoto(it)
                }
            }
        }
    }

    // Runs only in Edit mode. It reads the form's roles synchronously from the engine to show the
    // start-filling screen, then waits for the engine to report that preparation is complete.
    private fun checkStartFillingForm() {
        if (editType is EditType.Edit) {
            val oform = callNativeFunctionSync<OForm>("asc_GetOForm", listOf<CValue>())
            emitEvent(DocsEvent.ShowStartFillingFragment(oform.roles))
            subscribeToNativeEvent<Unit>("asc_onCompletePreparingOForm", viewModelScope) {
                emitEvent(DocsEvent.StartFillingComplete)
            }
        }
    }

    // Asks the engine whether global revision tracking is on. setFileReady uses the answer to
    // decide whether to show the track-changes hint.
    private fun checkTrackChangesMode(): Boolean{
        return callNativeFunctionSync<Boolean>("asc_GetGlobalTrackRevisions", args = listOf<CValue>())

    }

    // Only ever turns the counter on and never turns it off. For pdf and oform files it stays off
    // even when the word counter preference is set.
    private fun checkWordCounterEnabled(){
        val isEnabled = docsPreferenceTool.wordCounter && !isFormExtension()
        if (isEnabled) docsStatisticsManager.setWordCounterEnabled(true)
    }

    // Matches the raw extension string exactly, so only the lowercase forms "pdf" and "oform"
    // count as form files.
    private fun isFormExtension(): Boolean {
        return documentConverter.fileExt in arrayOf("pdf", "oform")
    }

    // Fetches ScanDocumentViewModel from Koin and starts recognition on the decoded bitmap, then
    // maps each recognizer state onto the dialog UI.
    private fun recognizePhoto(file: File) {
        recognizeJob = viewModelScope.launch {
            val viewModel = KoinJavaComponent.get<ScanDocumentViewModel>(ScanDocumentViewModel::class.java)
            viewModel.recognizeTextFromImage(BitmapFactory.decodeFile(file.absolutePath))
            viewModel.state.collect { state ->
                when (state) {
                    is RecognizerState.Idle -> {
                        emitEvent(BaseEditorEvent.HideDialog())
                    }

                    is RecognizerState.Recognizing -> {
                        // Shows a waiting dialog that the user can't dismiss while recognition
                        // runs. The Idle, Error and Recognized branches each hide it.
                        showDialog(
                            DialogConfig.Waiting(getString(R.string.dialog_recognizing_title), false)
                        )
                    }

                    is RecognizerState.Error -> {
                        emitEvent(BaseEditorEvent.HideDialog())
                        showMessage(getString(state.message))
                        // The file is deleted on failure as well as on success, so a broken image
                        // isn't retried on the next start.
                        file.delete()
                        recognizeJob?.cancel()
                    }

                    is RecognizerState.Recognized -> {
                        file.delete()
                        emitEvent(BaseEditorEvent.HideDialog())
                        recognizeJob?.cancel()
                    }
                }
            }
        }
    }

    // Shows a non-dismissable waiting dialog first, and every outcome below hides it. The engine
    // must first write the document with saveToFile; only if that returns true is the form
    // converted to PDF. isReplace is passed on to the converter, and on success the editor is
    // finished.
    private fun saveAsPdf(isReplace: Boolean = false){
        showDialog(DialogConfig.Waiting(getString(R.string.dialog_saving_file), false))
        if (CoreExtBase.saveToFile("")) {
            documentConverter.saveFormAsPdf(isReplace) { isSuccess, _ ->
                emitEvent(BaseEditorEvent.HideDialog())
                if (isSuccess) {
                    prepareToFinish()
                } else {
                    showMessage(getString(R.string.error_save_file))
                }
            }
        } else {
            emitEvent(BaseEditorEvent.HideDialog())
            showMessage(getString(R.string.error_save_file))
        }
    }

    // When the editor isn't in Fill mode, the content-control focus event is dropped and nothing
    // else happens. In Fill mode a pdf or oform file whose view mode is also Fill switches form
    // mode on and sets up the filling toolbar. isFirstForm is true for that toolbar only until the
    // first such call clears it.
    private fun setFillFormsView(viewMode: ViewMode) {
        if (editType !is EditType.Fill) {
            unsubscribeFromAllEvents("onFocusContentControlNative")
            return
        }
        if (isFormExtension() && viewMode.editType is EditType.Fill) {
            val submitForm = docsPreferenceTool.documentInfo?.submitForm == true
            val firstForm = docsPreferenceTool.isFirstForm
            docsPreferenceTool.isForm = true
            eventComponent.setFormFillingToolbar(submitForm, firstForm)
            if (firstForm) {
                docsPreferenceTool.isFirstForm = false
            }
        }

        // Also runs when isForm was set by an earlier call. The controller is set up with the
        // user's roles, any old collector is cancelled, and every form field type it then emits is
        // forwarded as a FillForm event.
        if (docsPreferenceTool.isForm) {
            formController.init(docsPreferenceTool.documentInfo?.editorConfig?.user?.roles)
            formsJob?.cancel()
            emitEvent(DocsEvent.FillFormViewSize)
            formsJob = viewModelScope.launch {
                formController.formStateFlow.collect { type: FormFieldType? ->
                    emitEvent(DocsEvent.FillForm(type, true))
                }
            }
        }
    }

    // Sends the form only if the engine confirms that every required field is filled. Otherwise
    // the user is told which rule failed, and nothing is sent.
    private fun submitForm() {
        viewModelScope.launch {
            val done = callNativeFunctionSync<Boolean>("asc_IsAllRequiredFormsFilled", listOf<CValue>())
            if (done) {
                callJs("asc_SendForm")
            } else {
                showMessage(getString(R.string.error_forms_required_fields))
            }
        }
    }

    // Subscribes only for PDF files that aren't open in Edit mode. When the engine disconnects
    // everyone, the document becomes read-only and the user is told that filling isn't available.
    private fun subscribeOnDisconnectEveryone() {
        if (DocumentFormat.fromExtension(documentConverter.fileExt) == DocumentFormat.Pdf && editType !is EditType.Edit) {
            subscribeToNativeEvent<Any>("asc_onDisconnectEveryone", viewModelScope) {
                viewModeSubject.setEditAccess(EditAccess.ReadOnly)
                showMessage(getString(lib.editors.gdocs.R.string.docs_filling_is_not_available))
            }
        }
    }

    // Debounce passes a count only after 200 ms without a newer one, and distinctUntilChanged then
    // drops repeats. For example, counts 10, 11 and 12 arriving 50 ms apart produce one event,
    // with 12, 200 ms after the last. A later identical 12 produces none.
    private fun subscribeOnDocumentStatistics(){
        docsStatisticsManager.wordCounterCount
            .debounce(200)
            .distinctUntilChanged()
            .onEach { statistics ->
                emitEvent(DocsEvent.SetWordCounterState(statistics))
            }
            .launchIn(viewModelScope)
    }

    private fun subscribeOnParagraphStyle(){
        subscribeToNativeEvent<String>("asc_onParaStyleName", viewModelScope){ obj: String ->
            paragraphStyleSubject.emit(obj)
        }
    }

    // Each call flips the stored preference and then tells the engine to switch reader mode. The
    // two must change together, or the stored flag would describe the opposite of what is shown.
    private fun toggleMobileView() {
        docsPreferenceTool.mobileView = !docsPreferenceTool.mobileView
        callJs("ChangeReaderMode")
    }

    override fun addChartData(data: String) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java)
            .sendObjectEvent(Events.KTEventTypeAddChartData.value, data)
    }

    // Option 1 opens the encoding dialog on the main dispatcher. setEncodingSettings later sends
    // the chosen encoding back under the same option value 1.
    override fun checkAdvanceOptions(option: Int) {
        when(option){
            1 -> {
                viewModelScope.launch(Dispatchers.Main) {
                    emitEvent(DocsEvent.ShowEncodingSettingsDialog(encodings))
                }
            }
            else -> super.checkAdvanceOptions(option)
        }
    }

    // Revision-change events go only to reviewSubject and never reach the base handler.
    override fun checkCommentEvent(event: NativeEvent.CommentEvent) {
        when (event.type){
            Events.KTEventTypeShowRevisionsChange.value -> {
                reviewSubject.emit(event.data)
            }
            else -> super.checkCommentEvent(event)
        }
    }

    // In form mode, event 60001 restores the form controller's state instead of running the base
    // handling. Outside form mode the base class handles it as it handles every other empty event.
    override fun checkEmptyEvent(event: NativeEvent.EmptyEvent) {
        when(event.type){
            60001 -> {
                if (docsPreferenceTool.isForm) {
                    restoreFormState()
                } else {
                    super.checkEmptyEvent(event)
                }
            }
            else -> super.checkEmptyEvent(event)
        }
    }

    // The stack flags are read before the base handling, so the StackObjects branch can compare
    // the values from before and after it.
    override fun checkObjectEvent(event: NativeEvent.ObjectEvent) {
        val shapeOld = stackSubject.isShape()
        val tableOld = stackSubject.isTable()
        val chartOld = stackSubject.isChart()
        val imageOld = stackSubject.isImage(EditorType.Docs)
        val paragraphOld = stackSubject.isParagraph()
        super.checkObjectEvent(event)
        when (event.type) {
            Events.KTEventTypeText.value -> {
                // The unchecked as casts throw ClassCastException if the event object has another
                // type. The style branches below are different: filterIsInstance there silently
                // drops any element that isn't a StyleImage.
                textPropertySubject.emit(event.obj as TextPr)
            }
            Events.KTEventTypeParagraph.value -> {
                paragraphPropertySubject.emit(event.obj as ParagraphPr)
            }
            Events.KTEventTypeParagraphStyles.value -> {
                // Paragraph style previews are stored under key 1 and table style previews under
                // key 2 of the same subject.
                styleImagesSubject.add(1, (event.obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray())
            }
            Events.KTEventTypeTableStyles.value -> {
                styleImagesSubject.add(2, (event.obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray())
            }
            Events.KTEventTypeStackObjects.value -> {
                // The bottom container closes only when the shape, table, chart or image flag
                // changed. The keyboard is hidden only if the paragraph flag changed as well, so a
                // paragraph change alone does nothing. For example, moving from a shape (shape
                // true→false) into text (paragraph false→true) closes the container and hides the
                // keyboard.
                if (shapeOld != stackSubject.isShape() ||
                    tableOld != stackSubject.isTable() ||
                    chartOld != stackSubject.isChart() ||
                    imageOld != stackSubject.isImage(EditorType.Docs)
                ) {
                    emitEvent(DocsEvent.CloseBottomContainer)
                    if (paragraphOld != stackSubject.isParagraph()) {
                        emitEvent(BaseEditorEvent.HideKeyboard)
                    }
                }
            }
            Events.KTEventTypeSection.value -> {
                (event.obj as? TypeSection)?.let {
                    if (it.pageHeight == 0.0) return@let
                    if (it.pageWidth == 0.0) return@let
                    typeSectionSubject.emit(it)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun finishSendForm() {
        // Finishes the editor with no dialog and no uri, with isSendForm set.
        prepareToFinish(false, null, true)
    }

    fun formBack() {
        formController.back()
    }

    fun formNext() {
        formController.next()
    }

    override fun showEncodings() {
        emitEvent(DocsEvent.ShowEncodingSettingsDialog(encodings))
    }

    // The editorType argument is ignored and Docs is always passed on. The protection callback is
    // registered before the base setup runs. Form filling is configured afterwards because it
    // needs the view mode the base setup returns.
    override fun initViewMode(editorType: EditorType?): ViewMode {
        protectionSubject.init { access ->
            emitEvent(DocsEvent.ShowProtectionDialog(access))
        }
        val viewMode = super.initViewMode(EditorType.Docs)
        setFillFormsView(viewMode)
        return viewMode
    }

    override fun onAcceptDialog(value: String?, tag: String?) {
        when (tag) {
            "TAG_SAVE_DIALOG" -> {
                // For a FORM file the user is asked whether to save as PDF. Yes arrives back here
                // as TAG_SAVE_AS_PDF_DIALOG and saves a new PDF; No arrives in onCancelDialog and
                // does a normal saveFile. A PDF file is marked as saved and then written with
                // isReplace true.
                when (FormatUtils.getFormatByExt(documentConverter.fileExt)) {
                    FormatUtils.Format.FORM -> {
                        showDialog(
                            DialogConfig.Question(
                                getString(CommonStrings.saveTitle),
                                "TAG_SAVE_AS_PDF_DIALOG",
                                getString(R.string.common_yes),
                                getString(R.string.common_no),
                                getString(
                                    R.string.editors_dialog_save_as, "pdf".uppercase(
                                        Locale.ROOT
                                    )
                                )
                            )
                        )
                    }
                    FormatUtils.Format.PDF -> {
                        setSave(true)
                        saveAsPdf(true)
                    }
                    else -> {
                        super.onAcceptDialog(value, tag)
                    }
                }
            }
            "TAG_SAVE_AS_PDF_DIALOG" -> {
                saveAsPdf()
            }
            else -> super.onAcceptDialog(value, tag)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onBackPressed(): Boolean {
        // In an initial view mode with edit access, the first back press switches to read-only and
        // consumes the press. Only a later press reaches the base behaviour.
        return if (viewMode.isInitViewMode && viewMode.editAccess != EditAccess.ReadOnly) {
            viewModeSubject.setEditAccess(EditAccess.ReadOnly)
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onCancelDialog(tag: String?) {
        when(tag){
            "TAG_SAVE_AS_PDF_DIALOG" -> {
                saveFile()
            }
            // Cancelling the protection dialog is absorbed here: nothing happens and the base
            // handler isn't called.
            DocsViewModel.TAG_PROTECTION_DIALOG -> {

            }
            else -> super.onCancelDialog(tag)
        }
    }

    override fun onFragmentEvent(event: FragmentEvent) {
        when(event){
            // Each of these docs screens is opened as a fragment without further handling. Any
            // other event not matched below falls through to the base class.
            DocsFragmentEvent.TrackChanges,
            DocsFragmentEvent.DisplayMode,
            DocsFragmentEvent.Margins,
            DocsFragmentEvent.InsertTableOfContents,
            DocsFragmentEvent.TableOfContents,
            is DocsFragmentEvent.Headings,
            DocsFragmentEvent.TableWrap,
            DocsFragmentEvent.TableOptions,
            DocsFragmentEvent.AcceptChanges,
            DocsFragmentEvent.RejectChanges,
            DocsFragmentEvent.LineNumbers,
            is DocsFragmentEvent.Breaks -> {
                emitEvent(BaseEditorEvent.ShowFragment(event))
            }
            DocsFragmentEvent.CloseForm -> {
                emitEvent(DocsEvent.FillForm(null, false))
            }
            DocsFragmentEvent.ClearText -> {
                emitEvent(DocsEvent.ClearText)
            }
            is FragmentEvent.Toolbar -> {
                when(event.actionId) {
                    is ToolbarAction.ActionId.MobileView -> {
                        toggleMobileView()
                    }
                    is ToolbarAction.ActionId.FillDown -> {
                        formNext()
                    }
                    is ToolbarAction.ActionId.FillUp -> {
                        formBack()
                    }
                    is ToolbarAction.ActionId.SubmitForm -> {
                        submitForm()
                    }
                    else -> super.onFragmentEvent(event)
                }
            }
            else -> super.onFragmentEvent(event)
        }
    }

    @SuppressLint("MissingPermission")
    override fun prepareToFinish(isDialog: Boolean, uri: Uri?, isSendForm: Boolean) {
        // Docs preferences are reset and the protection subscription is removed before the base
        // finishing logic runs.
        docsPreferenceTool.resetDefaults()
        protectionSubject.unsubscribe(TAG)
        super.prepareToFinish(isDialog, uri, isSendForm)
    }

    fun restoreFormState() {
        formController.restoreFormState()
    }

    @SuppressLint("MissingPermission")
    override fun saveFile(onSave: ((Any?) -> Unit)?) {
        // HTML-category files are exported to Docx. Odt, Rtf, Doc, Txt and Dotx files are exported
        // to Docx with the extra flag set; for example, a file whose format is Rtf takes the
        // second path. Only the other formats are saved by the base class.
        val format = DocumentFormat.fromExtension(documentConverter.fileExt)
        if (format.category == FormatCategory.HTML) {
            export(DocumentFormat.Docx)
            return
        }
        if (listOf(
                DocumentFormat.Odt,
                DocumentFormat.Rtf,
                DocumentFormat.Doc,
                DocumentFormat.Txt,
                DocumentFormat.Dotx
            ).contains(format)
        ) {
            export(DocumentFormat.Docx, true)
            return
        }
        super.saveFile(onSave)
    }

    override fun setAssetsPath(path: String) {
        // Uses the EventComponent fetched from Koin, not the constructor's eventComponent, and
        // passes the path unchanged under object event 1002. setCachePath does the same under
        // 1003.
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(1002, path)
    }

    override fun setCachePath(path: String) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(1003, path)
    }

    override fun setChartData(data: String) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java)
            .sendObjectEvent(Events.KTEventTypeSetChartData.value, data)
    }

    // Forwards the content-control properties of the focused field to the form controller.
    fun setContentControlPr(prop: CContentControlPr) {
        formController.onEvent(prop)
    }

    @SuppressLint("MissingPermission")
    fun setEncodingSettings(encoding: Int) {
        // The encoding is stored in the converter first in both branches. With documentInfo
        // present, a waiting dialog is shown and the engine receives the advanced options for
        // option 1 with that encoding. Otherwise the converter runs its own conversion.
        documentConverter.setEncoding(encoding)
        if (docsPreferenceTool.documentInfo != null) {
            showDialog(DialogConfig.Waiting(getString(R.string.dialog_prepare_to_open)))
            emitEvent(
                BaseEditorEvent.SendInternalEvent(
                    InternalEvent.ObjectEvent(
                        Events.KTEventTypeAdvancedOptions.value,
                        AdvancedOptions.getOptions(1, encoding)
                    )
                )
            )
        } else {
            documentConverter.convert()
        }
    }

    override fun setFileReady() {
        // The order matters: the state is marked READY first, and initViewMode runs before the
        // track-changes check below reads viewMode. The subscriptions are set up only after the
        // view mode exists.
        stateOpen = BaseEditorViewModel.StatesOpen.READY
        checkStartFillingForm()
        emitEvent(
            BaseEditorEvent.SendInternalEvent(
                InternalEvent.ObjectEvent(Events.KTEventTypeSpellcheckTurnOn.value, docsPreferenceTool.spellCheck)
            )
        )
        emitEvent(BaseEditorEvent.HideDialog())
        initViewMode()
        checkOCR()
        checkLicense()
        subscribeOnMessageFlow()
        initToolbar()
        subscribeOnDisconnectEveryone()
        subscribeToNativeEvents()
        subscribeOnCommentEvents()
        subscribeOnDocumentStatistics()
        subscribeOnParagraphStyle()
        checkWordCounterEnabled()

        // The track-changes hint appears only when the edit button is shown and the engine reports
        // revision tracking on.
        if (viewMode.shouldShowEditFab && checkTrackChangesMode()) {
            emitEvent(
                DocsEvent.ShowTopMessage(
                    getString(
                        lib.editors.gdocs.R.string.review_track_changes_on_hint
                    )
                )
            )
        }

        // Autosave starts only when document info is present.
        if (editorsPreferenceTool.documentInfo != null) {
            autoSaveManager.init(viewModelScope)
        }
    }

    override fun subscribeToNativeEvents() {
        // Adds the text-direction subscription after the base subscriptions, forwarding each RTL
        // flag to textDirectionSubject.
        super.subscribeToNativeEvents()

        subscribeToNativeEvent<Boolean>("asc_onTextDirection", viewModelScope) { isRtl ->
            textDirectionSubject.emit(isRtl)
        }
    }

    /**
     * Calls a JS function synchronously and converts the returned value to [T].
     * The argument values are closed afterwards; failures are logged and rethrown.
     */
    private inline fun <reified T : Any> callNativeFunctionSync(
        functionName: String,
        args: List<CValue> = emptyList()
    ): T {
        // A blank name fails with IllegalArgumentException before any native call, so no arguments
        // are closed in that case.
        require(functionName.isNotBlank()) { "Function name cannot be blank" }
        val values = args.toTypedArray()
        try {
            // use closes the returned native value once it has been converted to T, so the result
            // must not keep a reference to it.
            return Native.callFunctionSync(functionName, *values).use { value ->
                fromCValue(value, T::class)
            } as T
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            // Runs on success and on failure, so callers must not reuse the CValue arguments after
            // the call.
            values.forEach { it.close() }
        }
    }

    /**
     * Registers the native event [eventName] and runs [handler] in [scope] for each value it emits.
     * Errors of the handler and of the collection are logged.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> subscribeToNativeEvent(
        eventName: String,
        scope: CoroutineScope,
        crossinline handler: (T) -> Unit
    ) {
        require(eventName.isNotBlank()) { "Event name cannot be blank" }
        // One flow is kept per event name and shared by all subscribers to it. A later
        // subscription with another T reuses the existing flow through the unchecked cast. With
        // replay 0, values emitted before collection begins are lost; one extra value may be
        // buffered.
        val flow = NativeEvents.eventFlows.getOrPut(eventName) {
            MutableSharedFlow<T>(replay = 0, extraBufferCapacity = 1)
        } as MutableSharedFlow<T>
        // Overwrites the recorded type with this call's T, so the last subscription to a name
        // decides how its values are converted.
        NativeEvents.eventKTypes[eventName] = listOf(typeOf<T>())
        val eventId = Native.subscribeToEvent(eventName)
        // Each subscription adds its own native id to the list for that name, and the reverse map
        // lets an id be resolved back to its name.
        NativeEvents.eventIds.getOrPut(eventName) { ArrayList() }.add(eventId)
        NativeEvents.eventIdToName[eventId] = eventName
        val sharedFlow = flow.asSharedFlow()
        launchNativeEventHandling(eventName, eventId, scope) {
            try {
                sharedFlow.collect { value ->
                    try {
                        // The inner catch keeps one failing handler call from ending the
                        // collection; later events are still delivered. The outer catch only logs
                        // when the collection itself fails.
                        handler(value)
                    } catch (e: Exception) {
                        Log.e("NativeEvents", "Error in event handler", e)
                    }
                }
            } catch (e: Exception) {
                Log.e("NativeEvents", "Error collecting native event", e)
            }
        }
    }
}
