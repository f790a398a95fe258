/*
 * Wires the document editor's object graph into one Koin module, docsModule. `single` entries
 * create one shared instance per Koin container on first request. `factory` entries build a new
 * view model on every injection, so all view models receive the same subjects, event component and
 * preference tool. The private create functions below only call constructors, and their declared
 * return types decide the type under which Koin registers each object. Nothing is built when the
 * module loads, because every get() resolves lazily, so the order of entries does not matter.
 */
package lib.editors.gdocs.di

import android.app.Application
import android.content.Context

import lib.editors.docs.events.DocsEventController
import lib.editors.gbase.ai.functioncalling.FunctionCallingProvider
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.ai.service.AiService
import lib.editors.gbase.ai.ui.components.BaseAIPromptViewModel
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.network.ImageUploader
import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.managers.tools.ContextMenuEventComponent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.tools.FontPathResolver
import lib.editors.gbase.managers.tools.ILicenseManager
import lib.editors.gbase.managers.ui.BaseQuickPanelFactory
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.StackObjectFragmentFactory
import lib.editors.gbase.managers.ui.toolbar.ComposeToolbarViewModel
import lib.editors.gbase.mvp.models.EditorsSearchSettings
import lib.editors.gbase.mvvm.TextWrappingViewModel
import lib.editors.gbase.rx.AiSubject
import lib.editors.gbase.rx.AiVisibilitySubject
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.MeasureSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.ProtectionSubject
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.SystemFontsSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.TextDirectionSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.utils.NativeEventDispatcher
import lib.editors.gdocs.ai.DeAiPromptViewModel
import lib.editors.gdocs.ai.DeFunctionCallingProvider
import lib.editors.gdocs.managers.DocsEditorResources
import lib.editors.gdocs.managers.tools.BaseImageBackgroundRemover
import lib.editors.gdocs.managers.tools.DocsContextMenuEventComponent
import lib.editors.gdocs.managers.tools.DocsPreferenceTool
import lib.editors.gdocs.managers.tools.DocsStatisticsManager
import lib.editors.gdocs.managers.tools.FormController
import lib.editors.gdocs.managers.tools.ImageBackgroundRemover
import lib.editors.gdocs.managers.tools.SignatureFileStorage
import lib.editors.gdocs.managers.tools.SignatureStorage
import lib.editors.gdocs.managers.ui.DocsQuickPanelFactory
import lib.editors.gdocs.managers.ui.DocsRibbonClickHandler
import lib.editors.gdocs.managers.ui.DocsRibbonFactory
import lib.editors.gdocs.managers.ui.DocsStackObjectFragmentFactory
import lib.editors.gdocs.mvp.models.views.signature.SignatureCoordinator
import lib.editors.gdocs.mvvm.DocsDisplayModeViewModel
import lib.editors.gdocs.mvvm.DocsFootnoteViewModel
import lib.editors.gdocs.mvvm.DocsLayoutViewModel
import lib.editors.gdocs.mvvm.DocsLineNumbersViewModel
import lib.editors.gdocs.mvvm.DocsParagraphStyleViewModel
import lib.editors.gdocs.mvvm.DocsSettingsViewModel
import lib.editors.gdocs.mvvm.DocsTOCStructureViewModel
import lib.editors.gdocs.mvvm.DocsTOCStyleViewModel
import lib.editors.gdocs.mvvm.DocsTrackChangesViewModel
import lib.editors.gdocs.mvvm.DocsViewingChangesViewModel
import lib.editors.gdocs.mvvm.FormsViewModel
import lib.editors.gdocs.mvvm.LinkSettingsViewModel
import lib.editors.gdocs.mvvm.ParagraphAdvancedSettingsViewModel
import lib.editors.gdocs.mvvm.base.DocsViewModel
import lib.editors.gdocs.mvvm.signature.SignatureCreateViewModel
import lib.editors.gdocs.mvvm.signature.SignatureDrawViewModel
import lib.editors.gdocs.mvvm.signature.SignatureFontViewModel
import lib.editors.gdocs.mvvm.signature.SignatureImageViewModel
import lib.editors.gdocs.mvvm.signature.SignatureListViewModel
import lib.editors.gdocs.mvvm.signature.SignatureRootViewModel
import lib.editors.gdocs.rx.DocsContextMenuSubject
import lib.editors.gdocs.rx.DocsParagraphStyleSubject
import lib.editors.gdocs.rx.ReviewSubject
import lib.editors.gdocs.rx.ShowNavigationSubject
import lib.editors.gdocs.rx.TypeSectionSubject

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

