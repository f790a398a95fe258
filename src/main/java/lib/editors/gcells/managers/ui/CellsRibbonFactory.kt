/*
 * Builds the spreadsheet editor's quick-panel ribbon as one flow of tab lists. Cell info, sheet
 * protection, the selected-object stack, image properties and the user list each drive the tab
 * built from them. The main tab combines cell info, protection and a home-tab-enabled flag derived
 * from the stack. The insert tab follows protection, and the object tab picks a chart, image or
 * shape tab. RibbonTabsFlow merges the six tab flows by position, inserts the fixed formula tab
 * and drops tabs based on protection flags read from sheetProtectionSubject at each recombination.
 */
package lib.editors.gcells.managers.ui

import androidx.compose.ui.graphics.Color
import app.localization.FormatButton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import lib.editors.base.data.ImageProperty
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.R
import lib.editors.gbase.ai.ui.model.PromptGroups
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.managers.utils.getIntColor
import lib.editors.gbase.rx.AiVisibilitySubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StackSubject.StackObject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gcells.state.CellStateSubject
import lib.editors.gcells.state.CellsSheetProtectionState
import lib.editors.gcells.state.SheetProtectionFlow
import app.files.ResourcesProvider

class CellsRibbonFactory(
    stackSubject: StackSubject,
    cellsSubject: CellStateSubject,
    imagePropertySubject: ImagePropertySubject,
    usersSubject: UsersSubject,
    ribbonClickHandler: QuickPanelClickHandler,
    drawSubject: DrawSubject,
    aiVisibilitySubject: AiVisibilitySubject,
    private val sheetProtectionSubject: SheetProtectionFlow,
    private val resourcesProvider: ResourcesProvider
) : BaseRibbonFactory(usersSubject, drawSubject, ribbonClickHandler, aiVisibilitySubject) {

    /**
     * Cold flow that maps every stack emission through isHomeTabEnabled; each collector starts its
     * own collection of upstream.
     */
    private inner class HomeTabEnabledFlow(
        private val upstream: Flow<List<StackObject>?>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect { value ->
                collector.emit(isHomeTabEnabled(value))
            }
        }
    }

    /**
     * Rebuilt whenever any of the three sources emits, but only after each has emitted at least
     * once.
     */
    private val mainTab = combine(
        cellsSubject.subject,
        sheetProtectionSubject.subject,
        HomeTabEnabledFlow(stackSubject.subject.orNull())
    ) { info, protection, enabled ->
        getMainItems(info, protection, enabled)
    }

    /**
     * Yields null when no chart, multi-image or shape selection is present, so the object tab can
     * disappear from the list.
     */
    private val objectTab = combine(
        imagePropertySubject.subject.orNull(),
        stackSubject.subject.orNull()
    ) { imageProperties, stackObject ->
        getObjectItems(imageProperties, stackObject)
    }

    private val insertTab = InsertTabFlow(sheetProtectionSubject.subject)

    /**
     * One fixed instance; RibbonTabsFlow places it and hides it under content protection.
     */
    private val formulaTab = RibbonTab.Formula(FormatButton.FormulaButton.all)

    /**
     * Order is load-bearing: RibbonTabsFlow reads tabs by index (0 main, 1 insert, 2 draw, 3
     * collaboration, 4 object, 5 AI). A null user list counts as zero users.
     */
    override val ribbonTabs: Flow<List<RibbonTab?>> = RibbonTabsFlow(
        flows = listOf(
            mainTab,
            insertTab,
            drawTab,
            usersSubject.subject.orNull().map { getCollaborationItems(it?.size ?: 0) },
            objectTab,
            aiTab
        )
    )

    /**
     * Most enable flags come from sheetProtectionSubject properties rather than the argument. The
     * argument only decides the hyperlink button: on a protected sheet it is enabled unless
     * insertHyperlinks is true, and it is always enabled on an unprotected sheet.
     */
    internal fun getInsertItems(protection: CellsSheetProtectionState?): RibbonTab.Insert {
        return RibbonTab.Insert(
            listOf(
                FormatButton.SortFilterButton(!sheetProtectionSubject.isProtectedSortFilter),
                QuickPanelDivider,
                QuickPanelButton.InsertImage(!sheetProtectionSubject.isProtectedEditObject),
                QuickPanelButton.InsertChart(!sheetProtectionSubject.isProtectedEditObject),
                QuickPanelButton.InsertShape(!sheetProtectionSubject.isProtectedEditObject),
                QuickPanelDivider,
                QuickPanelButton.AddComment(!sheetProtectionSubject.isProtectedEditObject),
                QuickPanelButton.InsertHyperlink(
                    if (sheetProtectionSubject.isProtectedSheet) {
                        protection?.sheetProtection?.insertHyperlinks != true
                    } else true
                )
            )
        )
    }

    /**
     * Fixed four-button layout tab with no protection checks.
     */
    private fun getLayoutItems(): RibbonTab.Layout {
        return RibbonTab.Layout(
            listOf(
                QuickPanelButton.Margins(),
                QuickPanelButton.Orientation(),
                QuickPanelButton.Format(),
                QuickPanelButton.PrintOptions()
            )
        )
    }

    private fun getMainItems(
        info: CellInfo?,
        protection: CellsSheetProtectionState?,
        homeTabEnabled: Boolean
    ): RibbonTab.Main {
        // enabled gates content actions and editEnabled gates formatting. With an object selected,
        // both follow the shape-text lock. Otherwise content needs an unprotected selection and
        // either an unprotected sheet or no locked cells, while formatting only needs format-all
        // to be unprotected.
        val (enabled, editEnabled) = if (sheetProtectionSubject.isObject) {
            val isShapeTextEditable = !sheetProtectionSubject.isShapeTextLocked
            Pair(isShapeTextEditable, isShapeTextEditable)
        } else {
            val isCellsContentEnabled = !sheetProtectionSubject.isProtectedSelection
                    && (protection?.isProtectedSheet != true || !protection.hasLockedCells)
            val isDataEnabled = !sheetProtectionSubject.isProtectedFormatAll
            Pair(isCellsContentEnabled, isDataEnabled)
        }
        val text = info?.font
        // The two branches have different types, so a 12.7 size prints as "12" but a missing size
        // prints as "0.0".
        val textSize = text?.size?.toInt() ?: 0.0
        val fontSize = "$textSize ${resourcesProvider.getString(R.string.settings_fonts_size_pt)}"
        val items = buildList {
            // Font name and size are only shown while the home tab is enabled
            if (homeTabEnabled) {
                // Name and size stay usable if either content or formatting is allowed.
                val fontNameEnabled = enabled || editEnabled
                addAll(
                    buildList {
                        // Kotlin's toString on a null name gives the text "null".
                        add(QuickPanelButton.Font(text?.name.toString(), fontNameEnabled))
                        add(QuickPanelDivider)
                        add(QuickPanelButton.FontSize(fontSize, fontNameEnabled))
                        add(QuickPanelDivider)
                    }
                )
            }
            // Style toggles are always listed; their checked state is false when font data is
            // missing, and they are enabled only when the home tab and formatting are both
            // enabled.
            add(QuickPanelButton.TextStyle.Bold(text?.bold == true, homeTabEnabled && editEnabled))
            add(QuickPanelButton.TextStyle.Italic(text?.italic == true, homeTabEnabled && editEnabled))
            add(QuickPanelButton.TextStyle.Underline(text?.underline == true, homeTabEnabled && editEnabled))
            add(QuickPanelButton.TextStyle.Strikeout(text?.strikeout == true, homeTabEnabled && editEnabled))
            add(QuickPanelDivider)
            // Colour conversion goes through getIntColor on a possibly null value.
            add(
                QuickPanelColoredButton.TextColor(
                    Color(info?.font?.color.getIntColor()),
                    homeTabEnabled && editEnabled
                )
            )
            add(
                QuickPanelColoredButton.CellBackground(
                    Color(info?.fill.getIntColor()),
                    homeTabEnabled && editEnabled
                )
            )
            add(FormatButton.BorderButton(enabled = homeTabEnabled && editEnabled))
            // Alignment button is chosen from the horizontal alignment, with null as the second
            // argument.
            add(
                QuickPanelButton.TextAlign.get(
                    info?.horAlign,
                    null,
                    homeTabEnabled && editEnabled
                )
            )
            add(QuickPanelDivider)
            add(FormatButton.CellFormatButton(homeTabEnabled && editEnabled))
            add(FormatButton.TableStyleButton(homeTabEnabled && editEnabled))
            add(QuickPanelDivider)
            // Clear uses the looser rule, so it stays enabled if either content or formatting is
            // allowed.
            add(QuickPanelButton.Clear(homeTabEnabled && (enabled || editEnabled)))
        }
        return RibbonTab.Main(items)
    }

    private fun getObjectItems(
        imageProperties: ImageProperty?,
        stackObjects: List<StackObject>?
    ): RibbonTab.Object? {
        val imageCount = stackObjects?.count { it == StackObject.IMAGE } ?: 0
        // Precedence is chart, then images, then shape. For example, [IMAGE, IMAGE] gives the
        // Image tab, [CHART, IMAGE, IMAGE] gives the Chart tab, and a single [IMAGE] falls through
        // to the shape check and yields null without a SHAPE entry.
        return when {
            stackObjects?.contains(StackObject.CHART) == true -> {
                RibbonTab.Chart(getChartItems(imageProperties))
            }
            imageCount > 1 -> {
                RibbonTab.Image(getImageItems(imageProperties))
            }
            stackObjects?.contains(StackObject.SHAPE) == true -> {
                RibbonTab.Shape(getShapeItems(imageProperties))
            }
            else -> null
        }
    }

    /**
     * A null stack disables the home tab. An empty stack or one containing PARAGRAPH enables it.
     */
    private fun isHomeTabEnabled(stackObject: List<StackObject>?): Boolean {
        return stackObject != null && (stackObject.isEmpty() || stackObject.contains(StackObject.PARAGRAPH))
    }

    /**
     * AI tab: the settings button first, then one button per Cells prompt group, then a closing
     * divider.
     */
    override fun getAiItems(): List<QuickPanelItem> {
        val promptGroups = PromptGroups.getPromptGroups(
            resourcesProvider.context(),
            EditorType.Cells
        ).map {
            QuickPanelButton.AIPromptGroup.fromPromptGroup(it)
        }
        return buildList {
            add(QuickPanelButton.AiSettings())
            addAll(promptGroups)
            add(QuickPanelDivider)
        }
    }

    /**
     * Recomputes the insert tab for each protection emission.
     */
    private inner class InsertTabFlow(
        private val upstream: Flow<CellsSheetProtectionState?>
    ) : Flow<RibbonTab.Insert> {
        override suspend fun collect(collector: FlowCollector<RibbonTab.Insert>) {
            upstream.collect { value ->
                collector.emit(getInsertItems(value))
            }
        }
    }

    // Combines all tab flows; the formula tab sits after the insert tab and
    // tabs are hidden according to the current sheet protection
    private inner class RibbonTabsFlow(
        private val flows: List<Flow<RibbonTab?>>
    ) : Flow<List<RibbonTab?>> {
        override suspend fun collect(
            collector: FlowCollector<List<RibbonTab?>>
        ) {
            // Produces seven slots from six flows, keeping nulls in place. Protection flags are
            // read inside the transform, so a protection change only shows once some tab flow
            // emits. The formula tab is hidden under content protection, the draw tab under object
            // protection and the object tab when shapes are locked.
            val flow = combine(flows) { tabs ->
                listOf(
                    tabs[0],
                    tabs[1],
                    formulaTab.takeIf { !sheetProtectionSubject.isProtectedEditContent },
                    tabs[2]?.takeIf { !sheetProtectionSubject.isProtectedEditObject },
                    tabs[3],
                    tabs[4]?.takeIf { !sheetProtectionSubject.isShapeLocked },
                    tabs[5]
                )
            }
            // A fresh combine is built per collection, so each collector subscribes to all six
            // sources independently.
            flow.collect(collector)
        }
    }

}
