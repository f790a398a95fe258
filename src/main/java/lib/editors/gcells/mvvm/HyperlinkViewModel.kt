package lib.editors.gcells.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import lib.editors.base.data.constants.Events
import lib.editors.cells.data.Hyperlink
import lib.editors.cells.data.Sheet
import lib.editors.gbase.mvp.models.LinkTextFieldState
import lib.editors.gbase.mvp.models.LinkType
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.BlankCellFlow
import lib.editors.gcells.state.CellStateSubject
import lib.editors.gcells.state.EmptyCellFlow
import org.koin.core.component.KoinComponent
import app.util.DocFileKinds

/**
 * Hyperlink view model для работы с гиперссылками в ячейках
 *
 * Хранит информацию об отображаемом тексте и ссылке, типе ссылки
 * и связанном с этим свойстве таблицы [Sheet]
 *
 * [linkType] - тип ссылки [LinkType]
 * [fieldState] - текст который будет отображен в ячейке при сохранении гиперссылки и текст самой гиперссылки
 * [sheet] - таблица для которой создается ссылка. При [LinkType.External] настгройка не нужна.
 *
 * [TYPE_EXTERNAL] и [TYPE_INTERNAL] - возможные варианты типов ссылок (внешняя или внутренняя(на диапазон в таблице))
 *
 */
class HyperlinkViewModel(
    private val cellsSheetsSubject: BlankCellFlow,
    private val cellInfoSubject: CellStateSubject,
    private val cellsAddressSubject: EmptyCellFlow,
    private val eventComponent: CellActionsComponent,
) : ViewModel(), KoinComponent {

    private val _linkType = MutableStateFlow<LinkType>(LinkType.External())
    val linkType = _linkType.asStateFlow()



    private val _sheet = MutableStateFlow<Sheet?>(null)
    val sheet = _sheet.asStateFlow()

    val fieldState = LinkTextFieldState()

    init {
        // выполнение кода при создании объекта
        val cellInfo = cellInfoSubject.current

        cellInfo?.let { value ->
            // есть ли сверхутекст (который будет отображен в ячейке) - если да, то заредачить его
            value.text?.let { text ->
                fieldState.display.value = text
                // Display text counts as edited only when the cell already has non-empty text.
                fieldState.isDisplayChanged.value = text.isNotEmpty()
            }
            // если нет сверхтекста, то ничего не делаем

            // Активная ли ссылка в этой ячейке?
            value.hyperlink?.let { hyperlink ->
                // получаем текст ссылки
                hyperlink.url?.let { url ->
                    // ура это внешняя ссылка!
                    _linkType.value = LinkType.External()
                    // устанавливаем ее в соответствующее поле
                    fieldState.link.value = url
                } ?: run {
                    // ссылки нет - это значит что она внутренняя
                    _linkType.value = LinkType.InternalDataRange()
                    // получаем диапазон в таблице
                    fieldState.link.value = hyperlink.range ?: ""
                }
                // после проверки на внешняя или внутренняя ссылка обрабатываем таблицу
                hyperlink.sheet?.let { sheetName ->
                    // получить полный список таблиц в книге
                    val sheets = cellsSheetsSubject.current
                    // найти их которая привязана к ссыле
                    val sheet = sheets?.firstOrNull { it.name == sheetName }
                    // If no sheet has the stored name, the sheet stays null.
                    _sheet.value = sheet
                }
            }
        }
    }

    /**
     * Reads the current cell state on every access, not the snapshot taken in init.
     */
    val isHyperlink: Boolean get() = cellInfoSubject.current?.hyperlink != null

    /**
     * Проверка на валидность ссылки
     */
    private fun checkInternalLink(url: String): Boolean {
        // Accepts letters followed by digits, optionally followed by a colon and another such
        // pair. "A1" and "b2:C10" match, while "A1:" and "$A$1" do not.
        return "([a-zA-Z])+(\\d)+(:([a-zA-Z])+(\\d)+)?".toRegex().matches(url)
    }

    private fun checkScheme(url: String): String{
        val uri = with(url) {
            if (startsWith("https://") || startsWith("http://")) url
            else null
        }
        return uri ?: "https://$url"
    }

    private fun insertHyperLink(hyperlink: Hyperlink) = eventComponent.sendObjectEvent(
        Events.KTEventTypeInsertHyperlink.value,
        hyperlink
    )

    private fun removeLink() = eventComponent.sendEmptyEvent(
        Events.KTEventTypeRemoveHyperlink.value
    )

    /**
     * Метод для проверки формы заполнения ссылки
     *
     * Если выбрана ссылка внутренняя, то нужно также проверить то, что выбрана таблица
     */
    fun checkFields(): Boolean {
        val text = fieldState.link.value
        return when (linkType.value) {
            is LinkType.External -> {
                DocFileKinds.isValidUrl(checkScheme(text))
            }
            is LinkType.InternalDataRange -> {
                // This is false in exactly the case where EditorClosed throws for a missing sheet.
                checkInternalLink(text) && sheet.value != null
            }
            else -> true
        }
    }

    /**
     * Метод обработки событий окна ссылки
     */
    fun obtainEvent(event: EditorEvent) = when (event) {
        is EditorEvent.EditorClosed -> {
            val url = fieldState.link.value
            val alt = fieldState.display.value
            when (linkType.value) {
                is LinkType.External -> {
                    // Работа и инициализация для внешней ссылки
                    val scheme = checkScheme(url)
                    val altText = if (alt == url || alt.isEmpty()) checkScheme(url) else alt
                    val hyperlink = Hyperlink(
                        TYPE_EXTERNAL,
                        scheme,
                        "",
                        altText,
                        cellsAddressSubject.current,
                        null,
                        null
                    )
                    insertHyperLink(hyperlink)
                }
                is LinkType.InternalDataRange -> {
                    // Если выбрана ссылка внутрення и таблица пуста, то бросаем исключение
                    val sheet = sheet.value
                        ?: throw RuntimeException("Sheet is null")
                    // Работа и инициализация для внутренней ссылки
                    val altText = if (alt.isEmpty()) {
                        "${sheet.name}!${url}"
                    } else alt
                    // создание гиперссылки
                    val hyperlink = Hyperlink(
                        TYPE_INTERNAL,
                        null,
                        "",
                        altText,
                        cellsAddressSubject.current,
                        sheet.name,
                        url
                    )
                    insertHyperLink(hyperlink)
                }
                else -> {}
            }
        }
        is EditorEvent.EditorOpened -> {
            // Opening the editor sends the remove event at once, so the cell's existing link is
            // cleared before a new one is inserted on close.
            removeLink()
        }
    }

    fun setSheet(sheet: Sheet) {
        _sheet.value = sheet
    }

    fun setType(linkType: LinkType) {
        _linkType.value = linkType
        // Switching type clears the link and the sheet, so a URL is never checked as a range and a
        // stale sheet is not reused.
        fieldState.link.value = ""
        _sheet.value = null
    }

    companion object {
        val TAG = HyperlinkViewModel::class.java.simpleName
        /**
         * Type codes passed as the first Hyperlink argument.
         */
        const val TYPE_EXTERNAL = 1
        const val TYPE_INTERNAL = 2
    }
}
