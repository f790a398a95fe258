/*
 * Declares the Koin dependency graph for the spreadsheet editor. It covers shared state holders
 * for cell state, formula groups and sheet or workbook protection, the tools and UI factories
 * built on them, and the screen view models that consume both. Singletons are built lazily on
 * first request and then shared, so every view model that takes the cell state subject observes
 * the same instance as the ribbon, quick panel and context menu. Several interface types are bound
 * to concrete singletons here, so base editor code gets spreadsheet behaviour without naming the
 * concrete classes.
 */
package lib.editors.gcells.di

import android.content.Context
import app.files.FileHelper
import app.files.ResourcesProvider
import lib.editors.gcells.managers.EditorResourcesImpl
import lib.editors.cells.events.CellsEventController
import lib.editors.gbase.ai.functioncalling.FunctionCallingProvider
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.ai.service.AiService
import lib.editors.gbase.ai.ui.components.BaseAIPromptViewModel
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.managers.tools.ContextMenuEventComponent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.tools.ILicenseManager
import lib.editors.gbase.managers.ui.BaseQuickPanelFactory
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.StackObjectFragmentFactory
import lib.editors.gbase.managers.ui.toolbar.ComposeToolbarViewModel
import lib.editors.gbase.rx.AiSubject
import lib.editors.gbase.rx.AiVisibilitySubject
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.SearchSubject
import app.localization.CellsSearchSettings
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.utils.NativeEventDispatcher
import lib.editors.gcells.ai.AiFunctionCallingProvider
import lib.editors.gcells.ai.AiPromptViewModel
import lib.editors.gcells.managers.tools.FormulaLanguages
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.managers.tools.RegionProvider
import lib.editors.gcells.managers.tools.SpreadSheetsClipboardManager
import lib.editors.gcells.managers.tools.SpreadSheetsContextMenuComponent
import lib.editors.cells.data.SpreadSheetsContextMenuInfo
import lib.editors.gcells.managers.tools.SpreadSheetsPreferenceTool
import lib.editors.gcells.managers.ui.CellPropertyFragmentFactory
import lib.editors.gcells.managers.ui.CellsQuickPanelFactory
import lib.editors.gcells.managers.ui.CellsRibbonFactory
import lib.editors.gcells.managers.ui.CellsToolbarViewModel
import lib.editors.gcells.managers.ui.QuickPanelClickHandler
import lib.editors.gcells.mvvm.AutoFilterViewModel
import lib.editors.gcells.mvvm.BorderStyleViewModel
import lib.editors.gcells.mvvm.CellBorderViewModel
import lib.editors.gcells.mvvm.CellFormatViewModel
import lib.editors.gcells.mvvm.EditorViewModel
import lib.editors.gcells.mvvm.FormulaViewModel
import lib.editors.gcells.mvvm.HyperlinkViewModel
import lib.editors.gcells.mvvm.ProtectionViewModel
import lib.editors.gcells.mvvm.SearchViewModel
import lib.editors.gcells.mvvm.SettingsViewModel
import lib.editors.gcells.mvvm.SheetProtectionViewModel
import lib.editors.gcells.mvvm.WorkbookProtectionViewModel
import lib.editors.gcells.mvvm.base.CellsViewModel
import lib.editors.gcells.state.BlankCellFlow
import lib.editors.gcells.state.CellStateSubject
import lib.editors.gcells.state.CellsContextMenu
import lib.editors.gcells.state.EmptyCellFlow
import lib.editors.gcells.state.FormulaGroupSubject
import lib.editors.gcells.state.NullCellFlow
import lib.editors.gcells.state.PaddedCellFlow
import lib.editors.gcells.state.ResetCellFlow
import lib.editors.gcells.state.SheetProtectionFlow
import lib.editors.gcells.state.WorkbookProtectionSubject
import lib.editors.gcells.viewmodels.ClearFormatViewModel
import lib.editors.gcells.viewmodels.FormulaSearchViewModel
import lib.editors.gcells.viewmodels.LocaleSettingsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Holds only definitions, and nothing is built until Koin starts with this module. The
 * androidContext() and androidApplication() calls below fail if Koin was started without an
 * Android context.
 */
