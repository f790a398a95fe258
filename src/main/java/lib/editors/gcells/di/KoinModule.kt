/*
 * Declares the Koin dependency graph for the spreadsheet editor. Subjects, tools, UI factories and
 * event components are registered as singletons, while presenters, view models and the formula and
 * region tools are registered as factories. Once the module is loaded, each request for a
 * singleton type returns the same instance, so every requester of a subject shares its state. Each
 * factory type yields a fresh object per request.
 */
package lib.editors.gcells.di

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import lib.editors.cells.events.CellsEventController
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.ui.BaseQuickPanelFactory
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.StackObjectFragmentFactory
import lib.editors.gbase.managers.ui.toolbar.BaseToolbarFactory
import lib.editors.gcells.managers.tools.CellsPreferenceTool
import lib.editors.gcells.managers.tools.FormulaController
import lib.editors.gcells.managers.tools.FormulaTools
import lib.editors.gcells.managers.tools.RegionTools
import lib.editors.gcells.managers.ui.CellsQuickPanelFactory
import lib.editors.gcells.managers.ui.CellsRibbonClickHandler
import lib.editors.gcells.mvp.presenters.cells.CellsPresenter
import lib.editors.gcells.mvp.presenters.cells.editor.CellsBorderStylePresenter
import lib.editors.gcells.mvp.presenters.cells.editor.CellsFormulasPresenter
import lib.editors.gcells.mvp.presenters.cells.editor.CellsFormulasSearchPresenter
import lib.editors.gcells.mvp.presenters.cells.editor.CellsSettingsFilterPresenter
import lib.editors.gcells.mvvm.CellsFormatViewModel
import lib.editors.gcells.mvvm.CellsSearchSettingsViewModel
import lib.editors.gcells.mvvm.CellsSettingsViewModel
import lib.editors.gcells.mvvm.LinkSettingsViewModel
import lib.editors.gcells.rx.BorderStyleSubject
import lib.editors.gcells.rx.CellInfoSubject
import lib.editors.gcells.rx.CellsAddressSubject
import lib.editors.gcells.rx.CellsSheetsSubject
import lib.editors.gcells.rx.FilterOptionsSubject
import lib.editors.gcells.rx.FormulaGroupSubject
import lib.editors.gcells.viewmodels.CellsClearViewModel
import lib.editors.gcells.viewmodels.SettingsRegionViewModel
import app.files.ResourcesProvider

/**
 * Each single definition is created on first request and then reused for as long as the Koin
 * container lives.
 */
val cellsPresentersModule = module {

    // All holders of these subjects share one instance, so whatever state a subject keeps is seen
    // by every object that injected it.
    single { BorderStyleSubject() }

    // Выбранная ячейка
    single { CellInfoSubject() }

    // Текущие активные ячейки
    single { CellsAddressSubject() }

    // Текущие листы
    single { CellsSheetsSubject() }

    // Текущие стили фильтрации
    single { FilterOptionsSubject() }

    // Текущие группы функций
    single { FormulaGroupSubject() }

    // ================================================
    // Внутренний код Cells
    // ================================================

    // Настройки
    single { CellsPreferenceTool(get()) }

    // Общие настройки
    single { EditorsPreferenceTool() }

    single { StackObjectFragmentFactory() }

    single { CellsEventController() }

    single { EventComponent() }

    single { BaseEventComponent() }

    single { ResourcesProvider() }

    single { DocumentConverter() }

    // Контроллер функции
    single { FormulaController() }

    // singleOf with a constructor reference resolves each constructor parameter through get(), so
    // every parameter type of CellsQuickPanelFactory must be registered when it is first
    // requested.
    singleOf(::CellsQuickPanelFactory)

    // Общая панель
    single { BaseQuickPanelFactory() }

    // As with the quick panel factory, each constructor parameter of CellsRibbonClickHandler is
    // supplied by the container.
    singleOf(::CellsRibbonClickHandler)

    // Общее ленточное меню
    single { BaseRibbonFactory() }

    single { BaseToolbarFactory() }

    // factory builds a new FormulaTools on every get or inject call, so callers never share an
    // instance through the container.
    factory { FormulaTools() }

    factory { RegionTools() }

    // The presenters and view models below are factories too, so each request gets its own object
    // rather than a shared one.
    factory { CellsPresenter() }

    // Выбор стилей границ
    factory { CellsBorderStylePresenter() }

    factory { CellsFormulasPresenter() }

    // Поиск формул
    factory { CellsFormulasSearchPresenter() }

    // Настройка фильтрации
    factory { CellsSettingsFilterPresenter() }

    // Окно очистки
    factory { CellsClearViewModel() }

    factory { CellsSettingsViewModel() }

    // Гиперссылка
    factory { LinkSettingsViewModel() }

    factory { SettingsRegionViewModel() }

    factory { CellsSearchSettingsViewModel() }

    // Форматирование ячейки
    factory { CellsFormatViewModel() }
}
