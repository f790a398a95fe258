/*
 * Connects the spreadsheet editor's native events to the cells view. Object and empty events reach
 * checkObjectEvent and checkEmptyEvent after the base presenter has seen them. Each payload is
 * cast by event type and then either emitted to an Rx subject (cell info, address, sheets,
 * formulas, filter options, style images) or turned into a view state command. User actions such
 * as dialogs, hyperlinks, delete, cut/copy/paste, search and save go back out as events through
 * the EventComponent from Koin or the injected eventComponent. Cut/copy and paste share clipboard
 * state through sheetsClipboardFormats and a JSON copy kept in ClipboardPreferences. In chart
 * editing mode, opening and finishing are replaced by sending and requesting chart data.
 */
package lib.editors.gcells.mvp.presenters.cells

import android.content.Context
import android.net.Uri
import android.util.Log

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
import lib.editors.cells.data.SpreadSheetsClipboardFormats
import lib.editors.cells.data.SpreadSheetsContextMenuInfo
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gbase.mvp.models.EncodingCustomDelimiterSettings
import lib.editors.gbase.mvp.models.EncodingDelimiterSettings
import lib.editors.gbase.mvp.presenters.base.BasePresenter
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.ColorPaletteSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StatisticInfoSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.SystemFontsSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gcells.R
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.managers.tools.CellsPreferenceTool
import lib.editors.gcells.managers.tools.FormulaController
import lib.editors.gcells.mvp.models.cells.CellsFragmentEvent
import lib.editors.gcells.mvp.views.cells.CellsPresenterView
import lib.editors.gcells.rx.CellInfoSubject
import lib.editors.gcells.rx.CellsAddressSubject
import lib.editors.gcells.rx.CellsSheetsSubject
import lib.editors.gcells.rx.FilterOptionsSubject
import lib.editors.gcells.rx.FormulaGroupSubject
import lib.toolkit.base.managers.tools.ClipboardPreferences
import lib.toolkit.base.managers.tools.FileExtensions
import app.files.ResourcesProvider
import lib.toolkit.base.managers.utils.KeyboardUtils
import lib.toolkit.base.managers.utils.StringUtils

import moxy.InjectViewState
import moxy.presenterScope

import org.koin.java.KoinJavaComponent.get

