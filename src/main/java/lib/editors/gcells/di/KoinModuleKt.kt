/*
 * Registers the spreadsheet editor's dependencies with Koin as one module value. Most entries are
 * singletons, built lazily on first request and then shared, so the quick panel, ribbon and
 * toolbar factories receive the same subject and event instances. FormulaTools and RegionTools are
 * factories and are created anew on each request. Types requested here but not defined in this
 * module must come from another loaded module, or resolution fails on first request.
 */
package lib.editors.gcells.di

import lib.editors.cells.events.CellsEventController
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.ui.BaseQuickPanelFactory
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.toolbar.BaseToolbarFactory
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gcells.managers.tools.FormulaController
import lib.editors.gcells.managers.tools.FormulaTools
import lib.editors.gcells.managers.tools.RegionTools
import lib.editors.gcells.managers.ui.CellsQuickPanelFactory
import lib.editors.gcells.managers.ui.CellsRibbonClickHandler
import lib.editors.gcells.managers.ui.CellsRibbonFactory
import lib.editors.gcells.managers.ui.CellsToolbarFactory
import lib.editors.gcells.rx.BorderStyleSubject
import lib.editors.gcells.rx.CellInfoSubject
import app.files.ResourcesProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val cellsKoinModule =
    module {

        single<BorderStyleSubject> { BorderStyleSubject() }
        single<CellInfoSubject> { CellInfoSubject() }
        single<CellsEventController> { CellsEventController() }

        single<EventComponent> { EventComponent(get()) }
        // Aliases the base type to the EventComponent singleton instead of building a second one,
        // so callers asking for either type share one event component.
        single<BaseEventComponent> { get<EventComponent>() }
        // androidApplication() needs the Android context to have been set when Koin was started;
        // without it, creating this provider throws.
        single<ResourcesProvider> { ResourcesProvider(androidApplication()) }
        single<DocumentConverter> { DocumentConverter(get()) }
        single<FormulaController> { FormulaController(androidApplication(), get(), get()) }

        // Koin keys definitions by class, so a request for BaseQuickPanelFactory finds this entry
        // whatever type argument the caller gives.
        single<BaseQuickPanelFactory<EventComponent>> {
            CellsQuickPanelFactory(
                get<StackSubject>(),
                get<CellInfoSubject>(),
                get<ImagePropertySubject>(),
                get<EventComponent>(),
                get<FragmentEventSubject>(),
                get<DrawSubject>(),
            )
        }
        single<BaseRibbonFactory> {
            // Dependencies are resolved in this order before the factory is built
            val cellsInfoSubject: CellInfoSubject = get()
            val stackSubject: StackSubject = get()
            val imageManagerSubject: ImagePropertySubject = get()
            val resourcesProvide: ResourcesProvider = get()
            val usersSubject: UsersSubject = get()
            val drawSubject: DrawSubject = get()
            val ribbonClickHandler: CellsRibbonClickHandler = get()
            CellsRibbonFactory(
                stackSubject,
                cellsInfoSubject,
                imageManagerSubject,
                usersSubject,
                ribbonClickHandler,
                drawSubject,
                resourcesProvide,
            )
        }
        single<BaseToolbarFactory> {
            CellsToolbarFactory(
                get<DocumentConverter>(),
                get<BaseRibbonFactory>(),
                get<ViewModeSubject>(),
                get<FragmentEventSubject>(),
                get<BaseEventComponent>(),
                get<DrawSubject>(),
                get<SearchSubject>(),
            )
        }

        // The argument is resolved from the FormulaTools constructor's parameter type, like the
        // other untyped get() calls in this module.
        factory<FormulaTools> { FormulaTools(get()) }
        factory<RegionTools> { RegionTools(androidApplication()) }
    }
