package lib.editors.gbase.rx

import androidx.compose.ui.geometry.Rect
import lib.editors.gbase.ai.ui.model.PromptItem
import lib.editors.gbase.mvp.models.ToolbarAction

/**
 * A request from the UI to the editor host: open a screen, run a toolbar action, show the
 * keyboard. Editors add their own events by subclassing. Most events are objects, so the tap area
 * and bottom-sheet flag set by withCoordinates/setShowBottom stay on the object until set again.
 */
abstract class FragmentEvent {

    /**
     * Area of the control that raised the event (window coordinates); null when not known.
     */
    var coordinates: Rect? = null
        private set

    private var _showBottom = true

    /**
     * False asks the host not to open the screen as a bottom sheet.
     */
    val showBottom: Boolean
        get() = _showBottom

    fun withCoordinates(coordinates: Rect?, showBottom: Boolean = true): FragmentEvent {
        this.coordinates = coordinates
        _showBottom = showBottom
        return this
    }

    fun setShowBottom(showBottom: Boolean): FragmentEvent {
        _showBottom = showBottom
        return this
    }

    data object AddComment : FragmentEvent()
    data object AdvancedFontSettings : FragmentEvent()
    data object AiSettings : FragmentEvent()
    data object Alignment : FragmentEvent()
    data object BrushSettings : FragmentEvent()
    data object ChartEditData : FragmentEvent()
    data object ChartSettings : FragmentEvent()
    data object ChartStyle : FragmentEvent()
    data object ChartType : FragmentEvent()
    data object CloseBottom : FragmentEvent()
    data object Columns : FragmentEvent()
    data object Comments : FragmentEvent()
    data object DialogClose : FragmentEvent()
    data object Font : FragmentEvent()
    data object FontColor : FragmentEvent()
    data object FontSize : FragmentEvent()
    data object Footnotes : FragmentEvent()
    data object Format : FragmentEvent()
    data object HighlightColor : FragmentEvent()
    data object ImageReplace : FragmentEvent()
    data object ImageSettings : FragmentEvent()
    data object InsertChart : FragmentEvent()
    data object InsertHyperlink : FragmentEvent()
    data object InsertImage : FragmentEvent()
    data object InsertShape : FragmentEvent()
    data object InsertTable : FragmentEvent()
    data object LineSpacing : FragmentEvent()
    data object Numbering : FragmentEvent()
    data object Orientation : FragmentEvent()
    data object PageNumbering : FragmentEvent()
    data object Paragraph : FragmentEvent()
    data object SettingsClose : FragmentEvent()
    data object ShapeAlign : FragmentEvent()
    data object ShapeReplace : FragmentEvent()
    data object ShapeSettings : FragmentEvent()
    data object ShapeStyle : FragmentEvent()
    data object SplitTable : FragmentEvent()
    data object TableBorder : FragmentEvent()
    data object TableFillColor : FragmentEvent()
    data object TableRowsColumns : FragmentEvent()
    data object TableSettings : FragmentEvent()
    data object TableStyle : FragmentEvent()
    data object TableStylePager : FragmentEvent()
    data object TextSettings : FragmentEvent()
    data object Users : FragmentEvent()
    data object WrapStyle : FragmentEvent()

    data class Toolbar(val actionId: ToolbarAction.ActionId) : FragmentEvent()
    data class Keyboard(val show: Boolean) : FragmentEvent()
    data class OpenLink(val url: String) : FragmentEvent()
    data class AIPromptGroup(val groupId: String, val prompts: List<PromptItem>) : FragmentEvent()
    data class Search(val value: String, val isNext: Boolean, val onCount: (Int?) -> Unit) : FragmentEvent()
    data class Replace(val value: String, val replaceValue: String, val replaceAll: Boolean) : FragmentEvent()
}
