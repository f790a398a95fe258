/*
 * Turns quick-panel and ribbon taps into editor actions, choosing one path by the tapped item's
 * type. Formatting commands such as undo, bold or clear format go straight to the event component.
 * Buttons that open a panel emit a fragment event carrying the tap rectangle. Drawing buttons
 * change the draw subject's mode or paused state, and revision Next/Previous call the script side
 * synchronously. Items with no branch are ignored.
 */
package lib.editors.gbase.managers.ui

import lib.editors.base.cvalue.callJsSync
import lib.editors.base.data.constants.Events
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.rx.DrawMode
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import androidx.compose.ui.geometry.Rect

/**
 * The fragment event subject is protected so that subclasses overriding onClick can emit their own
 * events; the other two collaborators are reachable only from this class.
 */
open class RibbonClickHandler(
    private val eventComponent: BaseEventComponent,
    private val drawSubject: DrawSubject,
    protected val fragmentEventSubject: FragmentEventSubject,
) {

    /**
     * Open so editor-specific handlers can add or replace branches. The coordinates rectangle is
     * attached to most emitted fragment events; ChartEditData, the direct editor calls and the
     * draw-mode changes do not use it.
     */
    open fun onClick(item: QuickPanelItem, coordinates: Rect) {
        // Branches are tested top to bottom and the first match wins, so a branch for a more
        // specific subtype must sit above any branch for its supertype. Toggle buttons send the
        // inverse of their current state: a Bold item with toggled = true calls
        // setTextBold(false). RibbonShapeStyle and RibbonImageStyle both emit ShapeStyle.
        when (item) {
            is QuickPanelButton.Undo -> eventComponent.sendEmptyEvent(Events.KTEventTypeUndo)
            is QuickPanelButton.Redo -> eventComponent.sendEmptyEvent(Events.KTEventTypeRedo)
            is QuickPanelButton.Font -> fragmentEventSubject.emit(FragmentEvent.Font.withCoordinates(coordinates))
            is QuickPanelButton.FontSize -> fragmentEventSubject.emit(FragmentEvent.FontSize.withCoordinates(coordinates))
            is QuickPanelButton.More -> fragmentEventSubject.emit(FragmentEvent.AdvancedFontSettings.withCoordinates(coordinates))
            is QuickPanelColoredButton.TextColor -> fragmentEventSubject.emit(FragmentEvent.FontColor.withCoordinates(coordinates))
            is QuickPanelColoredButton.HighlightColor -> fragmentEventSubject.emit(FragmentEvent.HighlightColor.withCoordinates(coordinates))
            is QuickPanelButton.TextStyle.Bold -> eventComponent.setTextBold(!item.toggled)
            is QuickPanelButton.TextStyle.Italic -> eventComponent.setTextItalic(!item.toggled)
            is QuickPanelButton.TextStyle.Underline -> eventComponent.setTextUnderline(!item.toggled)
            is QuickPanelButton.TextStyle.Strikeout -> eventComponent.setTextStrikeout(!item.toggled)
            is QuickPanelButton.TextAlign -> fragmentEventSubject.emit(FragmentEvent.Alignment.withCoordinates(coordinates))
            is QuickPanelButton.Numbering -> fragmentEventSubject.emit(FragmentEvent.Numbering.withCoordinates(coordinates))
            is QuickPanelButton.Clear -> eventComponent.clearFormat()
            is QuickPanelButton.InsertTable -> fragmentEventSubject.emit(FragmentEvent.InsertTable.withCoordinates(coordinates))
            is QuickPanelButton.InsertChart -> fragmentEventSubject.emit(FragmentEvent.InsertChart.withCoordinates(coordinates))
            is QuickPanelButton.InsertImage -> fragmentEventSubject.emit(FragmentEvent.InsertImage.withCoordinates(coordinates))
            is QuickPanelButton.InsertShape -> fragmentEventSubject.emit(FragmentEvent.InsertShape.withCoordinates(coordinates))
            is QuickPanelButton.AddComment -> fragmentEventSubject.emit(FragmentEvent.AddComment.withCoordinates(coordinates))
            is QuickPanelButton.InsertHyperlink -> fragmentEventSubject.emit(FragmentEvent.InsertHyperlink.withCoordinates(coordinates))
            is QuickPanelButton.RibbonShapeStyle -> fragmentEventSubject.emit(FragmentEvent.ShapeStyle.withCoordinates(coordinates))
            is QuickPanelButton.RibbonImageStyle -> fragmentEventSubject.emit(FragmentEvent.ShapeStyle.withCoordinates(coordinates))
            is QuickPanelButton.RibbonChartStyle -> fragmentEventSubject.emit(FragmentEvent.ChartStyle.withCoordinates(coordinates))
            is QuickPanelButton.RibbonChartType -> fragmentEventSubject.emit(FragmentEvent.ChartType.withCoordinates(coordinates))
            is QuickPanelButton.ShapeReplace -> fragmentEventSubject.emit(FragmentEvent.ShapeReplace.withCoordinates(coordinates))
            is QuickPanelButton.ImageReplace -> fragmentEventSubject.emit(FragmentEvent.ImageReplace.withCoordinates(coordinates))
            is QuickPanelButton.ChartEditData -> fragmentEventSubject.emit(FragmentEvent.ChartEditData)
            is QuickPanelButton.ImageDefaultSize -> eventComponent.setImageDefaultSize()
            is QuickPanelButton.Next -> callJsSync("asc_GetNextRevisionsChange")
            is QuickPanelButton.Previous -> callJsSync("asc_GetPrevRevisionsChange")
            is QuickPanelButton.TableStyle -> fragmentEventSubject.emit(FragmentEvent.TableStyle.withCoordinates(coordinates))
            is QuickPanelButton.TableBorders -> fragmentEventSubject.emit(FragmentEvent.TableBorder.withCoordinates(coordinates))
            is QuickPanelButton.TableRowsColumns -> fragmentEventSubject.emit(FragmentEvent.TableRowsColumns.withCoordinates(coordinates))
            is QuickPanelButton.ShapeAlign -> fragmentEventSubject.emit(FragmentEvent.ShapeAlign.withCoordinates(coordinates))
            is QuickPanelButton.WrapStyle -> fragmentEventSubject.emit(FragmentEvent.WrapStyle.withCoordinates(coordinates))
            is QuickPanelButton.Comments -> fragmentEventSubject.emit(
                FragmentEvent.Comments.withCoordinates(coordinates, false)
            )

            is QuickPanelButton.Arrange -> eventComponent.setShapeArrange(item.value)
            is QuickPanelButton.Users -> fragmentEventSubject.emit(FragmentEvent.Users.withCoordinates(coordinates))

            is QuickPanelButton.DrawPen -> {
                // The pen mode is set only when the pen is not already toggled. Tapping an active
                // pen changes nothing here, and nothing switches drawing off.
                when (item.toggled) {
                    // toggled = false means the pen is not active yet, so this tap selects it.
                    false -> drawSubject.setMode(DrawMode.Pen)
                    else -> {}
                }
            }

            is QuickPanelButton.DrawHighlighter -> {
                // Same rule as the pen: the highlighter mode is set only when the button is not
                // already toggled.
                when (item.toggled) {
                    // toggled = false means the highlighter is not active yet, so this tap selects
                    // it.
                    false -> drawSubject.setMode(DrawMode.Highlighter)
                    else -> {}
                }
            }

            is QuickPanelColoredButton.DrawBrush -> fragmentEventSubject.emit(
                FragmentEvent.BrushSettings.withCoordinates(coordinates)
            )

            is QuickPanelButton.DrawScroll -> drawSubject.setPaused(!item.toggled)

            is QuickPanelButton.AiSettings -> fragmentEventSubject.emit(
                FragmentEvent.Toolbar(ToolbarAction.ActionId.AiSettings)
                    .withCoordinates(coordinates, false)
            )

            is QuickPanelButton.AIPromptGroup -> {
                // Passes the item's own group id and prompt list, plus the tap rectangle with the
                // same false flag that the Comments and AiSettings events use.
                fragmentEventSubject.emit(
                    FragmentEvent.AIPromptGroup(item.groupId, item.prompts)
                        .withCoordinates(coordinates, false)
                )
            }

            else -> {}
        }
    }
}
