/*
 * Declares three Koin modules. baseModule holds the Rx subjects as singletons shared by every
 * screen, plus the view models of the common screens; toolsModule holds the services built over
 * the platform, network and core; previewModule holds an icon lookup for previews. Each get() is
 * resolved by the expected parameter type from whatever modules are loaded, at the moment the
 * instance is first made, so a missing definition fails only then.
 */
package lib.editors.gbase.di

import android.content.Context
import android.view.textservice.TextServicesManager
import app.documents.sharing.MessengerClient
import app.files.FileHelper
import app.util.ImageCapture
import lib.editors.gbase.ai.repository.AiSettingsRepository
import lib.editors.gbase.ai.service.AiService
import lib.editors.gbase.ai.viewmodel.AiViewModel
import lib.editors.gbase.managers.network.ImageUploader
import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.FontPathResolver
import lib.editors.gbase.managers.tools.LanguageTools
import lib.editors.gbase.managers.tools.ILicenseManager
import lib.editors.gbase.managers.tools.LicenseManager
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gbase.managers.tools.UploadImageTool
import lib.editors.gbase.mvvm.AddCommentViewModel
import lib.editors.gbase.mvvm.ChartStyleViewModel
import lib.editors.gbase.mvvm.CollaborationViewModel
import lib.editors.gbase.mvvm.ColorSchemesViewModel
import lib.editors.gbase.mvvm.CommentsViewModel
import lib.editors.gbase.mvvm.EditorsImageViewModel
import lib.editors.gbase.mvvm.FontViewModel
import lib.editors.gbase.mvvm.SearchSettingsViewModel
import lib.editors.gbase.mvvm.ShapeBorderTypeViewModel
import lib.editors.gbase.mvvm.TableBorderViewModel
import lib.editors.gbase.mvvm.TableStyleOptionViewModel
import lib.editors.gbase.mvvm.ScanDocumentViewModel
import lib.editors.gbase.managers.tools.OCRScriptBuilder
import lib.editors.gbase.mvvm.TableOptionsViewModel
import lib.editors.gbase.mvvm.TablePropertyViewModel
import lib.editors.gbase.mvvm.TableWrapViewModel
import lib.editors.gbase.mvvm.TextAdditionalViewModel
import lib.editors.gbase.mvvm.UsersViewModel
import lib.editors.gbase.mvvm.ProtectionViewModel
import lib.editors.gbase.mvvm.chart.ChartHorizontalAxisViewModel
import lib.editors.gbase.mvvm.chart.ChartLayoutViewModel
import lib.editors.gbase.mvvm.chart.ChartVerticalAxisViewModel
import lib.editors.gbase.rx.AiOnboardingSubject
import lib.editors.gbase.rx.AiSubject
import lib.editors.gbase.rx.AiVisibilitySubject
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.ColorPaletteSubject
import lib.editors.gbase.rx.CommentsSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.MeasureSubject
import lib.editors.gbase.rx.MessageSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.ProtectionSubject
import lib.editors.gbase.rx.RibbonFragmentSubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StatisticInfoSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.SystemFontsSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.fragments.common.fragments.DocLanguageViewModel
import lib.editors.gbase.utils.NativeEventDispatcher
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Shared editor state and the view models of the common screens. Loaded after an editor's own
 * module, so nothing an editor registers itself is declared here (a later module overrides).
 */