@InjectViewState
class CellsPresenter(
    context: Context,
    statisticInfoSubject: StatisticInfoSubject,
    systemFontsSubject: SystemFontsSubject,
    colorPaletteSubject: ColorPaletteSubject,
    stylePreferences: StylePreferences,
    hyperlinkSubject: HyperlinkSubject,
    stackSubject: StackSubject,
    chartSubject: ChartSubject,
    shapeSubject: ShapeSubject,
    tableSubject: TableSubject,
    styleImagesSubject: StyleImagesSubject,
    documentConverter: DocumentConverter,
    viewModeSubject: ViewModeSubject,
    drawSubject: DrawSubject,
    eventComponent: BaseEventComponent,
    usersSubject: UsersSubject,
    imagePropertySubject: ImagePropertySubject,
    fragmentEvents: FragmentEventSubject,
    private val preferenceTool: CellsPreferenceTool,
    private val cellInfoSubject: CellInfoSubject,
    private val cellsAddressSubject: CellsAddressSubject,
    private val formulaGroupSubject: FormulaGroupSubject,
    private val cellsSheetsSubject: CellsSheetsSubject,
    private val filterOptionsSubject: FilterOptionsSubject,
    private val formulaController: FormulaController,
    private val resourcesProvider: ResourcesProvider
) : BasePresenter<CellsPresenterView>(
    context,
    statisticInfoSubject,
    systemFontsSubject,
    colorPaletteSubject,
    stylePreferences,
    hyperlinkSubject,
    tableSubject,
    drawSubject,
    usersSubject,
    preferenceTool,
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
        const val TAG = "CellsPresenter"
        /**
         * Dialog tag that onAcceptDialog and onCancelDialog match to handle the merge-cells
         * confirmation.
         */
        const val TAG_MERGE_CELLS = "TAG_MERGE_CELLS"
    }

    // Every assignment, including null, pushes the cell text to the view, using an empty string
    // when either the info or its text is null. Only non-null values are emitted, so
    // cellInfoSubject keeps the last non-null cell. Set from selection-changed events and read by
    // clickHyperlink.
    var cellInfo: CellInfo? = null
        set(value) {
            field = value
            viewState.onCellText(field?.text ?: "")
            if (value != null)
                cellInfoSubject.emit(value)
        }
    // Holds the options from the latest auto-filter event; a null value replaces the stored one
    // but is not emitted.
    private var filterOptions: AutoFilterOptions? = null
    // The last non-empty formats from cut or copy. Paste copies its htmlUnicode and insertImage
    // into the formats read back from preferences.
    private var sheetsClipboardFormats: SpreadSheetsClipboardFormats? = null

    // Built once on first access and then reused. It is shown together with encodings in the
    // encoding settings dialog and ends with a custom entry that carries only a label.
    private val delimiters: List<EncodingDelimiterSettings> by lazy {
        arrayListOf(
            EncodingDelimiterSettings(
                getString(R.string.cells_csv_settings_delimiter_comma),
                ",",
                4
            ),
            EncodingDelimiterSettings(
                getString(R.string.cells_csv_settings_delimiter_semicolon),
                ";",
                2
            ),
            EncodingDelimiterSettings(
                getString(R.string.cells_csv_settings_delimiter_colon),
                ":",
                3
            ),
            EncodingDelimiterSettings(
                getString(R.string.cells_csv_settings_delimiter_tab),
                "\t",
                1
            ),
            EncodingDelimiterSettings(
                getString(R.string.cells_csv_settings_delimiter_space),
                " ",
                5
            ),
            EncodingCustomDelimiterSettings(
                getString(R.string.cells_csv_settings_delimiter_other)
            )
        )
    }

    // The base handles every tag first. For the merge tag it then sends the merge event with the
    // MERGE option and hides the dialog.
    override fun onAcceptDialog(value: String?, tag: String?) {
        super.onAcceptDialog(value, tag)

        when (tag) {
            TAG_MERGE_CELLS -> {
                get<EventComponent>(EventComponent::class.java)
                    .sendObjectEvent(
                        SEEvents.KTSEEventTypeCellsMerge.value,
                        SEEventMergeCells.MERGE.value
                    )

                viewState.onHideDialog()
            }
        }
    }

    // Unlike accept, the merge tag only hides the dialog and skips super; all other tags are
    // handled by the base alone.
    override fun onCancelDialog(tag: String?) {
        when (tag) {
            TAG_MERGE_CELLS -> {
                viewState.onHideDialog()
            }

            else -> {
                super.onCancelDialog(tag)
            }
        }
    }


    // In chart editing, forwards the chart JSON from the intent when present, creates an empty bin
    // and reports that path as a successful conversion. Otherwise it opens the document the normal
    // way.
    override fun open() {
        if (isChartEdit()) {
            chartDataFromIntent?.let { json ->
                get<EventComponent>(EventComponent::class.java)
                    .sendObjectEvent(1014, json)
            }

            // The bin has to be created before onConvertSuccess hands its path to the view.
            documentConverter.createEmptyBin()
            viewState.onConvertSuccess("${resourcesProvider.getCacheDir(false)}/Empty/Editor.bin")
        } else {
            super.open()
        }
    }

    override fun setFileReady() {
        super.setFileReady()
        // Runs after the base has marked the file ready, so formulas follow the current locale.
        formulaController.updateFormulaLocale()
    }

    override fun getEncodings() {
        viewState.onEncodingSettingsShowDialog(encodings, delimiters)
    }

    // In chart editing, asks the editor for the chart data of the current chart type, or -1 when
    // there is no chart. The callback requires a String, throws TypeCastException otherwise, and
    // stores the result in chartDataFromIntent. The base finish runs in every case.
    override fun prepareToFinish(isDialog: Boolean, uri: Uri?, isSendForm: Boolean) {
        if (isChartEdit()) {
            // Request the edited chart data and keep it as the result of chart editing
            get<BaseEventComponent>(EventComponent::class.java)
                .sendEvent(
                    InternalEvent.ObjectEvent(
                        Events.KTEventTypeGetChartData.value,
                        chartSubject.current?.type ?: -1
                    ) { result ->
                        if (result !is String)
                            throw TypeCastException("$result is not ${String::class.simpleName}")
                        chartDataFromIntent = result
                    }
                )
        }
        super.prepareToFinish(isDialog, uri, isSendForm)
    }

    // Stores the encoding and delimiter in the converter; the delimiter is null when settings is
    // null. If documentInfo exists, shows a waiting dialog and sends advanced options with option
    // 0, the encoding and the settings code; option 0 is the case that checkAdvanceOptions answers
    // with this dialog. Otherwise it starts a local conversion.
    fun setEncodingSettings(encoding: Int, settings: EncodingDelimiterSettings?) {
        documentConverter.setEncoding(encoding)
        documentConverter.setDelimiter(settings?.delimiter)
        if (preferenceTool.documentInfo != null) {
            viewState.onShowWaitingDialog(getString(lib.editors.gbase.R.string.dialog_prepare_to_open))
            val event = InternalEvent.ObjectEvent(
                type = Events.KTEventTypeAdvancedOptions.value,
                obj = AdvancedOptions.getOptions(0, encoding, settings?.code)
            )
            viewState.sendEvent(event)
        } else
            documentConverter.convert()
    }

    // A URL takes priority over a range, and an invalid URL is silently ignored. A range without a
    // URL triggers the internal-link event. With neither, nothing happens.
    override fun clickHyperlink() {
        if (cellInfo?.hyperlink?.url != null) {
            cellInfo?.hyperlink?.url?.let {
                if (StringUtils.isValidUrl(it))
                    viewState.onBrowserActivity(it)
            }
        } else if (cellInfo?.hyperlink?.range != null) {
            get<EventComponent>(EventComponent::class.java)
                .sendEmptyEvent(type = Events.KTEventTypeGoToInternalLink.value)
        }
    }

    // Deletion is delegated to the editor through the same event as the context menu's delete.
    override fun deleteKey() {
        get<EventComponent>(EventComponent::class.java)
            .sendEmptyEvent(type = Events.KTEventTypeContextMenuDelete.value)
    }

    // Seven panel events open their fragment, and the four sheet events map to dedicated view
    // commands. Any other event is left to the base.
    override fun onFragmentEvent(event: FragmentEvent) {
        when (event) {
            CellsFragmentEvent.Border,
            CellsFragmentEvent.Background,
            CellsFragmentEvent.Format,
            CellsFragmentEvent.Style,
            CellsFragmentEvent.Clear,
            CellsFragmentEvent.Function,
            CellsFragmentEvent.Sort -> viewState.showFragmentFromEvent(event)

            CellsFragmentEvent.TabColor -> viewState.onShowTabColorChooser()
            CellsFragmentEvent.ShowList -> viewState.onShowSheetList()
            CellsFragmentEvent.Move -> viewState.onShowSheetMove()
            CellsFragmentEvent.ShowSheets -> viewState.onShowSheets()

            else -> super.onFragmentEvent(event)
        }
    }

    private fun addTablesStyleImages(styleImages: Array<StyleImage>) {
        // Filed under key 2 in the shared styleImagesSubject, while cell styles use key 4.
        styleImagesSubject.add(2, styleImages)
    }

    private fun addCellsStyleImages(styleImages: Array<StyleImage>) {
        styleImagesSubject.add(4, styleImages)
    }

    // Always emits the address. For a non-blank one such as "A1", it feeds a synthetic
    // stack-objects event with an empty array back through checkObjectEvent, which re-enables
    // editing. A blank or whitespace-only address skips that step. Finally the view is updated.
    private fun setCellsAddress(value: String) {
        cellsAddressSubject.emit(value)
        if (value.trim().isNotEmpty())
            checkObjectEvent(
                NativeEvent.ObjectEvent(
                    type = Events.KTEventTypeStackObjects.value,
                    obj = intArrayOf()
                )
            )

        viewState.onCellsAddress(value)
    }

    private fun setFormulaGroup(value: Array<FormulaGroup>) {
        // An empty array is not emitted, so subscribers keep the previous formula groups.
        if (value.isNotEmpty())
            formulaGroupSubject.emit(value)
    }

    private fun setCellsSheets(sheets: Array<Sheet>) {
        cellsSheetsSubject.emit(sheets)
    }

    private fun setFilterOptions(value: AutoFilterOptions?) {
        filterOptions = value
        if (value != null)
            filterOptionsSubject.emit(value)
    }

    private fun setContextMenu(contextMenu: SpreadSheetsContextMenuInfo) {
        // Uses the subject's current value, which keeps the last non-null cell even after cellInfo
        // has been set to null.
        viewState.onShowContextMenu(contextMenu, cellInfoSubject.current)
    }

    // Cancels any earlier clipboard job first. It then clears both the stored editor clipboard and
    // the system clipboard on Main and waits for that to finish. Only after that does it request
    // cut or copy data, whose callback must receive SpreadSheetsClipboardFormats and otherwise
    // throws TypeCastException.
    override fun getContextMenuCutCopy(isCut: Boolean) {
        clipboardJob?.cancel()
        clipboardJob = ioRoutines.run({ routines ->
            routines.async(Dispatchers.Main) {
                // Clearing first means a copy that yields empty formats leaves nothing behind for
                // paste to read.
                ClipboardPreferences.clear(context)
                KeyboardUtils.clearDataFromClipboard(context)
            }.await()
            if (isCut)
                get<EventComponent>(EventComponent::class.java)
                    .sendEvent(InternalEvent.Event(Events.KTEventTypeContextMenuCut.value) {
                        if (it !is SpreadSheetsClipboardFormats)
                            throw TypeCastException("$it is not ${SpreadSheetsClipboardFormats::class.simpleName}")
                        setClipboardData(it, true)
                    })
            else
                get<EventComponent>(EventComponent::class.java)
                    .sendEvent(InternalEvent.Event(Events.KTEventTypeContextMenuCopy.value) {
                        if (it !is SpreadSheetsClipboardFormats)
                            throw TypeCastException("$it is not ${SpreadSheetsClipboardFormats::class.simpleName}")
                        setClipboardData(it, false)
                    })
        }) {
            // The failure path shows the copy-failed message for cut too.
            Log.e(BasePresenter.TAG, "getContextMenuCutCopy($isCut)", it)
            viewState.onPopupHide()
            viewState.onMessage(getString(lib.editors.gbase.R.string.popup_copied_fail))
        }
    }

    // Null formats are ignored without any message. Empty formats hide the popup, report an empty
    // copy and leave the stored formats unchanged. Non-empty formats are remembered; only text
    // formats are also written as JSON to preferences and as textUnicode, or an empty string, to
    // the system clipboard.
    private fun setClipboardData(formats: SpreadSheetsClipboardFormats?, isCut: Boolean) {
        if (formats == null) return
        if (!formats.isEmpty()) {
            sheetsClipboardFormats = formats
            presenterScope.launch {
                if (formats.isText()) {
                    // The serializer keeps only @Expose fields, and paste parses the JSON with the
                    // same configuration.
                    val json = GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .create()
                        .toJson(
                            formats,
                            object : TypeToken<SpreadSheetsClipboardFormats>() {}.type
                        )
                    ClipboardPreferences.setClipboard(context, json)
                    KeyboardUtils.setDataToClipboard(context, formats.textUnicode ?: "", null)
                }

                // The view updates run on Main after the clipboard writes.
                withContext(Dispatchers.Main) {
                    viewState.onPopupHide()
                    if (isCut)
                        viewState.onMessage(getString(lib.editors.gbase.R.string.popup_cut_out))
                    else
                        viewState.onMessage(getString(lib.editors.gbase.R.string.popup_copied))
                }
            }
        } else {
            viewState.onPopupHide()
            viewState.onMessage(getString(lib.editors.gbase.R.string.popup_copied_empty))
        }
    }

    // Cancels any earlier clipboard job. With nothing stored, the empty string makes Gson return
    // null, which leads to the system clipboard fallback. Parsed formats get the in-memory html
    // and image fields when both exist.
    override fun getContextMenuPaste() {
        clipboardJob?.cancel()
        clipboardJob = ioRoutines.run({
            val clipboard = ClipboardPreferences.getClipboard(context) ?: ""
            val formats = GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .fromJson(clipboard, SpreadSheetsClipboardFormats::class.java)

            if (sheetsClipboardFormats != null
                && sheetsClipboardFormats?.htmlUnicode != null
                && formats != null
            )
                formats.htmlUnicode = sheetsClipboardFormats?.htmlUnicode

            if (sheetsClipboardFormats != null
                && sheetsClipboardFormats?.insertImage != null
                && formats != null
            )
                formats.insertImage = sheetsClipboardFormats?.insertImage

            // Non-empty formats are pasted; empty ones only hide the popup and show the
            // paste-empty message.
            if (formats != null) {
                if (!formats.isEmpty())
                    get<EventComponent>(EventComponent::class.java)
                        .sendObjectEvent(
                            type = Events.KTEventTypeContextMenuPaste.value,
                            obj = formats
                        )
                else
                    launch {
                        viewState.onPopupHide()
                        viewState.onMessage(getString(lib.editors.gbase.R.string.popup_paste_empty))
                    }
            } else {
                // Nothing stored by the editor: fall back to plain text from the system clipboard
                launch {
                    // Blank system text produces no paste event and no message.
                    if (KeyboardUtils.getTextFromClipboard(context).isNotBlank())
                        get<EventComponent>(EventComponent::class.java)
                            .sendObjectEvent(
                                type = Events.KTEventTypeContextMenuPaste.value,
                                obj = SpreadSheetsClipboardFormats().apply {
                                    textUnicode = KeyboardUtils.getTextFromClipboard(context)
                                }
                            )
                }
            }
        }) {
            // Errors raised in the job end up here, where they are logged and reported as a failed
            // paste.
            Log.e(BasePresenter.TAG, "getContextMenuPaste()", it)
            viewState.onPopupHide()
            viewState.onMessage(getString(lib.editors.gbase.R.string.popup_paste_fail))
        }
    }

    // Empty text sends no event, so onResult is never called. The Boolean result maps to
    // onResult(1) for true. For false it calls onResult(null) and then shows the not-found alert.
    // A non-Boolean result throws TypeCastException.
    override fun search(text: String, isNext: Boolean, onResult: (Int?) -> Unit) {
        if (text.isNotEmpty())
            eventComponent
                .sendEvent(
                    InternalEvent.ObjectEvent(
                        Events.KTEventTypeSearchFindText.value,
                        preferenceTool.findOptions.copy(text = text, isNext = isNext)
                    ) {
                        if (it !is Boolean)
                            throw TypeCastException("$it is not ${Boolean::class.simpleName}")
                        var pos: Int? = null
                        if (it) pos = 1

                        onResult(pos)
                        if (!it)
                            viewState.showInfoAlertDialog(lib.editors.gbase.R.string.dialog_search_not_found)
                    }
                )
    }

    // replaceAll is passed as isReplace and the search always runs with isNext false. Unlike
    // search, empty text is still sent.
    override fun searchReplace(searchText: String, replaceText: String, replaceAll: Boolean) {
        eventComponent.sendObjectEvent(
            Events.KTEventTypeSearchReplaceText.value,
            preferenceTool.findOptions.copy(
                text = searchText,
                replaceText = replaceText,
                isNext = false,
                isReplace = replaceAll
            )
        )
    }

    // The base sees each event first. Payloads are then cast by type, and a mismatched payload
    // throws ClassCastException. Array payloads keep only elements of the expected type.
    override fun checkObjectEvent(event: NativeEvent.ObjectEvent) {
        super.checkObjectEvent(event)
        with(event) {
            when (type) {
                SEEvents.KTSEEventTypeSelectionNameChanged.value -> {
                    setCellsAddress(obj as String)
                }

                SEEvents.KTSEEventTypeSelectionChanged.value -> {
                    // The assignment goes through the cellInfo setter, which updates the view and
                    // the subject.
                    cellInfo = obj as CellInfo
                }

                SEEvents.KTSEEventTypeWorksheets.value -> {
                    // Sheets go both to the subject and straight to the view.
                    val sheets = (obj as Array<*>).filterIsInstance<Sheet>().toTypedArray()
                    setCellsSheets(sheets)
                    viewState.onCellsSheets(sheets)
                }

                SEEvents.KTSEEventTypeTableStyles.value -> {
                    addTablesStyleImages((obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray())
                }

                SEEvents.KTSEEventTypeCellStyles.value -> {
                    addCellsStyleImages((obj as Array<*>).filterIsInstance<StyleImage>().toTypedArray())
                }

                SEEvents.KTSEEventTypeGetFormulas.value -> {
                    setFormulaGroup((obj as Array<*>).filterIsInstance<FormulaGroup>().toTypedArray())
                }

                SEEvents.KTSEEventTypeAutoFilterDialog.value -> {
                    setFilterOptions(obj as AutoFilterOptions)
                    // Stored and emitted first, then the dialog opens with the same options.
                    viewState.onFilterDialog(obj as AutoFilterOptions)
                }

                Events.KTEventTypeStackObjects.value -> {
                    // Any selected stacked object disables editing. An empty array, as sent by
                    // setCellsAddress, enables it.
                    if ((obj as IntArray).isNotEmpty())
                        viewState.setEnableEdit(false)
                    else
                        viewState.setEnableEdit(true)
                }

                Events.KTEventTypeContextMenuShow.value -> {
                    setContextMenu(obj as SpreadSheetsContextMenuInfo)
                }

                60016 -> {
                    viewState.onFormulaText(obj as String)
                }

                60017 -> {
                    viewState.onCellEditorFocus(obj as Boolean)
                }

                60018 -> {
                    viewState.onCursorPosition(obj as Int)
                }

                60019 -> {
                    // Only exactly two Ints are forwarded, as in [3, 7] giving onSelectionText(3,
                    // 7); [3] is ignored.
                    val pos = (obj as Array<*>).filterIsInstance<Int>().toTypedArray()
                    if (pos.size == 2)
                        viewState.onSelectionText(pos[0], pos[1])
                }

                60020 -> {
                    viewState.onShapeEditTextFocus(obj as Boolean)
                }
            }
        }
    }

    override fun checkEmptyEvent(event: NativeEvent.EmptyEvent) {
        // The base handles the event first, then the two cell-specific types are mapped to view
        // commands.
        super.checkEmptyEvent(event)
        with(event) {
            when (type) {
                Events.KTEventTypeContextMenuUnShow.value -> {
                    viewState.onCloseContextMenu()
                }

                60021 -> {
                    viewState.onKeyboardEditorShow()
                }
            }
        }
    }

    // When true, also switches the toolbar to chart editing as a side effect.
    fun isChartInsert(): Boolean {
        if (isChartEdit()) {
            eventComponent.setEditChartToolbar()
            return true
        }
        return false
    }

    override fun setCachePath(path: String) {
        // Sends the cache directory path to the editor as an object event.
        get<EventComponent>(EventComponent::class.java)
            .sendObjectEvent(
                type = 1003,
                obj = path
            )
    }

    override fun setAssetsPath(path: String) {
        // Sends the assets directory path to the editor as an object event.
        get<EventComponent>(EventComponent::class.java)
            .sendObjectEvent(
                type = 1002,
                obj = path
            )
    }

    override fun addChartData(data: String) {
        // Sends chart data as an add event, while setChartData sends the same kind of string as a
        // set event.
        get<EventComponent>(EventComponent::class.java)
            .sendObjectEvent(
                type = Events.KTEventTypeAddChartData.value,
                obj = data
            )
    }

    override fun setChartData(data: String) {
        get<EventComponent>(EventComponent::class.java)
            .sendObjectEvent(
                type = Events.KTEventTypeSetChartData.value,
                obj = data
            )
    }

    // ODS, OTS, XLS and NUMBERS files are not saved in place but exported to XLSX, and onSave is
    // not called in that branch. Every other extension goes to the base save.
    override fun saveFile(onSave: ((saveAs: Uri?) -> Unit)?) {
        val ext = FileExtensions.fromExtension(documentConverter.getFileExt())
        if (ext == FileExtensions.ODS
            || ext == FileExtensions.OTS
            || ext == FileExtensions.XLS
            || ext == FileExtensions.NUMBERS
        )
            export(FileExtensions.XLSX, true)
        else
            super.saveFile(onSave)
    }

    override fun checkAdvanceOptions(option: Int) {
        // Option 0 shows the encoding dialog on Main, and its answer comes back through
        // setEncodingSettings. Every other option is handled by the base.
        if (option == 0)
            presenterScope.launch(Dispatchers.Main) {
                viewState.onEncodingSettingsShowDialog(encodings, delimiters)
            }
        else
            super.checkAdvanceOptions(option)
    }
}