import app.files.FileHelper
import app.files.ResourcesProvider

/**
 * Must be loaded into a Koin application started with androidContext(application), or
 * androidApplication() and androidContext() below throw. Each get() takes its type from the
 * create-function parameter it fills. A type with no definition in the running container fails
 * only when that entry is first resolved, not at startup.
 */
val docsModule = module {

    // One DocsPreferenceTool for the whole container. Entries reach it under this concrete type
    // (statistics manager, settings and docs view models) or through the EditorsPreferenceTool
    // alias below.
    single {
        createDocsPreferenceTool(androidApplication())
    }

    // An alias, not a second object: get<DocsPreferenceTool>() returns the instance above.
    // Base-library consumers asking for EditorsPreferenceTool, such as SearchSubject or
    // FormsViewModel, therefore work on the same settings object as the docs code.
    single<EditorsPreferenceTool> {
        get<DocsPreferenceTool>()
    }

    // Registered as DocsEventController, the first argument of createEventComponent.
    single {
        createDocsEventController()
    }

    // Resolves DocsEventController, SearchSubject<EditorsSearchSettings> and OnFocusSubject in
    // that order. Resolving the search subject pulls in the preference tool through the alias, so
    // the first request for the event component builds that whole chain.
    single {
        createEventComponent(get(), get(), get())
    }

    // A second name for the same EventComponent. Entries typed BaseEventComponent (context menu
    // subject, context menu component, text wrapping and toolbar view models) get the very object
    // that entries typed EventComponent get.
    single<BaseEventComponent> {
        get<EventComponent>()
    }

    // Shared by DocsViewModel and DocsViewingChangesViewModel, which both take a ReviewSubject.
    single {
        createReviewSubject()
    }

    // One FormController shared by DocsViewModel, FormsViewModel and the signature list and create
    // view models.
    single {
        createFormController()
    }

    // Built from the Application. Used by DocumentConverter, the ribbon factory, DocsViewModel,
    // the signature image view model and the AI prompt view model.
    single {
        createResourcesProvider(androidApplication())
    }

    // Depends on the ResourcesProvider singleton above.
    single {
        createDocumentConverter(get())
    }

    single {
        createTypeSectionSubject()
    }

    single {
        createShowNavigationSubject()
    }

    single {
        createTextDirectionSubject()
    }

    // Registered under the base type StackObjectFragmentFactory, the declared return type, so
    // get<DocsStackObjectFragmentFactory>() would find no definition.
    single<StackObjectFragmentFactory> {
        createStackObjectFragmentFactory(get(), get(), get())
    }

    // Registered as SignatureStorage. The file-backed object is shared by the signature root, list
    // and create view models, so all three work on one storage instance.
    single {
        createSignatureStorage(androidApplication())
    }

    // Registered as ImageBackgroundRemover. In this module it is used by SignatureImageViewModel.
    single {
        createImageBackgroundRemover()
    }

    // Registered as ContextMenuSubject<*>, not as DocsContextMenuSubject. Generic arguments are
    // erased, so Koin keys it by ContextMenuSubject alone. The Context comes from the container's
    // android context, and the BaseEventComponent argument is the EventComponent alias.
    single<ContextMenuSubject<*>> {
        createContextMenuSubject(get(), get(), get(), get(), get())
    }

    // Shared by DocsViewModel and DocsParagraphStyleViewModel.
    single {
        createDocsParagraphStyleSubject()
    }

    // The generic argument is erased at runtime, so consumers resolve this entry by
    // BaseQuickPanelFactory. The named arguments map one-to-one onto createBaseQuickPanelFactory's
    // parameters.
    single<BaseQuickPanelFactory<EventComponent>> {
        createBaseQuickPanelFactory(
            stackSubject = get(),
            textPropertySubject = get(),
            paragraphPropertySubject = get(),
            imagePropertySubject = get(),
            eventComponent = get(),
            fragmentEventSubject = get(),
            drawSubject = get(),
            onFocusSubject = get(),
            keyboardSubject = get()
        )
    }

    // A single DeFunctionCallingProvider built from the android context. The AI prompt factory
    // below looks it up with getOrNull.
    single<FunctionCallingProvider> {
        createFunctionCallingProvider(androidContext())
    }

    // The same handler instance is later handed to the ribbon factory, so ribbon clicks and
    // statistics go through one object.
    single {
        createDocsRibbonClickHandler(get(), get(), get(), get())
    }

    // Registered under BaseRibbonFactory, which ComposeToolbarViewModel requests. resources
    // resolves the ResourcesProvider singleton, and navigationSubject resolves the
    // ShowNavigationSubject singleton.
    single<BaseRibbonFactory> {
        createBaseRibbonFactory(
            stackSubject = get(),
            textPropertySubject = get(),
            paragraphPropertySubject = get(),
            tableSubject = get(),
            imagePropertySubject = get(),
            resources = get(),
            usersSubject = get(),
            drawSubject = get(),
            docsRibbonClickHandler = get(),
            navigationSubject = get(),
            statisticsManager = get(),
            aiVisibilitySubject = get(),
            eventComponent = get(),
            onFocusSubject = get()

        )
    }

    // Also resolvable through the base context menu component type
    single {
        // Its ContextMenuSubject<*> argument is the DocsContextMenuSubject registered above, and
        // its ClipboardManager is the singleton below. Both names it is bound under therefore lead
        // to the same clipboard and menu subject.
        createDocsContextMenuEventComponent(get(), get(), get(), get(), get(), get())
    } bind ContextMenuEventComponent::class

    // Constructed directly, with its one argument resolved by the constructor's parameter type.
    // The same manager goes to the context menu component and to DocsViewModel.
    single {
        ClipboardManager(get())
    }

    // Registered with the type SearchSubject<EditorsSearchSettings>. Because of erasure, the
    // toolbar's request for SearchSubject<*> resolves to this same instance.
    single {
        createSearchSubject(get())
    }

    // Takes the concrete DocsPreferenceTool rather than the alias.
    single {
        createDocsStatisticsManager(get())
    }

    // Registered as EditorResources, the declared return type of createEditorResources.
    single {
        createEditorResources()
    }

    // Creates a new DocsViewModel on each injection, but every dependency comes from the
    // container, so two instances share all the singletons above. Named arguments make the order
    // here independent of createDocsViewModel's parameter order. ILicenseManager, FileHelper,
    // ProtectionSubject and the other base types must be defined in the container for this entry
    // to resolve.
    factory {
        createDocsViewModel(
            nativeEventDispatcher = get(),
            stackSubject = get(),
            onFocusSubject = get(),
            keyboardSubject = get(),
            chartSubject = get(),
            styleImagesSubject = get(),
            reviewSubject = get(),
            preferenceTool = get(),
            textPropertySubject = get(),
            paragraphPropertySubject = get(),
            shapeSubject = get(),
            fragmentEventSubject = get(),
            formController = get(),
            documentConverter = get(),
            typeSectionSubject = get(),
            protectionSubject = get(),
            viewModeSubject = get(),
            drawSubject = get(),
            eventComponent = get(),
            textDirectionSubject = get(),
            resourcesProvider = get(),
            clipboardManager = get(),
            licenseManager = get(),
            fileHelper = get(),
            statisticsManager = get(),
            docsParagraphStyleSubject = get()
        )
    }

    // Receives the same ReviewSubject singleton that DocsViewModel uses.
    factory {
        createDocsViewingChangesViewModel(get())
    }

    // Positional arguments: FormController, FragmentEventSubject, ImageUploader and
    // EditorsPreferenceTool. The last is the alias, so it is the DocsPreferenceTool instance.
    factory {
        createFormsViewModel(get(), get(), get(), get())
    }
    // Positional arguments: DocsPreferenceTool, ViewModeSubject, DocumentConverter and
    // AutoSaveManager.
    factory {
        createDocsSettingsViewModel(get(), get(), get(), get())
    }

    factory {
        createDocsFootnoteViewModel()
    }

    // Takes the TypeSectionSubject singleton, then MeasureSubject and EventComponent, in that
    // order.
    factory {
        createDocsLayoutViewModel(get(), get(), get())
    }

    // Gets the shared SignatureStorage.
    factory {
        createSignatureRootViewModel(get())
    }

    // Positional arguments: FormController, SignatureStorage, ImageUploader and
    // EditorsPreferenceTool.
    factory {
        createSignatureListViewModel(get(), get(), get(), get())
    }

    // A parameterised factory, so the caller must pass a SignatureCoordinator, for example
    // get<SignatureCreateViewModel> { parametersOf(coordinator) }. The destructured first
    // parameter becomes coordinator, and Koin throws if it is omitted. The coordinator is not a
    // container definition, so view models share one only when the caller passes the same object
    // to each. The other four arguments are resolved by type around it.
    factory { (coordinator: SignatureCoordinator) ->
        createSignatureCreateViewModel(get(), get(), coordinator, get(), get())
    }

    // Its only dependency is the caller-supplied coordinator.
    factory { (coordinator: SignatureCoordinator) ->
        createSignatureDrawViewModel(coordinator)
    }

    // Takes ResourcesProvider, then the caller's coordinator, then ImageBackgroundRemover.
    factory { (coordinator: SignatureCoordinator) ->
        createSignatureImageViewModel(get(), coordinator, get())
    }

    // Takes the coordinator first, then SystemFontsSubject and FontPathResolver from the
    // container.
    factory { (coordinator: SignatureCoordinator) ->
        createSignatureFontViewModel(coordinator, get(), get())
    }

    // Takes no constructor dependencies from the container.
    factory {
        createDocsTrackChangesViewModel()
    }

    // Takes no constructor dependencies from the container.
    factory {
        createDocsDisplayModeViewModel()
    }

    // createLinkSettingsViewModel declares eventComponent before stackSubject, so the names, not
    // the order, decide where each value goes. docsEventsDispatcher resolves a
    // FragmentEventSubject, which is passed on as fragmentEvents.
    factory {
        createLinkSettingsViewModel(
            stackSubject = get(),
            eventComponent = get(),
            hyperlinkSubject = get(),
            docsEventsDispatcher = get()
        )
    }

    // Takes ImagePropertySubject and the BaseEventComponent alias, so the wrapping view model
    // works with the shared EventComponent.
    factory {
        createTextWrappingViewModel(get(), get())
    }

    // Constructed directly, with no dependencies.
    factory {
        DocsTOCStyleViewModel()
    }

    // Uses the same StyleImagesSubject that DocsViewModel and DocsParagraphStyleViewModel receive.
    factory {
        DocsTOCStructureViewModel(styleImagesSubject = get())
    }

    // Resolves AiService with one parameter. getOrNull yields the FunctionCallingProvider
    // singleton here, or null instead of throwing if no provider is defined, so the AiService
    // definition reads a parameter that may be null. AiSettingsRepository and ResourcesProvider
    // follow positionally.
    factory {
        // The AI service is given the function-calling provider, if one is registered
        createBaseAIPromptViewModel(get { parametersOf(getOrNull<FunctionCallingProvider>()) }, get(), get())
    }

    // Passes androidApplication() plus nine lookups, in createComposeToolbarViewModel's order:
    // DrawSubject, ViewModeSubject, BaseEventComponent, AiSubject, BaseRibbonFactory,
    // FragmentEventSubject, SearchSubject, UsersSubject and AutoSaveManager. Each get() infers its
    // type from the slot it fills, so reordering that function's parameters of distinct types
    // still resolves correctly.
    factory {
        createComposeToolbarViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    // Takes EventComponent and MeasureSubject.
    factory {
        createDocsLineNumbersViewModel(get(), get())
    }
    
    // Takes OnFocusSubject, ParagraphPropertySubject, EventComponent and MeasureSubject.
    factory {
        createParagraphAdvancedSettingsViewModel(get(), get(), get(), get())
        }

    // Takes StyleImagesSubject and the shared DocsParagraphStyleSubject.
    factory {
        createDocsParagraphStyleViewModel(get(), get())
        }
}

/**
 * A thin constructor wrapper whose return type is the type Koin registers.
 */
private fun createDocsPreferenceTool(application: Application): DocsPreferenceTool {
    return DocsPreferenceTool(application)
}

private fun createReviewSubject(): ReviewSubject {
    return ReviewSubject()
}

/**
 * Takes the concrete DocsEventController. The search subject's EditorsSearchSettings argument
 * matches the type declared by createSearchSubject.
 */
private fun createEventComponent(
    eventsController: DocsEventController,
    searchSubject: SearchSubject<EditorsSearchSettings>,
    onFocusSubject: OnFocusSubject
): EventComponent {
    return EventComponent(eventsController, searchSubject, onFocusSubject)
}

private fun createResourcesProvider(application: Application): ResourcesProvider {
    return ResourcesProvider(application)
}

private fun createDocumentConverter(resourcesProvider: ResourcesProvider): DocumentConverter {
    return DocumentConverter(resourcesProvider)
}

private fun createFormController(): FormController {
    return FormController()
}

private fun createTypeSectionSubject(): TypeSectionSubject {
    return TypeSectionSubject()
}

private fun createShowNavigationSubject(): ShowNavigationSubject {
    return ShowNavigationSubject()
}

private fun createTextDirectionSubject(): TextDirectionSubject {
    return TextDirectionSubject()
}

/**
 * Returns the docs implementation typed as the base StackObjectFragmentFactory, which sets the
 * registration type.
 */
private fun createStackObjectFragmentFactory(
    stackSubject: StackSubject,
    textPropertySubject: TextPropertySubject,
    imagePropertySubject: ImagePropertySubject
): StackObjectFragmentFactory {
    return DocsStackObjectFragmentFactory(stackSubject, textPropertySubject, imagePropertySubject)
}

/**
 * Returns the file-backed implementation as SignatureStorage.
 */
private fun createSignatureStorage(application: Application): SignatureStorage {
    return SignatureFileStorage(application)
}

private fun createImageBackgroundRemover(): ImageBackgroundRemover {
    return BaseImageBackgroundRemover()
}

/**
 * Declared to return DocsContextMenuSubject, but the definition above widens it to
 * ContextMenuSubject<*>, so only the base type can be resolved.
 */
private fun createContextMenuSubject(
    context: Context,
    stackSubject: StackSubject,
    viewModeSubject: ViewModeSubject,
    eventComponent: BaseEventComponent,
    onFocusSubject: OnFocusSubject,
): DocsContextMenuSubject {
    return DocsContextMenuSubject(context, stackSubject, viewModeSubject, eventComponent, onFocusSubject)
}

private fun createDocsParagraphStyleSubject(): DocsParagraphStyleSubject {
    return DocsParagraphStyleSubject()
}

/**
 * Maps the module's parameter names onto the quick panel factory's own names: textPropertySubject
 * becomes textPrSubject, and paragraphPropertySubject becomes paragraphPrSubject.
 */
private fun createBaseQuickPanelFactory(
    stackSubject: StackSubject,
    textPropertySubject: TextPropertySubject,
    paragraphPropertySubject: ParagraphPropertySubject,
    imagePropertySubject: ImagePropertySubject,
    eventComponent: EventComponent,
    fragmentEventSubject: FragmentEventSubject,
    drawSubject: DrawSubject,
    onFocusSubject: OnFocusSubject,
    keyboardSubject: KeyboardSubject
): BaseQuickPanelFactory<EventComponent> {
    return DocsQuickPanelFactory(
        stackSubject = stackSubject,
        textPrSubject = textPropertySubject,
        paragraphPrSubject = paragraphPropertySubject,
        imagePropertySubject = imagePropertySubject,
        eventComponent = eventComponent,
        fragmentEventSubject = fragmentEventSubject,
        drawSubject = drawSubject,
        onFocusSubject = onFocusSubject,
        keyboardSubject = keyboardSubject,
    )
}

private fun createFunctionCallingProvider(context: Context): FunctionCallingProvider {
    return DeFunctionCallingProvider(context)
}

/**
 * In this expression body, resources becomes resourcesProvider, navigationSubject becomes
 * showNavigationSubject and docsRibbonClickHandler becomes ribbonClickHandler.
 */
private fun createBaseRibbonFactory(
    stackSubject: StackSubject,
    textPropertySubject: TextPropertySubject,
    paragraphPropertySubject: ParagraphPropertySubject,
    tableSubject: TableSubject,
    imagePropertySubject: ImagePropertySubject,
    resources: ResourcesProvider,
    usersSubject: UsersSubject,
    drawSubject: DrawSubject,
    docsRibbonClickHandler: DocsRibbonClickHandler,
    navigationSubject: ShowNavigationSubject,
    statisticsManager: DocsStatisticsManager,
    aiVisibilitySubject: AiVisibilitySubject,
    eventComponent: EventComponent,
    onFocusSubject: OnFocusSubject,
): BaseRibbonFactory = DocsRibbonFactory(
    stackSubject = stackSubject,
    textPrSubject = textPropertySubject,
    paragraphPrSubject = paragraphPropertySubject,
    tableSubject = tableSubject,
    imagePropertySubject = imagePropertySubject,
    usersSubject = usersSubject,
    drawSubject = drawSubject,
    ribbonClickHandler = docsRibbonClickHandler,
    resourcesProvider = resources,
    showNavigationSubject = navigationSubject,
    docsStatisticsManager = statisticsManager,
    aiVisibilitySubject = aiVisibilitySubject,
    eventComponent = eventComponent,
    onFocusSubject = onFocusSubject,
)

/**
 * The preference tool passed here is the DocsPreferenceTool instance reached through the
 * EditorsPreferenceTool alias.
 */
private fun createSearchSubject(preferenceTool: EditorsPreferenceTool): SearchSubject<EditorsSearchSettings> {
    return SearchSubject(preferenceTool)
}

/**
 * Uses the concrete preference type, so it cannot be satisfied by any other EditorsPreferenceTool.
 */
private fun createDocsStatisticsManager(preferenceTool: DocsPreferenceTool): DocsStatisticsManager {
    return DocsStatisticsManager(preferenceTool)
}

private fun createDocsRibbonClickHandler(
    drawSubject: DrawSubject,
    fragmentEventSubject: FragmentEventSubject,
    eventComponent: EventComponent,
    statisticsManager: DocsStatisticsManager
): DocsRibbonClickHandler {
    return DocsRibbonClickHandler(drawSubject, fragmentEventSubject, eventComponent, statisticsManager)
}

/**
 * This parameter order fixes the types of the six positional get() calls at its definition:
 * FragmentEventSubject, ContextMenuSubject<*>, BaseEventComponent, ClipboardManager,
 * HyperlinkSubject and KeyboardSubject.
 */
private fun createDocsContextMenuEventComponent(
    fragmentEventSubject: FragmentEventSubject,
    contextMenuSubject: ContextMenuSubject<*>,
    eventComponent: BaseEventComponent,
    clipboardManager: ClipboardManager,
    hyperlinkSubject: HyperlinkSubject,
    keyboardSubject: KeyboardSubject
): DocsContextMenuEventComponent {
    return DocsContextMenuEventComponent(
        fragmentEventSubject,
        contextMenuSubject,
        eventComponent,
        clipboardManager,
        hyperlinkSubject,
        keyboardSubject
    )
}

/**
 * An expression body returning DocsEventResources' counterpart, DocsEditorResources, typed as
 * EditorResources.
 */
private fun createEditorResources(): EditorResources = DocsEditorResources()

/**
 * Gathers twenty-six dependencies only to forward them by name. preferenceTool becomes
 * docsPreferenceTool, fragmentEventSubject becomes fragmentEvents, statisticsManager becomes
 * docsStatisticsManager, and docsParagraphStyleSubject becomes paragraphStyleSubject.
 */
private fun createDocsViewModel(
    nativeEventDispatcher: NativeEventDispatcher,
    stackSubject: StackSubject,
    onFocusSubject: OnFocusSubject,
    keyboardSubject: KeyboardSubject,
    chartSubject: ChartSubject,
    styleImagesSubject: StyleImagesSubject,
    documentConverter: DocumentConverter,
    viewModeSubject: ViewModeSubject,
    drawSubject: DrawSubject,
    shapeSubject: ShapeSubject,
    fragmentEventSubject: FragmentEventSubject,
    clipboardManager: ClipboardManager,
    licenseManager: ILicenseManager,
    fileHelper: FileHelper,
    statisticsManager: DocsStatisticsManager,
    eventComponent: EventComponent,
    resourcesProvider: ResourcesProvider,
    reviewSubject: ReviewSubject,
    preferenceTool: DocsPreferenceTool,
    textPropertySubject: TextPropertySubject,
    paragraphPropertySubject: ParagraphPropertySubject,
    formController: FormController,
    typeSectionSubject: TypeSectionSubject,
    protectionSubject: ProtectionSubject,
    textDirectionSubject: TextDirectionSubject,
    docsParagraphStyleSubject: DocsParagraphStyleSubject
): DocsViewModel {
    return DocsViewModel(
        nativeEventDispatcher = nativeEventDispatcher,
        stackSubject = stackSubject,
        onFocusSubject = onFocusSubject,
        keyboardSubject = keyboardSubject,
        chartSubject = chartSubject,
        styleImagesSubject = styleImagesSubject,
        documentConverter = documentConverter,
        viewModeSubject = viewModeSubject,
        drawSubject = drawSubject,
        shapeSubject = shapeSubject,
        fragmentEvents = fragmentEventSubject,
        clipboardManager = clipboardManager,
        licenseManager = licenseManager,
        fileHelper = fileHelper,
        docsStatisticsManager = statisticsManager,
        eventComponent = eventComponent,
        resourcesProvider = resourcesProvider,
        reviewSubject = reviewSubject,
        docsPreferenceTool = preferenceTool,
        formController = formController,
        textPropertySubject = textPropertySubject,
        paragraphPropertySubject = paragraphPropertySubject,
        typeSectionSubject = typeSectionSubject,
        protectionSubject = protectionSubject,
        textDirectionSubject = textDirectionSubject,
        paragraphStyleSubject = docsParagraphStyleSubject
    )
}

private fun createDocsViewingChangesViewModel(reviewSubject: ReviewSubject): DocsViewingChangesViewModel {
    return DocsViewingChangesViewModel(reviewSubject)
}

/**
 * Takes EditorsPreferenceTool, so FormsViewModel sees only the base preference interface of the
 * shared tool.
 */
private fun createFormsViewModel(
    formController: FormController,
    fragmentEventSubject: FragmentEventSubject,
    imageUploader: ImageUploader,
    preferenceTool: EditorsPreferenceTool
): FormsViewModel {
    return FormsViewModel(formController, fragmentEventSubject, imageUploader, preferenceTool)
}

/**
 * Takes the concrete DocsPreferenceTool, unlike FormsViewModel, which takes the base type.
 */
private fun createDocsSettingsViewModel(
    preferenceTool: DocsPreferenceTool,
    viewModeSubject: ViewModeSubject,
    converter: DocumentConverter,
    autoSaveManager: AutoSaveManager,
): DocsSettingsViewModel {
    return DocsSettingsViewModel(preferenceTool, viewModeSubject, converter, autoSaveManager)
}

private fun createDocsEventController(): DocsEventController {
    return DocsEventController()
}

private fun createDocsFootnoteViewModel(): DocsFootnoteViewModel {
    return DocsFootnoteViewModel()
}

private fun createDocsLayoutViewModel(
    typeSectionSubject: TypeSectionSubject,
    measureSubject: MeasureSubject,
    eventComponent: EventComponent
): DocsLayoutViewModel {
    return DocsLayoutViewModel(
        typeSectionSubject = typeSectionSubject,
        measureSubject = measureSubject,
        eventComponent = eventComponent
    )
}

private fun createSignatureRootViewModel(signatureStorage: SignatureStorage): SignatureRootViewModel {
    return SignatureRootViewModel(signatureStorage)
}

private fun createSignatureListViewModel(
    formController: FormController,
    signatureStorage: SignatureStorage,
    imageUploader: ImageUploader,
    preferenceTool: EditorsPreferenceTool
): SignatureListViewModel {
    return SignatureListViewModel(formController, signatureStorage, imageUploader, preferenceTool)
}

/**
 * The coordinator is third, so the parameterised factory places it by position between the
 * container lookups.
 */
private fun createSignatureCreateViewModel(
    formController: FormController,
    signatureStorage: SignatureStorage,
    coordinator: SignatureCoordinator,
    imageUploader: ImageUploader,
    preferenceTool: EditorsPreferenceTool
): SignatureCreateViewModel {
    return SignatureCreateViewModel(formController, signatureStorage, coordinator, imageUploader, preferenceTool)
}

private fun createSignatureDrawViewModel(coordinator: SignatureCoordinator): SignatureDrawViewModel {
    return SignatureDrawViewModel(coordinator)
}

private fun createSignatureImageViewModel(
    resourcesProvider: ResourcesProvider,
    coordinator: SignatureCoordinator,
    imageBackgroundRemover: ImageBackgroundRemover
): SignatureImageViewModel {
    return SignatureImageViewModel(resourcesProvider, coordinator, imageBackgroundRemover)
}

/**
 * The coordinator comes first, matching the factory call that passes it before the two lookups.
 */
private fun createSignatureFontViewModel(
    coordinator: SignatureCoordinator,
    systemFontsSubject: SystemFontsSubject,
    fontPathResolver: FontPathResolver
): SignatureFontViewModel {
    return SignatureFontViewModel(coordinator, systemFontsSubject, fontPathResolver)
}

private fun createDocsTrackChangesViewModel(): DocsTrackChangesViewModel {
    return DocsTrackChangesViewModel()
}

private fun createDocsDisplayModeViewModel(): DocsDisplayModeViewModel {
    return DocsDisplayModeViewModel()
}

/**
 * The parameter order differs from the order of the constructor's named arguments; only the names
 * link the two.
 */
private fun createLinkSettingsViewModel(
    eventComponent: EventComponent,
    stackSubject: StackSubject,
    hyperlinkSubject: HyperlinkSubject,
    docsEventsDispatcher: FragmentEventSubject
): LinkSettingsViewModel {
    return LinkSettingsViewModel(
        stackSubject = stackSubject,
        eventComponent = eventComponent,
        hyperlinkSubject = hyperlinkSubject,
        fragmentEvents = docsEventsDispatcher
    )
}

private fun createTextWrappingViewModel(
    imagePropertySubject: ImagePropertySubject,
    eventComponent: BaseEventComponent
): TextWrappingViewModel {
    return TextWrappingViewModel(
        imagePropertySubject = imagePropertySubject,
        eventComponent = eventComponent
    )
}

/**
 * Returns DeAiPromptViewModel typed as BaseAIPromptViewModel, so the AI prompt factory is
 * registered under the base type.
 */
private fun createBaseAIPromptViewModel(
    aiService: AiService,
    aiSettingsRepository: AiSettingsRepository,
    resourcesProvider: ResourcesProvider
): BaseAIPromptViewModel {
    return DeAiPromptViewModel(
        aiService = aiService,
        aiSettingsRepository = aiSettingsRepository,
        resourcesProvider = resourcesProvider
    )
}

/**
 * EditorType.Docs is fixed here rather than injected, so this function always builds the toolbar
 * view model for the document editor.
 */
private fun createComposeToolbarViewModel(
    application: Application,
    drawSubject: DrawSubject,
    viewModeSubject: ViewModeSubject,
    eventComponent: BaseEventComponent,
    aiSubject: AiSubject,
    baseRibbonFactory: BaseRibbonFactory,
    fragmentEventSubject: FragmentEventSubject,
    searchSubject: SearchSubject<*>,
    usersSubject: UsersSubject,
    autoSaveManager: AutoSaveManager,
): ComposeToolbarViewModel {
    return ComposeToolbarViewModel(
        application = application,
        drawSubject = drawSubject,
        viewModeSubject = viewModeSubject,
        eventComponent = eventComponent,
        editorType = EditorType.Docs,
        aiSubject = aiSubject,
        ribbonFactory = baseRibbonFactory,
        fragmentEventSubject = fragmentEventSubject,
        searchSubject = searchSubject,
        usersSubject = usersSubject,
        autoSaveManager = autoSaveManager
    )
}

/**
 * Forwards EventComponent and MeasureSubject by name.
 */
private fun createDocsLineNumbersViewModel(
    eventComponent: EventComponent,
    measureSubject: MeasureSubject
): DocsLineNumbersViewModel {
    return DocsLineNumbersViewModel(
        eventComponent = eventComponent,
        measureSubject = measureSubject
    )
}

/**
 * Forwards its four dependencies by name, in the same order as the constructor.
 */
private fun createParagraphAdvancedSettingsViewModel(
    onFocusSubject: OnFocusSubject,
    paragraphPropertySubject: ParagraphPropertySubject,
    eventComponent: EventComponent,
    measureSubject: MeasureSubject
): ParagraphAdvancedSettingsViewModel {
    return ParagraphAdvancedSettingsViewModel(
        onFocusSubject = onFocusSubject,
        paragraphPropertySubject = paragraphPropertySubject,
        eventComponent = eventComponent,
        measureSubject = measureSubject
    )
}

/**
 * The shared DocsParagraphStyleSubject is passed on as paragraphStyleSubject.
 */
private fun createDocsParagraphStyleViewModel(
    styleImagesSubject: StyleImagesSubject,
    docsParagraphStyleSubject: DocsParagraphStyleSubject
): DocsParagraphStyleViewModel {
    return DocsParagraphStyleViewModel(
        styleImagesSubject = styleImagesSubject,
        paragraphStyleSubject = docsParagraphStyleSubject
    )
}
