/*
 * Turns the spreadsheet editor's native events into UI state for the cells screen.
 * checkObjectEvent sorts each event by type and hands its payload to small setters, which push it
 * into flows and subjects for the cell text, address, sheet tabs, formula bar, filters and styles.
 * Sheet and workbook protection are read through synchronous native calls once setFileReady has
 * run. The switchSheetProtection flag keeps selection checks away from protection data that is
 * still being refreshed. The bottom panel lives in a StateFlow that selection changes, fragment
 * events and the AI subject all update, and chart-edit mode takes its own path through open and
 * prepareToFinish.
 */
package lib.editors.gcells.mvvm.base

import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.data.AdvancedOptions
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.SEEventMergeCells
import lib.editors.base.data.constants.SEEvents
import lib.editors.base.events.InternalEvent
import lib.editors.base.view.NativeEvent
import lib.editors.cells.data.AutoFilterOptions
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.FormulaGroup
import lib.editors.cells.data.Sheet
import lib.editors.cells.data.SpreadSheetsContextMenuInfo
import lib.editors.gbase.R
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.ActionEvent
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.ILicenseManager
import lib.editors.gbase.models.types.CSheetProtection
import lib.editors.gbase.models.types.CWorkbookProtection
import lib.editors.gbase.mvp.models.ActionData
import lib.editors.gbase.mvp.models.EncodingCustomDelimiterSettings
import lib.editors.gbase.mvp.models.EncodingDelimiterSettings
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvvm.BaseEditorViewModel
import lib.editors.gbase.mvvm.base.BaseEditorEvent
import lib.editors.gbase.rx.AiSubject
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.dialogs.DialogConfig
import lib.editors.gbase.utils.NativeEventDispatcher
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.managers.tools.SpreadSheetsPreferenceTool
import lib.editors.gcells.state.BlankCellFlow
import lib.editors.gcells.state.CellStateSubject
import lib.editors.gcells.state.EditorAction
import lib.editors.gcells.state.EmptyCellFlow
import lib.editors.gcells.state.FormulaGroupSubject
import lib.editors.gcells.state.PaddedCellFlow
import lib.editors.gcells.state.ResetCellFlow
import lib.editors.gcells.state.SheetProtectionFlow
import lib.editors.gcells.state.CellsSheetProtectionState
import lib.editors.gcells.state.CellsWorkbookProtectionState
import lib.editors.gcells.state.WorkbookProtectionSubject

import app.localization.CellFormatEvent
import app.files.DocumentFormat
import app.files.FileHelper
import app.files.ResourcesProvider
import app.cells.resources.StringIds

/**
 * Only some constructor dependencies are passed on to BaseEditorViewModel; the cells-specific
 * subjects and tools are kept as private fields here.
 */
