/*
 * Builds the editor's ribbon tabs as lists of quick panel items, turning state from the users,
 * drawing and AI visibility subjects into flows of tabs. The collaboration, draw and AI tabs are
 * rebuilt each time their subject emits. Object tabs are picked on demand from the selection stack
 * and the image or table properties. Subclasses supply ribbonTabs and may override the item
 * builders to add or drop buttons. Clicks go to the RibbonClickHandler, and each tab change
 * switches the draw subject between drawing and not drawing.
 */
package lib.editors.gbase.managers.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.TablePr
import lib.editors.gbase.R
import lib.editors.gbase.ai.ui.model.PromptGroups
import lib.editors.gbase.managers.utils.getIntColor
import lib.editors.gbase.rx.AiVisibilitySubject
import lib.editors.gbase.rx.DrawMode
import lib.editors.gbase.rx.DrawState
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelText

abstract class BaseRibbonFactory(
    usersSubject: UsersSubject,
    private val drawSubject: DrawSubject,
    private val ribbonClickHandler: RibbonClickHandler,
    private val aiVisibilitySubject: AiVisibilitySubject,
) {
    abstract val ribbonTabs: Flow<List<RibbonTab?>>

    /**
     * JvmName renames the getter, which would otherwise be getCollaborationTab() and clash on the
     * JVM with the explicit function of that name below; the same holds for the draw and AI flows.
     */
    @get:JvmName("collaborationTabFlow")
    protected val collaborationTab: Flow<RibbonTab.Collaboration> =
            usersSubject.subject.map { users -> getCollaborationItems(users?.size ?: 0) }

    @get:JvmName("drawTabFlow")
    protected val drawTab: Flow<RibbonTab.Draw> =
            drawSubject.subject.map { drawState -> getDrawItems(drawState) }

    @get:JvmName("aiTabFlow")
    protected val aiTab: Flow<RibbonTab.AI?> =
        aiVisibilitySubject.subject.map { visible -> if (visible == true) RibbonTab.AI(getAiItems()) else null }

    /**
     * These return the flows under the names that the JvmName annotations left free.
     */
    protected fun getDrawTab() = drawTab
    protected fun getCollaborationTab() = collaborationTab
    protected fun getAiTab() = aiTab

    val aiVisibilityFlow: Flow<Boolean?> get() = aiVisibilitySubject.subject
    /**
     * This reads the subject's current value at call time; null counts as disabled.
     */
    val isAiEnabled: Boolean get() = aiVisibilitySubject.current == true

    /**
     * One prompt-group button per PromptGroups.ALL_GROUPS entry is spread between the settings
     * button and a trailing divider.
     */
    protected open fun getAiItems(): List<QuickPanelItem> =
        listOfNotNull(
            QuickPanelButton.AiSettings(),
            *PromptGroups.ALL_GROUPS.map { QuickPanelButton.AIPromptGroup.fromPromptGroup(it) }.toTypedArray(),
            QuickPanelDivider,
        )

    protected open fun getChartItems(imagePr: ImageProperty?): List<QuickPanelItem> {
        // Arrange buttons are only offered when the object is not inline (wrap style 0)
        val isArrange = imagePr?.wrapStyle != 0
        val visibleAll = listOfNotNull(
            QuickPanelButton.RibbonChartStyle(),
            QuickPanelDivider,
            QuickPanelButton.ChartEditData(),
            QuickPanelButton.RibbonChartType(),
            QuickPanelDivider,
            QuickPanelButton.WrapStyle.get(imagePr?.wrapStyle),
            QuickPanelDivider.takeIf { isArrange },
        )
        // Arrange buttons follow the conditional divider, so the divider is present exactly when
        // they are.
        return visibleAll + QuickPanelButton.Arrange.all.takeIf { isArrange }.orEmpty()
    }

    protected open fun getCollaborationItems(onlineUsersCount: Int): RibbonTab.Collaboration =
        RibbonTab.Collaboration(
            listOfNotNull(
                QuickPanelButton.Comments(),
                QuickPanelDivider,
                QuickPanelButton.Users(onlineUsersCount).takeIf { onlineUsersCount > 1 },
            )
        )

    private fun getDrawItems(drawState: DrawState?): RibbonTab.Draw =
        RibbonTab.Draw(
            listOf(
                QuickPanelButton.DrawPen(drawState?.mode == DrawMode.Pen),
                QuickPanelButton.DrawHighlighter(drawState?.mode == DrawMode.Highlighter),
                QuickPanelColoredButton.DrawBrush(Color(drawState?.color ?: 0)),
                QuickPanelDivider,
                QuickPanelButton.DrawScroll(drawState?.paused == true)
            )
        )

    protected open fun getImageItems(imagePr: ImageProperty?): List<QuickPanelItem> {
        val isArrange = imagePr?.wrapStyle != 0
        val visibleAll = listOfNotNull(
            QuickPanelButton.RibbonShapeStyle(),
            QuickPanelDivider,
            QuickPanelButton.ImageDefaultSize(),
            QuickPanelDivider,
            QuickPanelButton.WrapStyle.get(imagePr?.wrapStyle),
            QuickPanelButton.ImageReplace(),
            QuickPanelDivider.takeIf { isArrange },
        )
        return visibleAll + QuickPanelButton.Arrange.all.takeIf { isArrange }.orEmpty()
    }

    /**
     * Picks at most one contextual tab for the current selection, or null when nothing relevant is
     * selected.
     */
    protected open fun getObjectItems(
        imagePr: ImageProperty?,
        stack: List<StackSubject.StackObject>?,
        tablePr: TablePr?,
    ): RibbonTab? {
        // The first matching branch wins: a chart outranks images, shapes and tables, so a stack
        // of [CHART, TABLE] gives the Chart tab.
        return when {
            stack?.contains(StackSubject.StackObject.CHART) == true ->
                RibbonTab.Chart(items = getChartItems(imagePr))

            // This needs at least two IMAGE entries; a single image falls through, so a stack of
            // [IMAGE, SHAPE] yields the Shape tab, and a null stack counts as 0.
            stack?.count { it == StackSubject.StackObject.IMAGE }.let { it ?: 0 } > 1 ->
                RibbonTab.Image(items = getImageItems(imagePr))

            stack?.contains(StackSubject.StackObject.SHAPE) == true ->
                RibbonTab.Shape(items = getShapeItems(imagePr))

            stack?.contains(StackSubject.StackObject.TABLE) == true ->
                RibbonTab.Table(items = getTableItems(tablePr))

            else -> null
        }
    }

    /**
     * This matches the image layout without the default-size button, and uses ShapeReplace for
     * replacing.
     */
    protected open fun getShapeItems(imagePr: ImageProperty?): List<QuickPanelItem> {
        val isArrange = imagePr?.wrapStyle != 0
        val visibleAll = listOfNotNull(
            QuickPanelButton.RibbonShapeStyle(),
            QuickPanelDivider,
            QuickPanelButton.WrapStyle.get(imagePr?.wrapStyle),
            QuickPanelButton.ShapeReplace(),
            QuickPanelDivider.takeIf { isArrange },
        )
        return visibleAll + QuickPanelButton.Arrange.all.takeIf { isArrange }.orEmpty()
    }

    /**
     * The buttons come in a fixed order; only the fill colour depends on tablePr.
     */
    protected open fun getTableItems(tablePr: TablePr?): List<QuickPanelItem> =
        buildList {
            add(QuickPanelButton.Options())
            add(QuickPanelDivider)
            add(QuickPanelButton.TableStyle())
            add(QuickPanelButton.TableBorders.get())
            add(
                QuickPanelColoredButton.FillColor(
                    tablePr?.cellBackground?.color?.let { Color(getIntColor(it)) }
                        ?: Color.Transparent,
                    QuickPanelText(R.string.settings_chart_fill),
                    true,
                )
            )
            add(QuickPanelDivider)
            add(QuickPanelButton.TableRowsColumns())
            add(QuickPanelDivider)
            add(QuickPanelButton.TableWrap())
        }

    /**
     * This is open so subclasses can handle an item before or instead of delegating to the
     * handler.
     */
    open fun onClick(item: QuickPanelItem, coordinates: Rect) {
        ribbonClickHandler.onClick(item, coordinates)
    }

    /**
     * Every tab change stops drawing unless the new tab is the Draw tab, so leaving Draw always
     * ends drawing mode.
     */
    fun onRibbonTabChange(tab: RibbonTab) {
        if (tab is RibbonTab.Draw)
            drawSubject.startDrawing()
        else
            drawSubject.stopDrawing()
    }
}
