/*
 * Koin dependency module that wires the slide editor: it registers shared single instances of the
 * slide subjects, preference tool, event components, converters and UI factories, then the view
 * models that take them in. Each get() is resolved by the requested type when a definition is
 * first created. That is why the order of declarations inside the block does not matter. Because
 * the singles are shared, every view model and factory that asks for a subject receives the same
 * instance.
 */
package app.weldetix

import app.files.ResourcesProvider
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.managers.tools.ContextMenuEventComponent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.ui.BaseQuickPanelFactory
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.StackObjectFragmentFactory
import lib.editors.gbase.managers.ui.toolbar.ComposeToolbarViewModel
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.mvp.models.EditorsSearchSettings
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.TextDirectionSubject
import lib.editors.gslides.di.EventComponent
import lib.editors.gslides.managers.DrawableIconResolver
import lib.editors.gslides.managers.ObjectQuickPanelFactory
import lib.editors.gslides.managers.RibbonGraphicClickHandler
import lib.editors.gslides.managers.SlideEditorFragmentFactory
import lib.editors.gslides.managers.SlidesRibbonFactory
import lib.editors.gslides.managers.SlidesToolbarViewModel
import lib.editors.gslides.managers.tools.HyperlinkContextMenuComponent
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.mvvm.HyperlinkViewModel
import lib.editors.gslides.mvvm.SettingsViewModel
import lib.editors.gslides.mvvm.SlideShowViewModel
import lib.editors.gslides.mvvm.SlideTimingViewModel
import lib.editors.gslides.mvvm.SlidesPresentationSettingsViewModel
import lib.editors.gslides.mvvm.base.SlidesViewModel
import lib.editors.gslides.rx.StyleLayoutsSubject
import lib.editors.gslides.rx.PresentationSizeSubject
import lib.editors.gslides.rx.SlidesCountSubject
import lib.editors.gslides.rx.SlideSubject
import lib.editors.gslides.rx.SlideThemeSubject
import lib.editors.gslides.rx.SlidesContextMenuSubject
import lib.editors.gslides.rx.SlidesSubject
import lib.editors.slides.events.SlideEventController
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Single definitions are created lazily, on first request rather than when the module loads.
 */
internal val slideModule = module {
    single { SlidesSubject() }
    single { SlideSubject() }
    single { SlideThemeSubject() }
    single { SlidesCountSubject() }
    single { StyleLayoutsSubject() }
    // androidApplication() only works when Koin was started with an Android context, and fails at
    // first resolution otherwise.
    single { SlidePreferenceTool(androidApplication()) }
    // Re-exposes the already created SlidePreferenceTool under its EditorsPreferenceTool type, so
    // both lookups share one object instead of building two.
    single { get<SlidePreferenceTool>() as EditorsPreferenceTool }
    single { SlideEventController() }
    // Its four arguments are resolved by parameter type from the graph.
    single { SlideEventComponent(get(), get(), get(), get()) }
    // The older component, still asked for by the transition option screen and others.
    single { EventComponent(get(), get()) }
    // Same pattern as the preference tool: one SlideEventComponent instance also serves requests
    // for BaseEventComponent.
    single { get<SlideEventComponent>() as BaseEventComponent }
    single { ResourcesProvider(androidApplication()) }
    single { DocumentConverter(get()) }
    single { PresentationSizeSubject() }
    single { TextDirectionSubject() }
    // The explicit type parameter registers this only as StackObjectFragmentFactory, so asking for
    // SlideEditorFragmentFactory directly will not resolve.
    single<StackObjectFragmentFactory> { SlideEditorFragmentFactory(get(), get(), get()) }
    // Koin keys definitions by class and ignores type arguments, so this is the one binding for
    // BaseQuickPanelFactory whatever its generic type.
    single<BaseQuickPanelFactory<*>> { ObjectQuickPanelFactory(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { RibbonGraphicClickHandler(get(), get(), get()) }
    single<BaseRibbonFactory> { SlidesRibbonFactory(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Type arguments are ignored here too, so any other SearchSubject definition in the same graph
    // would collide with this one.
    single { SearchSubject<EditorsSearchSettings>(get()) }
    single<ContextMenuSubject<*>> { SlidesContextMenuSubject(get(), get(), get(), get()) }
    single { ClipboardManager(get()) }
    // bind adds ContextMenuEventComponent as a second lookup type for this same single instance.
    single { HyperlinkContextMenuComponent(get(), get(), get(), get(), get(), get()) } bind ContextMenuEventComponent::class
    // Registered only as EditorResources, so code must request that type.
    single { DrawableIconResolver() as EditorResources }
    // viewModel definitions give a new instance per ViewModelStoreOwner, unlike the shared singles
    // above. Arguments come from the whole Koin graph, and any type with no definition fails when
    // the view model is created.
    viewModel {
        SlidesViewModel(
            nativeEventDispatcher = get(),
            stackSubject = get(),
            onFocusSubject = get(),
            keyboardSubject = get(),
            chartSubject = get(),
            styleImagesSubject = get(),
            slidePreferenceTool = get(),
            slideSubject = get(),
            slideThemeSubject = get(),
            slidePreviewSubject = get(),
            slideCountSubject = get(),
            styleLayoutsSubject = get(),
            textPropertySubject = get(),
            fragmentEvents = get(),
            shapeSubject = get(),
            paragraphPropertySubject = get(),
            documentConverter = get(),
            viewModeSubject = get(),
            drawSubject = get(),
            eventComponent = get(),
            presentationSizeSubject = get(),
            textDirectionSubject = get(),
            resourcesProvider = get(),
            clipboardManager = get(),
            licenseManager = get(),
            fileHelper = get()
        )
    }
    viewModel { SlideTimingViewModel(get(), get()) }
    viewModel { SettingsViewModel(get(), get(), get(), get()) }
    viewModel { HyperlinkViewModel(get(), get(), get(), get()) }
    // bind ComposeToolbarViewModel lets shared toolbar code obtain this view model through its
    // base type.
    viewModel {
        SlidesToolbarViewModel(
            application = androidApplication(),
            drawSubject = get(),
            viewModeSubject = get(),
            eventComponent = get(),
            aiSubject = get(),
            ribbonFactory = get(),
            fragmentEventSubject = get(),
            searchSubject = get(),
            usersSubject = get(),
            autoSaveManager = get(),
            slideCountSubject = get()
        )
    } bind ComposeToolbarViewModel::class
    viewModel { SlideShowViewModel(get()) }
    viewModel {
        SlidesPresentationSettingsViewModel(
            preferencesTool = get(),
            stylePreferences = get(),
            slidesCountSubject = get(),
            presentationSizeSubject = get(),
        )
    }
}