class CellsViewModel(
    nativeEventDispatcher: NativeEventDispatcher,
    stackSubject: StackSubject,
    onFocusSubject: OnFocusSubject,
    keyboardSubject: KeyboardSubject,
    chartSubject: ChartSubject,
    shapeSubject: ShapeSubject,
    styleImagesSubject: StyleImagesSubject,
    documentConverter: DocumentConverter,
    viewModeSubject: ViewModeSubject,
    drawSubject: DrawSubject,
    fragmentEvents: FragmentEventSubject,
    clipboardManager: ClipboardManager,
    licenseManager: ILicenseManager,
    fileHelper: FileHelper,
    private val eventComponent: CellActionsComponent,
    private val preferenceTool: SpreadSheetsPreferenceTool,
    private val cellInfoSubject: CellStateSubject,
    private val cellsAddressSubject: EmptyCellFlow,
    private val formulaGroupSubject: FormulaGroupSubject,
    private val cellsSheetsSubject: BlankCellFlow,
    private val cellsFormulaSubject: PaddedCellFlow,
    private val filterOptionsSubject: ResetCellFlow,
    private val sheetProtectionSubject: SheetProtectionFlow,
    private val workbookProtectionSubject: WorkbookProtectionSubject,
    private val formulaController: FormulaManager,
    private val resourcesProvider: ResourcesProvider,
    private val aiSubject: AiSubject
) : BaseEditorViewModel(
    nativeEventDispatcher,
    drawSubject,
    preferenceTool,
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
    fileHelper,
) {

    // TAG is also the subscription key for the sheet protection subscription; TAG_MERGE_CELLS must
    // match the tag of the merge dialog handled in onAcceptDialog and onCancelDialog.
    companion object {
        const val TAG = "CellsViewModel"

        const val TAG_MERGE_CELLS = "TAG_MERGE_CELLS"
    }

    // Every assignment sends the cell text to the formula flow, using "" when the value is null.
    // cellInfoSubject only receives non-null values, so a null clears the formula field while
    // cell-info subscribers keep the last cell.
    var cellInfo: CellInfo? = null
        set(value) {
            field = value
            cellsFormulaSubject.emit(EditorAction.CellText(field?.text ?: ""))
            if (value != null) {
                cellInfoSubject.emit(value)
            }
        }
    // Holds the options of the last auto-filter event, which may be null; only non-null options
    // are passed on to the filter flow.
    private var filterOptions: AutoFilterOptions? = null
    // False from the start of updateSheetProtection until it has emitted fresh state. While it is
    // false, checkSelectionProtected does nothing.
    private var switchSheetProtection = false

    // Built once, on first access, for the encoding dialog. Each entry pairs a label with a
    // delimiter string and a code number, and that code later reaches AdvancedOptions as
    // delimiter?.code. The last entry is the custom delimiter choice.
    private val delimiters: List<EncodingDelimiterSettings> by lazy {
        arrayListOf(
            EncodingDelimiterSettings(
                getString(StringIds.cells_csv_settings_delimiter_comma), ",", 4
            ),
            EncodingDelimiterSettings(
                getString(StringIds.cells_csv_settings_delimiter_semicolon),
                ";",
                2
            ),
            EncodingDelimiterSettings(
                getString(StringIds.cells_csv_settings_delimiter_colon),
                ":",
                3
            ),
            EncodingDelimiterSettings(
                getString(StringIds.cells_csv_settings_delimiter_tab), "\t", 1
            ),
            EncodingDelimiterSettings(
                getString(StringIds.cells_csv_settings_delimiter_space), " ", 5
            ),
            EncodingCustomDelimiterSettings(
                getString(StringIds.cells_csv_settings_delimiter_other)
            )
        )
    }

    // Set to true when a worksheet list arrives. The next selection-name change only clears it, so
    // that change does not open the quick panel; later name changes do.
    private var isAutoSelection = true
    // Starts on the sheets panel. Only updateBottomPanel and the AI subscription change it.
    private val _bottomPanelState = MutableStateFlow<PanelEvent>(PanelEvent.SheetsPanelEvent)
    val bottomPanelState: StateFlow<PanelEvent> = _bottomPanelState.asStateFlow()

    // Cell style previews and table style previews are stored under different numeric keys in
    // styleImagesSubject (4 here, 2 below).
    private fun addCellsStyleImages(data: Array<StyleImage>) {
        styleImagesSubject.add(4, data)
    }

    private fun addTablesStyleImages(data: Array<StyleImage>) {
        styleImagesSubject.add(2, data)
    }

    // Runs after every selection change. When the sheet is protected and no refresh is pending, it
    // reloads the locked cells. It warns only if the selection is a protected cell range, never a
    // selected object.
    private fun checkSelectionProtected() {
        if (sheetProtectionSubject.isProtectedSheet && switchSheetProtection) {
            sheetProtectionSubject.updateLockedCells()
            if (!sheetProtectionSubject.isObject && sheetProtectionSubject.isProtectedSelection) {
                showMessage(getString(R.string.error_protection_sheet))
            }
        }
    }

    // The formula field is enabled when editing is allowed for the current selection and the view
    // mode is editable. For an object, that means its shape text is not locked; otherwise, the
    // sheet content must not be protected for editing. Both protection reads then start.
    private fun initCellsProtection() {
        sheetProtectionSubject.subscribe({
            val enabled = if (it.isObject()) {
                !it.isShapeTextLocked()
            } else {
                !it.isProtectedEditContent()
            }

            cellsFormulaSubject.emit(EditorAction.ChangeFormulaFieldState(enabled && viewMode.isEditable()))
        }, TAG)

        updateSheetProtection()
        updateWorkbookProtection()
    }

    // An address containing "Picture", "Chart" or "Shape" in any case counts as an object, and the
    // formula bar then shows no address. For a non-blank cell address such as "A1", an empty
    // stack-objects event is replayed through checkObjectEvent so editing is re-enabled according
    // to the view mode, and then "A1" is shown. A blank address such as "  " is passed on
    // unchanged.
    private fun setCellsAddress(address: String) {
        cellsAddressSubject.emit(address)
        val picture = "Picture"
        val chart = "Chart"
        val shape = "Shape"
        val isObject = address.contains(picture, true)
                || address.contains(chart, true)
                || address.contains(shape, true)
        if (!isObject && address.trim().isNotEmpty()) {
            checkObjectEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeStackObjects.value,
                    intArrayOf()
                )
            )
            cellsFormulaSubject.emit(EditorAction.CellsAddress(address))
        } else {
            if (isObject) {
                cellsFormulaSubject.emit(EditorAction.CellsAddress(""))
            } else {
                cellsFormulaSubject.emit(EditorAction.CellsAddress(address))
            }
        }
    }

    private fun setCellsSheets(sheets: Array<Sheet>) {
        cellsSheetsSubject.emit(sheets)
    }

    private fun setContextMenu(data: SpreadSheetsContextMenuInfo) {
        contextMenuSubject.show(data)
    }

    private fun setFilterOptions(options: AutoFilterOptions?) {
        filterOptions = options
        if (options != null) {
            filterOptionsSubject.emit(options)
        }
    }

    // An empty array is dropped, so subscribers keep the previous formula list.
    private fun setFormulaGroup(data: Array<FormulaGroup>) {
        if (data.isNotEmpty()) {
            formulaGroupSubject.emit(data)
        }
    }

    // Turning AI on goes through updateBottomPanel, which can refuse it in chart edit or read-only
    // mode. Turning AI off resets the panel to sheets directly, with no checks.
    private fun subscribeAi() {
        aiSubject.subscribe(this, {
            if (it.enabled) {
                updateBottomPanel(PanelEvent.AiPanelEvent)
            } else {
                _bottomPanelState.update { PanelEvent.SheetsPanelEvent }
            }
        })
    }

    // The callback given to tryMerge emits a question dialog whose confirm action calls
    // mergeOrUnmerge(true).
    private fun tryMergeQuestionDialog() {
        eventComponent.tryMerge {
            emitEvent(
                CellsTryMergeQuestionDialogState {
                    eventComponent.mergeOrUnmerge(true)
                }
            )
        }
    }

    // Does nothing in chart edit or non-editable mode, and never shows the quick panel on tablets.
    // While the AI panel is shown, nothing else replaces it here, and an event equal to the
    // current state is skipped. Example: current Sheets, event Quick on a phone, not chart edit,
    // editable → the state becomes Quick.
    private fun updateBottomPanel(event: PanelEvent) {
        if (!isChartEdit() && viewMode.isEditable()) {
            when {
                event == PanelEvent.QuickPanelEvent && resourcesProvider.isTablet() -> {}
                event != _bottomPanelState.value && _bottomPanelState.value != PanelEvent.AiPanelEvent -> {
                    _bottomPanelState.update { event }
                }
            }
        }
    }

    // Both native reads run synchronously on the caller's thread before one combined state is
    // emitted.
    private fun updateWorkbookProtection() {
        val protection = callSync<CWorkbookProtection>("asc_getProtectedWorkbook")
        val isProtect = callSync<Boolean>("asc_isProtectedWorkbook")
        workbookProtectionSubject.emit(CellsWorkbookProtectionState(isProtect, protection))
    }

    // Calls a JavaScript function of the editor synchronously and converts its result
    private inline fun <reified T : Any> callSync(name: String): T {
        // A blank name is rejected before any native call. The result is converted to the reified
        // T, and a failure is logged and rethrown to the caller; inside updateSheetProtection,
        // that ends the coroutine before switchSheetProtection is set back to true.
        if (name.isBlank()) {
            throw IllegalArgumentException("Function name cannot be blank")
        }
        val args = emptyList<CValue>().toTypedArray()
        try {
            // use closes the returned native value after conversion, and finally closes the
            // argument values, of which there are none here.
            return Native.callFunctionSync(name, *args).use { value ->
                value.fromCValue(T::class)
            }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            args.forEach { it.close() }
        }
    }

    // Resolves CellActionsComponent from Koin at call time and sends the chart data as an object
    // event.
    override fun addChartData(data: String) {
        KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java)
            .sendObjectEvent(Events.KTEventTypeAddChartData.value, data)
    }

    override fun checkActionEvent(event: ActionEvent) {
        // Drops the protected-sheet error when an object with unlocked shape text is selected.
        // This matches initCellsProtection, which enables editing in that case.
        if (event is ActionEvent.Error
            && event.message == R.string.error_protection_sheet
            && sheetProtectionSubject.isObject
            && !sheetProtectionSubject.isShapeTextLocked
        ) {
            return
        }

        super.checkActionEvent(event)
    }

    override fun checkAdvanceOptions(code: Int) {
        // Code 0 opens the encoding and delimiter dialog on the main dispatcher; any other code
        // goes to the base handling.
        if (code == 0) {
            viewModelScope.launch(Dispatchers.Main) {
                emitEvent(
                    CellsEncodingSettingsDialogState(
                        codes = encodings,
                        delimiters = delimiters
                    )
                )
            }
        } else {
            super.checkAdvanceOptions(code)
        }
    }

    override fun checkEmptyEvent(data: NativeEvent.EmptyEvent) {
        // The base handling runs first. For event type 60021, an editable view shows the cell
        // keyboard editor; otherwise, empty event 1028 is sent instead.
        super.checkEmptyEvent(data)
        when (data.type) {
            60021 -> {
                if (viewMode.isEditable()) {
                    emitEvent(KeyboardEditorShowEvent)
                } else {
                    eventComponent.sendEmptyEvent(1028)
                }
            }
        }
    }

    override fun checkObjectEvent(data: NativeEvent.ObjectEvent) {
        // The base handling runs first, then the payload is cast to the type each event carries.
        // In array payloads, filterIsInstance silently drops elements of any other type.
        super.checkObjectEvent(data)
        when (data.type) {
            SEEvents.KTSEEventTypeWorksheets.value -> {
                val sheets = (data.obj as Array<*>).filterIsInstance<Sheet>().toTypedArray()
                setCellsSheets(sheets)
                // Marks the next selection-name change as automatic, so a new sheet list does not
                // open the quick panel.
                isAutoSelection = true
            }

            SEEvents.KTSEEventTypeSelectionChanged.value -> {
                // Assigning through the setter emits the cell text and info before the protection
                // check runs.
                cellInfo = data.obj as CellInfo
                checkSelectionProtected()
            }

            SEEvents.KTSEEventTypeSelectionNameChanged.value -> {
                setCellsAddress(data.obj as String)
                // The first name change after a sheet list only clears the flag; later ones ask
                // for the quick panel.
                when {
                    isAutoSelection -> isAutoSelection = false
                    else -> updateBottomPanel(PanelEvent.QuickPanelEvent)
                }
            }

            SEEvents.KTSEEventTypeTableStyles.value -> {
                addTablesStyleImages((data.obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray())
            }

            SEEvents.KTSEEventTypeCellStyles.value -> {
                addCellsStyleImages((data.obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray())
            }

            SEEvents.KTSEEventTypeGetFormulas.value -> {
                setFormulaGroup((data.obj as Array<*>).filterIsInstance<FormulaGroup>().toTypedArray())
            }

            SEEvents.KTSEEventTypeAutoFilterDialog.value -> {
                val filterOptions = data.obj as AutoFilterOptions

                setFilterOptions(filterOptions)
                emitEvent(CellsFilterDialogState(filterOptions))
            }

            Events.KTEventTypeStackObjects.value -> {
                // A non-empty array means objects are selected, which disables formula editing. An
                // empty array, including the one replayed by setCellsAddress, restores editing
                // according to the view mode.
                val selection = data.obj as IntArray
                when {
                    selection.isNotEmpty() -> {
                        cellsFormulaSubject.emit(EditorAction.EnableEdit(false))
                    }

                    else -> {
                        cellsFormulaSubject.emit(EditorAction.EnableEdit(viewMode.isEditable()))
                    }
                }
            }

            Events.KTEventTypeContextMenuShow.value -> {
                setContextMenu(data.obj as SpreadSheetsContextMenuInfo)
            }

            Events.KTEventApiError.value -> {
                // The payload is a JSON string parsed into ActionData; only error id 1030 is acted
                // on, by sending internal event 1028.
                val error = Gson().fromJson(data.obj as String, ActionData::class.java)
                if (error.id == 1030) {
                    emitEvent(BaseEditorEvent.SendInternalEvent(InternalEvent.Event(1028)))
                }
            }

            60016 -> {
                cellsFormulaSubject.emit(EditorAction.FormulaText(data.obj as String))
            }

            60017 -> {
                cellsFormulaSubject.emit(EditorAction.CellEditorFocus(data.obj as Boolean))
            }

            60018 -> {
                cellsFormulaSubject.emit(EditorAction.CursorPosition(data.obj as Int))
            }

            60019 -> {
                // Only a two-element payload is used, as the first and second selection bounds;
                // any other size is ignored.
                val bounds = (data.obj as Array<*>).filterIsInstance<Int>().toTypedArray()
                when (bounds.size) {
                    2 -> cellsFormulaSubject.emit(EditorAction.SelectionText(bounds[0], bounds[1]))
                }
            }

            60020 -> {
                // Ignored in non-editable mode. Otherwise, the same Boolean payload goes both to
                // the formula flow and, unconverted, to the keyboard subject.
                if (viewMode.isEditable()) {
                    cellsFormulaSubject.emit(EditorAction.ShapeEditTextFocus(data.obj as Boolean))
                    keyboardSubject.emit(data.obj)
                }
            }
        }
    }

    // Emits the same dialog as checkAdvanceOptions(0), but on the caller's thread without
    // launching a coroutine.
    override fun showEncodings() {
        emitEvent(
            CellsEncodingSettingsDialogState(
                codes = encodings,
                delimiters = delimiters
            )
        )
    }

    // Besides answering, switches the toolbar to chart editing when chart edit is active.
    fun isChartInsert(): Boolean {
        return when {
            isChartEdit() -> {
                eventComponent.setEditChartToolbar()
                true
            }

            else -> false
        }
    }

    fun isSheetPassword(): Boolean {
        // A null isPassword counts as false.
        return sheetProtectionSubject.protection.isPassword == true
    }

    fun isSheetProtected(): Boolean {
        return sheetProtectionSubject.isProtectedSheet
    }

    @SuppressLint("MissingPermission")
    override fun onAcceptDialog(data: String?, tag: String?) {
        // The base handling runs first. For the merge dialog, it then sends the merge event and
        // hides the dialog.
        super.onAcceptDialog(data, tag)
        when (tag) {
            TAG_MERGE_CELLS -> {
                KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java).sendObjectEvent(
                    SEEvents.KTSEEventTypeCellsMerge.value,
                    SEEventMergeCells.MERGE.value
                )
                emitEvent(BaseEditorEvent.HideDialog())
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCancelDialog(tag: String?) {
        // The merge dialog is hidden without calling the base handling; any other tag goes to the
        // base.
        when (tag) {
            TAG_MERGE_CELLS -> {
                emitEvent(BaseEditorEvent.HideDialog())
            }

            else -> super.onCancelDialog(tag)
        }
    }

    // The core reports a changed protection (also one made by another editor): it is read again.
    fun onChangeSheetProtection() {
        updateSheetProtection()
    }

    override fun onCleared() {
        // The formula manager is released before the base cleanup runs.
        formulaController.onDestroy()
        super.onCleared()
    }

    override fun onFragmentEvent(event: FragmentEvent) {
        when (event) {
            CellFormatEvent.TabColor -> {
                emitEvent(ShowTabColorChooserEvent)
            }

            CellFormatEvent.ShowList -> {
                emitEvent(ShowSheetListEvent)
            }

            CellFormatEvent.Move -> {
                emitEvent(ShowSheetMoveEvent)
            }

            CellFormatEvent.TryMerge -> {
                tryMergeQuestionDialog()
            }

            is CellFormatEvent.QuickPanel -> {
                val panelEvent = when {
                    event.show -> PanelEvent.QuickPanelEvent
                    else -> PanelEvent.SheetsPanelEvent
                }
                updateBottomPanel(panelEvent)
            }

            is FragmentEvent.Keyboard -> {
                // While a shape is on the stack, keyboard events go to the base handling.
                // Otherwise, a show request opens the cell editor, and a hide request is ignored.
                when {
                    stackSubject.isShape() -> super.onFragmentEvent(event)
                    event.show -> {
                        emitEvent(ShowCellEditorEvent)
                    }
                }
            }

            else -> {
                super.onFragmentEvent(event)
            }
        }
    }

    override fun onToolbarEvent(event: FragmentEvent.Toolbar) {
        // Undo and Redo are not passed to the base here. Sheet protection is restored at once, and
        // workbook protection after a 300 ms delay on viewModelScope.
        when (event.actionId) {
            is ToolbarAction.ActionId.Undo,
            is ToolbarAction.ActionId.Redo -> {
                sheetProtectionSubject.shouldRestoreProtection()
                viewModelScope.launch {
                    delay(300L)
                    workbookProtectionSubject.shouldRestoreProtection()
                }
            }

            else -> {
                super.onToolbarEvent(event)
            }
        }
    }

    override fun open() {
        // In chart edit, chart data from the intent, if any, is sent as event 1014. An empty
        // Editor.bin is then created, and conversion success is reported with its path under the
        // cache directory's Empty folder, instead of the normal open.
        when {
            isChartEdit() -> {
                getChartDataFromIntent()?.let { data ->
                    KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java)
                        .sendObjectEvent(1014, data)
                }
                documentConverter.createEmptyBin()
                emitEvent(
                    BaseEditorEvent.ConvertSuccess(
                        resourcesProvider.getCacheDirPath(false) + "/Empty/Editor.bin"
                    )
                )
            }

            else -> super.open()
        }
    }

    @SuppressLint("MissingPermission")
    override fun prepareToFinish(internalExit: Boolean, data: Uri?, saveHelper: Boolean) {
        // In chart edit, chart data is requested for the current chart type, or -1 when none is
        // set. The callback throws unless the result is a String, and otherwise stores it for the
        // intent. The base finishing runs in every case.
        if (isChartEdit()) {
            val component: BaseEventComponent =
                KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java)
            component.sendEvent(
                InternalEvent.ObjectEvent(
                    Events.KTEventTypeGetChartData.value,
                    chartSubject.current?.type ?: -1
                ) { result ->
                    if (result !is String) {
                        throw ClassCastException("$result is not ${String::class.simpleName}")
                    }
                    setChartDataFromIntent(result)
                }
            )
        }
        super.prepareToFinish(internalExit, data, saveHelper)
    }

    @SuppressLint("MissingPermission")
    override fun saveFile(fileType: ((Any?) -> Unit)?) {
        // Ods, Csv, Xls and Xlsx documents are exported as Xlsm with the flag set to true. Other
        // extensions, and ones fromExtOrNull does not recognise, go to the base save.
        when (DocumentFormat.fromExtOrNull(documentConverter.getFileExt())) {
            DocumentFormat.Ods, DocumentFormat.Csv,
            DocumentFormat.Xls, DocumentFormat.Xlsx,
            -> {
                export(DocumentFormat.Xlsm, true)
            }

            else -> {
                super.saveFile(fileType)
            }
        }
    }

    // Sends the assets path as event 1002; setCachePath below sends its path as event 1003.
    override fun setAssetsPath(path: String) {
        KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java).sendObjectEvent(1002, path)
    }

    override fun setCachePath(path: String) {
        KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java).sendObjectEvent(1003, path)
    }

    override fun setChartData(data: String) {
        KoinJavaComponent.get<CellActionsComponent>(CellActionsComponent::class.java)
            .sendObjectEvent(Events.KTEventTypeSetChartData.value, data)
    }

    @SuppressLint("MissingPermission")
    fun setEncodingSettings(encoding: Int, delimiter: EncodingDelimiterSettings?) {
        // The converter always gets the encoding and the delimiter string, which is null when no
        // delimiter is chosen. With document info present, a waiting dialog appears and the
        // advanced options are sent to the editor with the delimiter's code; otherwise, the
        // converter converts directly.
        documentConverter.setEncoding(encoding)
        documentConverter.setDelimiter(delimiter?.delimiter)
        when {
            preferenceTool.documentInfo != null -> {
                showDialog(DialogConfig.Waiting(getString(R.string.dialog_prepare_to_open), false))
                emitEvent(
                    BaseEditorEvent.SendInternalEvent(
                        InternalEvent.ObjectEvent(
                            Events.KTEventTypeAdvancedOptions.value,
                            AdvancedOptions.getOptions(0, encoding, delimiter?.code)
                        )
                    )
                )
            }

            else -> {
                documentConverter.convert()
            }
        }
    }

    override fun setFileReady() {
        // The base setup runs first. Then the formula locale is updated, protection is
        // initialised, and AI is subscribed, so these only start once the file is ready.
        super.setFileReady()

        formulaController.updateFormulaLocale()
        initCellsProtection()
        subscribeAi()
    }

    fun unprotectSheet() {
        // Emits the protection with the sheet part cleared, synchronously. It then reads
        // isSheetProtected again to pick the message, so a sheet that is still protected gets the
        // failure text.
        sheetProtectionSubject.emitSync(sheetProtectionSubject.protection.copy(sheet = null))
        showMessage(
            getString(
                when {
                    isSheetProtected() -> R.string.context_protection_turn_off_failed
                    else -> R.string.context_protection_turn_off
                }
            )
        )
    }

    fun updateSheetProtection(delayMs: Long = 0L) {
        // Runs on viewModelScope, so the synchronous native reads happen on the main thread after
        // the optional delay. switchSheetProtection is false from the start of the coroutine until
        // the new state has been emitted.
        viewModelScope.launch {
            switchSheetProtection = false
            delay(delayMs)
            val protection = callSync<CSheetProtection>("asc_getProtectedSheet")
            val isProtect = callSync<Boolean>("asc_isProtectedSheet")
            val isObjectLocked = callSync<Boolean>("asc_checkLockedCells")
            sheetProtectionSubject.emit(
                CellsSheetProtectionState(
                    isProtectedSheet = isProtect,
                    hasLockedCells = isObjectLocked,
                    sheetProtection = protection
                )
            )
            switchSheetProtection = true
        }
    }
}