val baseModule = module {
    // single keeps one lazily made instance per Koin container, so every injector of a subject
    // sees the same stream of events.
    single { StackSubject() }
    single { OnFocusSubject() }
    single { KeyboardSubject() }
    single { ChartSubject() }
    single { ShapeSubject() }
    single { StyleImagesSubject() }
    single { TextPropertySubject() }
    single { ParagraphPropertySubject() }
    single { ImagePropertySubject() }
    single { TableSubject() }
    single { FragmentEventSubject() }
    single { RibbonFragmentSubject() }
    single { ProtectionSubject() }
    // This subject and the two below that call get() each take one dependency, resolved by type
    // when the subject is first requested.
    single { ViewModeSubject(get()) }
    single { DrawSubject() }
    single { UsersSubject() }
    single { HyperlinkSubject() }
    single { MeasureSubject() }
    single { SystemFontsSubject() }
    single { ColorPaletteSubject() }
    single { StatisticInfoSubject() }
    single { MessageSubject() }
    single { CommentsSubject(get()) }
    single { AiSubject() }
    single { AiOnboardingSubject() }
    single { AiVisibilitySubject(get()) }

    // Parameters are read by position, so callers pass parametersOf(sheetId, commentId), though
    // the constructor takes commentId before sheetId: parametersOf("s1", "c1") yields
    // CommentsViewModel(…, "c1", "s1").
    viewModel { (sheetId: String?, commentId: String?) -> CommentsViewModel(get(), get(), commentId, sheetId) }
    // getOrNull takes the first given parameter of the needed type, or null when none is passed,
    // so this view model can be requested without parameters.
    viewModel { params -> AddCommentViewModel(get(), params.getOrNull(), get()) }
    viewModel { params -> UsersViewModel(params.getOrNull(), get(), get()) }
    viewModel { CollaborationViewModel(get(), get(), get(), get()) }
    viewModel { ColorSchemesViewModel(get()) }
    // isEncrypt has no default and must be passed as the first parameter.
    viewModel { (isEncrypt: Boolean) -> ProtectionViewModel(get(), get(), isEncrypt) }
    viewModel { FontViewModel(get(), get()) }
    viewModel { EditorsImageViewModel(get(), get()) }
    viewModel { SearchSettingsViewModel(get(), get(), get()) }
    viewModel { ShapeBorderTypeViewModel(get(), get()) }
    viewModel { TableBorderViewModel(get()) }
    viewModel { TableOptionsViewModel(get()) }
    viewModel { TablePropertyViewModel() }
    viewModel { TableWrapViewModel(get()) }
    viewModel { TableStyleOptionViewModel(get()) }
    viewModel { ScanDocumentViewModel(get()) }
    viewModel { TextAdditionalViewModel(get(), get(), get()) }
    viewModel { ChartStyleViewModel(get(), get(), get()) }
    viewModel { ChartLayoutViewModel(get(), get()) }
    viewModel { ChartHorizontalAxisViewModel(get(), get()) }
    viewModel { ChartVerticalAxisViewModel(get(), get()) }
    // LanguageTools is built here for this view model rather than resolved from Koin.
    viewModel { DocLanguageViewModel(LanguageTools(androidContext())) }
    viewModel { AiViewModel(get(), get(), get()) }
}

/**
 * Services over the platform, the network and the core that every editor uses.
 */
val toolsModule = module {
    // Eleven dependencies, all resolved by type when the dispatcher is first requested.
    single { NativeEventDispatcher(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { StylePreferences(androidContext()) }
    // factory gives each injection a new ImageCapture, so captures share no state.
    factory { ImageCapture(androidContext()) }
    single { AutoSaveManager(get(), get()) }
    single { OnboardingTooltipEventComponent() }
    // bind lets the same LicenseManager instance be injected as ILicenseManager too.
    single { LicenseManager(androidContext()) } bind ILicenseManager::class
    single { FileHelper(androidContext()) }
    single { ImageUploader(get()) }
    single { UploadImageTool(get(), get(), get()) }
    single { ClipboardManager(androidContext()) }
    single { MessengerClient(androidContext()) }
    single { FontPathResolver(androidContext()) }
    single { OCRScriptBuilder() }
    // The platform's TextServicesManager is made injectable like any other singleton.
    single { androidContext().getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE) as TextServicesManager }
    single { AiSettingsRepository(androidContext()) }
    // Each request gets a new AiService; its third argument is an optional parameter, null when
    // none is passed.
    factory { params -> AiService(get(), get(), params.getOrNull()) }
}

/**
 * For Compose previews, which run without an editor module: icons looked up by name in the
 * editors' drawables.
 */
val previewModule = module {
    // The anonymous object is registered under the EditorResources type, which is the type callers
    // ask for.
    single<EditorResources> {
        object : EditorResources {
            /**
             * Reads the static drawable field with that name by reflection; an unknown name throws
             * inside runCatching and gives 0, so getIcon("nope") returns 0.
             */
            override fun getIcon(name: String): Int =
                runCatching { lib.editors.gbase.R.drawable::class.java.getField(name).getInt(null) }.getOrDefault(0)
        }
    }
}
