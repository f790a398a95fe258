/*
 * Holds the hyperlink dialog state for the current spreadsheet cell and turns it into insert or
 * remove events. At creation it fills the display text, link type, link target and target sheet
 * from the current cell info. The UI then changes these through setType, setSheet and the shared
 * text field state. checkFields is the gate before obtainEvent(InsertLink), which builds a
 * Hyperlink anchored at the current cell address and sends it through the event component.
 */
package lib.editors.gcells.mvvm

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import lib.editors.base.data.constants.Events
import lib.editors.cells.data.Hyperlink
import lib.editors.cells.data.Sheet
import lib.editors.gbase.mvp.models.LinkTextFieldState
import lib.editors.gbase.mvp.models.LinkType
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.rx.CellInfoSubject
import lib.editors.gcells.rx.CellsAddressSubject
import lib.editors.gcells.rx.CellsSheetsSubject
import lib.toolkit.base.managers.utils.StringUtils

import org.koin.core.component.KoinComponent

class LinkSettingsViewModel(
    private val cellsSheetsSubject: CellsSheetsSubject,
    private val cellInfoSubject: CellInfoSubject,
    private val cellsAddressSubject: CellsAddressSubject,
    private val eventComponent: EventComponent
) : ViewModel(), KoinComponent {

    companion object {
        val TAG: String = LinkSettingsViewModel::class.java.simpleName
        /**
         * Type codes passed as the first Hyperlink argument: 1 for a web URL, 2 for a range inside
         * the workbook.
         */
        const val TYPE_EXTERNAL: Int = 1
        const val TYPE_INTERNAL: Int = 2
    }

    private val _linkType = MutableStateFlow<LinkType>(LinkType.External())
    val linkType: StateFlow<LinkType> = _linkType.asStateFlow()

    private val _sheet = MutableStateFlow<Sheet?>(null)
    val sheet: StateFlow<Sheet?> = _sheet.asStateFlow()

    val fieldState = LinkTextFieldState()

    /**
     * Runs only when cell info is present. Otherwise the dialog starts as an empty external link.
     */
    init {
        cellInfoSubject.current?.let { current ->
            current.text?.let { txt ->
                fieldState.display.value = txt
                // The display counts as changed only when the cell already holds non-empty text.
                fieldState.isDisplayChanged.value = txt.isNotEmpty()
            }

            // A link that has a url opens as external. A link without one opens as an internal
            // range, with an empty field when range is null.
            current.hyperlink?.let { link ->
                link.url?.let {
                    _linkType.value = LinkType.External()
                    fieldState.link.value = it
                } ?: run {
                    _linkType.value = LinkType.InternalDataRange()
                    fieldState.link.value = link.range ?: ""
                }
                // The sheet is matched by name among the current sheets. If nothing matches, or
                // there is no sheet list, it stays null.
                link.sheet?.let { sheetName ->
                    _sheet.value = cellsSheetsSubject.current?.firstOrNull { it.name == sheetName }
                }
            }
        }
    }

    fun isHyperlink(): Boolean {
        return cellInfoSubject.current?.hyperlink != null
    }

    /**
     * Changing the type clears both the link text and the chosen sheet.
     */
    fun setType(linkType: LinkType) {
        _linkType.value = linkType
        fieldState.link.value = ""
        _sheet.value = null
    }

    fun setSheet(sheet: Sheet) {
        _sheet.value = sheet
    }

    fun obtainEvent(event: LinkEvent) {
        when (event) {
            is LinkEvent.InsertLink -> {
                val link = fieldState.link.value
                val display = fieldState.display.value

                when (linkType.value) {
                    is LinkType.External -> {
                        // An empty display text, or one identical to the link, is replaced by the
                        // link with its scheme
                        val text = if (display == link || display.isEmpty()) null else display
                        insertHyperLink(
                            Hyperlink(
                                TYPE_EXTERNAL,
                                checkScheme(link),
                                "",
                                text ?: checkScheme(link),
                                cellsAddressSubject.current,
                                null,
                                null,
                            )
                        )
                    }

                    is LinkType.InternalDataRange -> {
                        // Throws when no sheet is chosen. checkFields returns false in that case,
                        // so calling it first avoids the exception.
                        val sheet = (sheet.value ?: throw RuntimeException("Sheet is null"))
                        // With no display text, the label becomes sheet name, "!" and range; for
                        // example, sheet "Data" and link "B2" give "Data!B2".
                        insertHyperLink(
                            Hyperlink(
                                TYPE_INTERNAL,
                                null,
                                "",
                                display.ifEmpty { "${sheet.name}!$link" },
                                cellsAddressSubject.current,
                                sheet.name,
                                link,
                            )
                        )
                    }

                    else -> {}
                }
            }

            is LinkEvent.RemoveLink -> removeLink()
        }
    }

    /**
     * Returns whether an insert may proceed. An internal link needs an A1-style range and a chosen
     * sheet. An external link must be a web URL once a scheme is added. Any other type passes.
     */
    fun checkFields(): Boolean {
        val link = fieldState.link.value
        return when (linkType.value) {
            is LinkType.InternalDataRange -> checkInternalLink(link) && sheet.value != null
            is LinkType.External -> StringUtils.isWebUrl(checkScheme(link))
            else -> true
        }
    }

    private fun checkInternalLink(link: String): Boolean {
        // The whole string must be letters followed by digits, optionally followed by a colon and
        // another such reference. "A1" and "ab12:C3" pass; "$A$1", "A" and "A1:B" fail.
        return Regex("([a-zA-Z])+(\\d)+(:([a-zA-Z])+(\\d)+)?").matches(link)
    }

    private fun checkScheme(link: String): String {
        return if (link.contains("https://") || link.contains("http://")) link
        else "https://$link"
    }

    /**
     * The hyperlink travels as the payload of the insert-hyperlink event.
     */
    private fun insertHyperLink(hyperlink: Hyperlink) {
        eventComponent.sendObjectEvent(Events.KTEventTypeInsertHyperlink.value, hyperlink)
    }

    private fun removeLink() {
        // Removal carries no payload.
        eventComponent.sendEmptyEvent(Events.KTEventTypeRemoveHyperlink.value)
    }
}
