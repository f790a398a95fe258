/*
 * Builds the document editor's ribbon as a flow of tab lists, rebuilding a tab's quick-panel items
 * whenever one of the editor-state flows it depends on emits. The text, paragraph,
 * selection-stack, image, table, focus, navigation and word-counter flows are combined per tab
 * into RibbonTab values. Those tab flows, plus the draw, collaboration and AI tabs from
 * BaseRibbonFactory, are then combined into ribbonTabs. Because combine waits for every source to
 * emit at least once, no tab list is produced until all sources have emitted. The references tab
 * has no flow of its own and instead queries the JS editor synchronously each time the tab list is
 * rebuilt.
 */
package lib.editors.gdocs.managers.ui

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.TextPr
import lib.editors.gbase.R
import lib.editors.gbase.ai.ui.model.PromptGroups
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.managers.utils.getIntColor
import lib.editors.gbase.models.types.asc_CSelectedObject
import lib.editors.gbase.rx.AiVisibilitySubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.managers.tools.DocsStatisticsManager
import lib.editors.gdocs.mvp.models.views.DocsQuickPanelButton
import lib.editors.gdocs.rx.ShowNavigationSubject
import app.files.ResourcesProvider

class DocsRibbonFactory(
    stackSubject: StackSubject,
    textPrSubject: TextPropertySubject,
    paragraphPrSubject: ParagraphPropertySubject,
    tableSubject: TableSubject,
    imagePropertySubject: ImagePropertySubject,
    usersSubject: UsersSubject,
    ribbonClickHandler: DocsRibbonClickHandler,
    drawSubject: DrawSubject,
    showNavigationSubject: ShowNavigationSubject,
    aiVisibilitySubject: AiVisibilitySubject,
    docsStatisticsManager: DocsStatisticsManager,
    private val eventComponent: EventComponent,
    private val resourcesProvider: ResourcesProvider,
    private val onFocusSubject: OnFocusSubject,
) : BaseRibbonFactory(
    usersSubject,
    drawSubject,
    ribbonClickHandler,
    aiVisibilitySubject
) {

    /**
     * The main tab rebuilds on any change to text or paragraph properties, or to whether the
     * selection stack holds a paragraph.
     */
    private val mainTab = combine(
        textPrSubject.subject,
        paragraphPrSubject.subject,
        stackSubject.subject.mapNotNull {
            // mapNotNull drops null stacks, so the main tab waits for a non-null stack; the value
            // is true when the stack contains PARAGRAPH.
            return@mapNotNull it?.contains(StackSubject.StackObject.PARAGRAPH)
        }
    ) { textPr, paragraphPr, isParagraph -> getMainItems(textPr, paragraphPr, isParagraph) }

    /**
     * The object tab uses the raw stack, so it also emits while the stack is still null.
     */
    private val objectTab = combine(
        imagePropertySubject.subject,
        stackSubject.subject,
        tableSubject.subject
    ) { imagePr, stack, tablePr -> getObjectItems(imagePr, stack, tablePr) }

    private val layoutTab = combine(
        imagePropertySubject.subject,
        stackSubject.subject
    ) { imagePr, stack -> getLayoutItems(imagePr, stack) }

    /**
     * The insert tab is re-evaluated only on focus emissions; table, image and hyperlink state is
     * read from other objects at that moment.
     */
    private val insertTab = onFocusSubject.subject.map { getInsertItems(it) }

    private val viewTab = combine(
        showNavigationSubject.subject,
        docsStatisticsManager.isWordCounterEnabled
    ) { navigationShowed, words -> getViewTab(navigationShowed, words) }

    // Tabs are displayed in a different order than they are combined; the references tab is rebuilt on every emission
    override val ribbonTabs = combine(
        mainTab,
        insertTab,
        getDrawTab(),
        objectTab,
        layoutTab,
        getCollaborationTab(),
        getAiTab(),
        viewTab
    ) {
        // The combine array follows argument order: 0 main, 1 insert, 2 draw, 3 object, 4 layout,
        // 5 collaboration, 6 AI, 7 view. The resulting order is main, insert, draw, layout,
        // collaboration, references, view, AI, object, and any null tab is dropped.
        listOfNotNull(
            it[0],
            it[1],
            it[2],
            it[4],
            it[5],
            getReferencesTab(),
            it[7],
            it[6],
            it[3],
        )
    }

    fun getInsertItems(selected: List<asc_CSelectedObject>?): RibbonTab.Insert {
        // The link button is visible only when a selection exists, isTableSelected returns exactly
        // false (a null result hides it) and canAddHyperlink returns non-null.
        val visibleLink = selected != null && onFocusSubject.isTableSelected() == false
                && eventComponent.canAddHyperlink() != null

        val items = listOf(
            DocsQuickPanelButton.Page(),
            DocsQuickPanelButton.Breaks(),
            QuickPanelDivider,
            QuickPanelButton.InsertTable(!onFocusSubject.isImage()),
            QuickPanelButton.InsertImage(),
            QuickPanelButton.InsertChart(),
            QuickPanelButton.InsertShape(),
            QuickPanelDivider,
            QuickPanelButton.AddComment(),
            QuickPanelButton.InsertHyperlink(visibleLink),
            DocsQuickPanelButton.InsertTableOfContents(),
            QuickPanelDivider,
            DocsQuickPanelButton.PageNumber(),
            DocsQuickPanelButton.Footnotes(),
        )
        return RibbonTab.Insert(items)
    }

    private fun getLayoutItems(
        imagePr: ImageProperty?,
        stackObject: List<StackSubject.StackObject>?
    ): RibbonTab.Layout {
        // A null stack counts as "not a shape".
        val isShape = stackObject?.contains(StackSubject.StackObject.SHAPE) == true
        // The wrap-dependent buttons need a shape whose wrapStyle is not 0; with a shape but a
        // null imagePr, null != 0 holds, so they still get true.
        val isWrapShape = isShape && imagePr?.wrapStyle != 0

        val items = listOf(
            QuickPanelButton.Margins(),
            QuickPanelButton.Orientation(),
            QuickPanelButton.Format(),
            DocsQuickPanelButton.Columns(),
            DocsQuickPanelButton.Breaks(true),
            DocsQuickPanelButton.LineNumbers(),
            QuickPanelDivider,
            QuickPanelButton.WrapStyle.get(0, isShape),
            QuickPanelButton.ShapeAlign.Center(isWrapShape),
            QuickPanelDivider,
            QuickPanelButton.Arrange.BringForward(isWrapShape),
            QuickPanelButton.Arrange.SendBackward(isWrapShape),
            QuickPanelButton.Arrange.BringToForeground(isWrapShape),
            QuickPanelButton.Arrange.SendToBackground(isWrapShape),
        )
        return RibbonTab.Layout(items)
    }

    private fun getMainItems(textPr: TextPr?, paragraphPr: ParagraphPr?, isParagraph: Boolean): RibbonTab.Main {
        // The Int path drops any fraction, while the null path yields the Double 0.0. For example,
        // fontSize 11.5 becomes "11" and no font size becomes "0.0", each followed by a space and
        // the localized point suffix.
        val textSize = textPr?.fontSize?.toInt() ?: 0.0
        val textSizeString = textSize.toString() + " " + resourcesProvider.getString(R.string.settings_fonts_size_pt)

        val items = buildList {
            // The font name, size and their dividers appear only inside a paragraph; the remaining
            // buttons are always added and receive isParagraph.
            listOf(
                QuickPanelButton.Font(textPr?.family?.name.toString()),
                QuickPanelDivider,
                QuickPanelButton.FontSize(textSizeString),
                QuickPanelDivider,
            ).also { list ->
                if (isParagraph) addAll(list)
            }
            // Missing text properties show Bold, Italic and Underline as off.
            add(QuickPanelButton.TextStyle.Bold(textPr?.isBold ?: false, isParagraph))
            add(QuickPanelButton.TextStyle.Italic(textPr?.isItalic ?: false, isParagraph))
            add(QuickPanelButton.TextStyle.Underline(textPr?.isUnderline ?: false, isParagraph))
            add(QuickPanelButton.More(isParagraph))
            add(QuickPanelDivider)
            add(QuickPanelColoredButton.TextColor(Color(getIntColor(textPr?.color)), isParagraph))
            add(QuickPanelColoredButton.HighlightColor(Color(getIntColor(textPr?.highlight)), isParagraph))
            add(QuickPanelDivider)
            // The alignment is read from paragraphPr.jc, which is null when there are no paragraph
            // properties.
            add(QuickPanelButton.TextAlign.get(paragraphPr?.jc, null, isParagraph))
            // -1 is passed when there are no paragraph properties or no list type.
            add(QuickPanelButton.Numbering.get(paragraphPr?.listType?.type ?: -1, isParagraph))
            add(DocsQuickPanelButton.LineSpacing(isParagraph))
            add(QuickPanelDivider)
            add(DocsQuickPanelButton.Paragraph(isParagraph))
            add(QuickPanelDivider)
            add(QuickPanelButton.Clear(isParagraph))
        }
        return RibbonTab.Main(items)
    }

    fun getReferencesTab(): RibbonTab.References {
        // A table of contents counts as shown when the synchronous JS call returns a non-null
        // value; any exception from the call is treated as false.
        val tocShowed = runCatching { !callJsSync("asc_GetTableOfContentsPr").isNull() }.getOrDefault(false)
        val items: List<QuickPanelItem> = listOf(
            DocsQuickPanelButton.TableOfContents(tocShowed),
        )
        return RibbonTab.References(items)
    }

    /**
     * Null flags, such as before the manager has reported, are treated as false.
     */
    private fun getViewTab(navigationShowed: Boolean?, wordCounter: Boolean?): RibbonTab.View {
        val items = listOf(
            DocsQuickPanelButton.Navigation(navigationShowed == true),
            DocsQuickPanelButton.WordCounter(wordCounter == true),
        )
        return RibbonTab.View(items)
    }

    override fun getAiItems(): List<QuickPanelItem> {
        // Prompt groups for the Docs editor type are mapped to buttons and spread between the
        // settings button and the trailing divider.
        val promptGroups = PromptGroups.getPromptGroups(resourcesProvider.context(), EditorType.Docs)
            .map { QuickPanelButton.AIPromptGroup.fromPromptGroup(it) }
        return listOfNotNull(
            QuickPanelButton.AiSettings(),
            *promptGroups.toTypedArray(),
            QuickPanelDivider,
        )
    }

    /**
     * onlineUsersCount comes from the base factory's collaboration handling.
     */
    override fun getCollaborationItems(onlineUsersCount: Int): RibbonTab.Collaboration {
        // The Users button is created only when at least one user is online; otherwise takeIf
        // yields null, listOfNotNull removes it and the list ends with the divider.
        val items = listOfNotNull(
            QuickPanelButton.Comments(),
            QuickPanelDivider,
            QuickPanelButton.TrackChanges(),
            QuickPanelButton.DisplayMode(),
            QuickPanelDivider,
            QuickPanelButton.Previous(),
            QuickPanelButton.Next(),
            QuickPanelColoredButton.AcceptChanges(),
            QuickPanelColoredButton.DeclineChanges(),
            QuickPanelDivider,
            QuickPanelButton.Users(onlineUsersCount).takeIf { onlineUsersCount > 0 },
        )
        return RibbonTab.Collaboration(items)
    }
}