public val cellsModule: Module = module {
    // The state holders in this block take no constructor arguments, so they can be created in any
    // order. Each is a singleton and serves as the one shared channel between producers and
    // observers of that piece of state.
    single { NullCellFlow() }
    single { CellStateSubject() }
    single { EmptyCellFlow() }
    single { BlankCellFlow() }
    single { PaddedCellFlow() }
    single { ResetCellFlow() }
    single { FormulaGroupSubject() }
    single { SheetProtectionFlow() }
    single { WorkbookProtectionSubject() }
    single { SpreadSheetsPreferenceTool(androidContext()) }
    // This is an alias, not a new object: resolving EditorsPreferenceTool returns the very
    // SpreadSheetsPreferenceTool singleton, so both types give access to the same settings
    // instance.
    single<EditorsPreferenceTool> { get<SpreadSheetsPreferenceTool>() }
    single<StackObjectFragmentFactory> {
        val stackSubject = get<StackSubject>()
        val textPropertySubject = get<TextPropertySubject>()
        val cellStateSubject = get<CellStateSubject>()
        val imagePropertySubject = get<ImagePropertySubject>()
        // Arguments are positional, so the order in this call decides which subject fills which
        // constructor slot, not the order of the local values above. For example, cellStateSubject
        // is fetched third but passed fourth.
        CellPropertyFragmentFactory(stackSubject, textPropertySubject, imagePropertySubject, cellStateSubject, get<SheetProtectionFlow>())
    }
    single { CellsEventController() }
    // Its SearchSubject dependency is the CellsSearchSettings definition further down. Koin
    // resolves it lazily at creation time, so declaration order inside the module does not matter.
    single { CellActionsComponent(get<CellsEventController>(), get<SearchSubject<CellsSearchSettings>>(), get<NullCellFlow>(), get<OnFocusSubject>()) }
    // Same alias pattern. Code asking for BaseEventComponent gets the CellActionsComponent
    // singleton, so AutoFilterViewModel, CellBorderViewModel, EditorViewModel and the toolbar
    // share one instance with components that request the concrete type.
    single<BaseEventComponent> { get<CellActionsComponent>() }
    single { ResourcesProvider(androidContext()) }
    single { DocumentConverter(get<ResourcesProvider>()) }
    // Resolving FormulaManager also creates the CellActionsComponent and FormulaGroupSubject
    // singletons if they do not exist yet. Later consumers then receive those same instances.
    single { FormulaManager(androidContext(), get<SpreadSheetsPreferenceTool>(), get<CellActionsComponent>(), get<FormulaGroupSubject>()) }
    // Koin keys definitions by class, not by generic arguments. The
    // get<SearchSubject<CellsSearchSettings>>() calls elsewhere match this definition through the
    // raw SearchSubject class.
    single { SearchSubject<CellsSearchSettings>(get<EditorsPreferenceTool>()) }
    // Registers CellsQuickPanelFactory under its own type, with constructor arguments filled by
    // Koin from their types. The BaseQuickPanelFactory binding below calls the constructor itself,
    // so the two types resolve to two separate instances.
    singleOf(::CellsQuickPanelFactory)
    single<BaseQuickPanelFactory<*>> {
        CellsQuickPanelFactory(
            get<StackSubject>(),
            get<CellStateSubject>(),
            get<ImagePropertySubject>(),
            get<CellActionsComponent>(),
            get<FragmentEventSubject>(),
            get<DrawSubject>(),
            get<SheetProtectionFlow>(),
            get<KeyboardSubject>()
        )
    }
    // Koin fills the constructor from parameter types. The resulting singleton is the same handler
    // passed into the ribbon factory below.
    singleOf(::QuickPanelClickHandler)
    single<BaseRibbonFactory> {
        val cellStateSubject = get<CellStateSubject>()
        val stackSubject = get<StackSubject>()
        val imagePropertySubject = get<ImagePropertySubject>()
        val resourcesProvider = get<ResourcesProvider>()
        val usersSubject = get<UsersSubject>()
        val drawSubject = get<DrawSubject>()
        val quickPanelClickHandler = get<QuickPanelClickHandler>()
        val sheetProtectionFlow = get<SheetProtectionFlow>()
        // Here too, argument position differs from fetch order: usersSubject and
        // quickPanelClickHandler come before drawSubject, and AiVisibilitySubject is resolved
        // inline in seventh place.
        CellsRibbonFactory(stackSubject, cellStateSubject, imagePropertySubject, usersSubject, quickPanelClickHandler, drawSubject, get<AiVisibilitySubject>(), sheetProtectionFlow, resourcesProvider)
    }
    // With this definition loaded, the getOrNull lookup in the AI prompt view model below finds a
    // provider instead of returning null.
    single<FunctionCallingProvider> { AiFunctionCallingProvider(androidApplication()) }
    single<EditorResources> { EditorResourcesImpl() }
    // Declared under the generic subject type so that FormulaViewModel can request it by that
    // type. get<Context>() returns the context registered through androidContext().
    single<ContextMenuSubject<SpreadSheetsContextMenuInfo>> {
        val context = get<Context>()
        val stackSubject = get<StackSubject>()
        val viewModeSubject = get<ViewModeSubject>()
        val cellStateSubject = get<CellStateSubject>()
        CellsContextMenu(cellStateSubject, get<SheetProtectionFlow>(), context, stackSubject, viewModeSubject)
    }
    // One instance answers requests for both SpreadSheetsContextMenuComponent and
    // ContextMenuEventComponent.
    singleOf(::SpreadSheetsContextMenuComponent) bind ContextMenuEventComponent::class
    singleOf(::SpreadSheetsClipboardManager)
    // These are factories, not singletons: each request builds a fresh FormulaLanguages or
    // RegionProvider. As a result, every LocaleSettingsViewModel gets its own copies.
    factory { FormulaLanguages(get<ResourcesProvider>()) }
    factory { RegionProvider(androidContext()) }
    // View models are created per ViewModelStoreOwner, unlike the singletons they receive. Two
    // owners therefore hold separate CellsViewModel objects that observe the same shared subjects
    // and flows.
    viewModel {
        val nativeEventDispatcher = get<NativeEventDispatcher>()
        val stackSubject = get<StackSubject>()
        val onFocusSubject = get<OnFocusSubject>()
        val keyboardSubject = get<KeyboardSubject>()
        val chartSubject = get<ChartSubject>()
        val styleImagesSubject = get<StyleImagesSubject>()
        val preferenceTool = get<SpreadSheetsPreferenceTool>()
        val cellStateSubject = get<CellStateSubject>()
        val emptyCellFlow = get<EmptyCellFlow>()
        val formulaGroupSubject = get<FormulaGroupSubject>()
        val paddedCellFlow = get<PaddedCellFlow>()
        val blankCellFlow = get<BlankCellFlow>()
        val resetCellFlow = get<ResetCellFlow>()
        val shapeSubject = get<ShapeSubject>()
        val fragmentEventSubject = get<FragmentEventSubject>()
        val documentConverter = get<DocumentConverter>()
        val formulaManager = get<FormulaManager>()
        val viewModeSubject = get<ViewModeSubject>()
        val sheetProtectionFlow = get<SheetProtectionFlow>()
        val workbookProtectionSubject = get<WorkbookProtectionSubject>()
        val resourcesProvider = get<ResourcesProvider>()
        val drawSubject = get<DrawSubject>()
        val cellActionsComponent = get<CellActionsComponent>()
        val clipboardManager = get<ClipboardManager>()
        val licenseManager = get<ILicenseManager>()
        val fileHelper = get<FileHelper>()
        // All 27 arguments are passed by position. shapeSubject goes sixth although fetched later,
        // blankCellFlow goes before paddedCellFlow despite the reverse fetch order, and AiSubject
        // is resolved inline last. A new constructor parameter must be inserted to match this
        // exact order.
        CellsViewModel(
            nativeEventDispatcher,
            stackSubject,
            onFocusSubject,
            keyboardSubject,
            chartSubject,
            shapeSubject,
            styleImagesSubject,
            documentConverter,
            viewModeSubject,
            drawSubject,
            fragmentEventSubject,
            clipboardManager,
            licenseManager,
            fileHelper,
            cellActionsComponent,
            preferenceTool,
            cellStateSubject,
            emptyCellFlow,
            formulaGroupSubject,
            blankCellFlow,
            paddedCellFlow,
            resetCellFlow,
            sheetProtectionFlow,
            workbookProtectionSubject,
            formulaManager,
            resourcesProvider,
            get<AiSubject>()
        )
    }
    // HyperlinkViewModel gets the same blank and empty cell flows as CellsViewModel, so both react
    // to one emission.
    viewModel { HyperlinkViewModel(get<BlankCellFlow>(), get<CellStateSubject>(), get<EmptyCellFlow>(), get<CellActionsComponent>()) }
    viewModel {
        val preferenceTool = get<SpreadSheetsPreferenceTool>()
        val formulaLanguages = get<FormulaLanguages>()
        val regionProvider = get<RegionProvider>()
        // The FormulaLanguages and RegionProvider passed here are fresh factory instances.
        // FormulaManager is the shared singleton.
        LocaleSettingsViewModel(preferenceTool, formulaLanguages, get<FormulaManager>(), regionProvider)
    }
    viewModel { CellFormatViewModel(get<CellStateSubject>(), get<SpreadSheetsPreferenceTool>(), get<CellActionsComponent>()) }
    // The BaseEventComponent passed here is the CellActionsComponent singleton through its alias.
    viewModel { AutoFilterViewModel(get<ResetCellFlow>(), get<BaseEventComponent>()) }
    viewModel { ClearFormatViewModel(get<CellActionsComponent>(), get<SheetProtectionFlow>()) }
    // AutoSaveManager is resolved when this view model is created. If no definition for it is
    // loaded, creation throws instead of passing null.
    viewModel { SettingsViewModel(get<DocumentConverter>(), get<SpreadSheetsPreferenceTool>(), get<ViewModeSubject>(), get<AutoSaveManager>()) }
    viewModel {
        val viewModeSubject = get<ViewModeSubject>()
        SearchViewModel(get<SearchSubject<CellsSearchSettings>>(), viewModeSubject)
    }
    // ProtectionViewModel takes both protection holders, while the two view models below each take
    // one. All three receive the same singleton instances.
    viewModel { ProtectionViewModel(get<SheetProtectionFlow>(), get<WorkbookProtectionSubject>()) }
    viewModel { WorkbookProtectionViewModel(get<WorkbookProtectionSubject>(), get<ResourcesProvider>()) }
    viewModel { SheetProtectionViewModel(get<SheetProtectionFlow>(), get<ResourcesProvider>()) }
    // Registered under BaseAIPromptViewModel so base editor screens can obtain this view model by
    // the base type. The parameter lambda runs when AiService is resolved and passes the provider,
    // or null if none is defined.
    viewModel<BaseAIPromptViewModel> {
        // The AI service is resolved with the optional function-calling provider as its parameter
        AiPromptViewModel(
            get<AiService>(parameters = { parametersOf(getOrNull<FunctionCallingProvider>()) }),
            get<AiSettingsRepository>(),
            get<ResourcesProvider>()
        )
    }
    viewModel {
        // Also bound to ComposeToolbarViewModel, so code holding only that base type can request
        // this view model. It receives the BaseRibbonFactory singleton defined above, which is a
        // CellsRibbonFactory.
        CellsToolbarViewModel(
            androidApplication(),
            get<DrawSubject>(),
            get<ViewModeSubject>(),
            get<BaseEventComponent>(),
            get<AiSubject>(),
            get<BaseRibbonFactory>(),
            get<FragmentEventSubject>(),
            get<SearchSubject<CellsSearchSettings>>(),
            get<UsersSubject>(),
            get<AutoSaveManager>()
        )
    } bind ComposeToolbarViewModel::class
    // NullCellFlow is shared with CellActionsComponent and BorderStyleViewModel, which receive the
    // same singleton.
    viewModel { CellBorderViewModel(get<ResourcesProvider>(), get<NullCellFlow>(), get<BaseEventComponent>()) }
    // The context menu arrives through its generic subject type, matching the ContextMenuSubject
    // definition above, so this view model sees the CellsContextMenu singleton.
    viewModel { FormulaViewModel(get<PaddedCellFlow>(), get<FormulaManager>(), get<CellActionsComponent>(), get<ContextMenuSubject<SpreadSheetsContextMenuInfo>>()) }
    viewModel {
        val viewModeSubject = get<ViewModeSubject>()
        val blankCellFlow = get<BlankCellFlow>()
        val fragmentEventSubject = get<FragmentEventSubject>()
        val workbookProtectionSubject = get<WorkbookProtectionSubject>()
        val sheetProtectionFlow = get<SheetProtectionFlow>()
        // Workbook and sheet protection are passed before fragmentEventSubject even though they
        // are fetched after it. The constructor slot order is what counts.
        EditorViewModel(viewModeSubject, blankCellFlow, workbookProtectionSubject, sheetProtectionFlow, fragmentEventSubject, get<BaseEventComponent>())
    }
    viewModel { BorderStyleViewModel(get<NullCellFlow>()) }
    // Shares the FormulaManager singleton with FormulaViewModel and LocaleSettingsViewModel, so
    // all three work on one formula manager instance.
    viewModel { FormulaSearchViewModel(get<FormulaManager>()) }
}
