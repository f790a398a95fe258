/*
 * Assembles a CellsPresenter from twenty-six dependencies: the Android Application registered with
 * Koin, plus twenty-five objects resolved from the Koin scope by their declared types. Each
 * dependency is first pulled into a typed local and then passed positionally to the constructor.
 * The locals are resolved in one order and handed over in another. If any type has no definition,
 * construction fails before the presenter exists.
 */
package lib.editors.gcells.di

import android.app.Application
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.ColorPaletteSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StatisticInfoSubject
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gbase.rx.SystemFontsSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gcells.managers.tools.CellsPreferenceTool
import lib.editors.gcells.managers.tools.FormulaController
import lib.editors.gcells.mvp.presenters.cells.CellsPresenter
import lib.editors.gcells.rx.CellInfoSubject
import lib.editors.gcells.rx.CellsAddressSubject
import lib.editors.gcells.rx.CellsSheetsSubject
import lib.editors.gcells.rx.FilterOptionsSubject
import lib.editors.gcells.rx.FormulaGroupSubject
import app.files.ResourcesProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object CellsPresenterFactory: Function2<Scope, ParametersHolder, CellsPresenter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CellsPresenter {
        // Dependencies are resolved in this order before the presenter is built
        val application: Application = scope.androidApplication()
        // The explicit type on each of these locals is what fixes the type parameter of
        // scope.get(). Without the annotation, get() has nothing to infer its type from and the
        // line does not compile.
        val statisticInfoSubject: StatisticInfoSubject = scope.get()
        val systemFontsSubject: SystemFontsSubject = scope.get()
        val colorPaletteSubject: ColorPaletteSubject = scope.get()
        val stylePreferences: StylePreferences = scope.get()
        val hyperlinkSubject: HyperlinkSubject = scope.get()
        val stackSubject: StackSubject = scope.get()
        val chartSubject: ChartSubject = scope.get()
        val styleImagesSubject: StyleImagesSubject = scope.get()
        val cellsPreferenceTool: CellsPreferenceTool = scope.get()
        val cellInfoSubject: CellInfoSubject = scope.get()
        val cellsAddressSubject: CellsAddressSubject = scope.get()
        val formulaGroupSubject: FormulaGroupSubject = scope.get()
        val cellsSheetsSubject: CellsSheetsSubject = scope.get()
        val filterOptionsSubject: FilterOptionsSubject = scope.get()
        val shapeSubject: ShapeSubject = scope.get()
        val tableSubject: TableSubject = scope.get()
        val fragmentEventSubject: FragmentEventSubject = scope.get()
        val documentConverter: DocumentConverter = scope.get()
        val formulaController: FormulaController = scope.get()
        val viewModeSubject: ViewModeSubject = scope.get()
        val resourcesProvider: ResourcesProvider = scope.get()
        val drawSubject: DrawSubject = scope.get()
        val usersSubject: UsersSubject = scope.get()
        val baseEventComponent: BaseEventComponent = scope.get()
        val imagePropertySubject: ImagePropertySubject = scope.get()
        // Arguments follow the constructor's parameter order, not the resolution order above. For
        // example, shapeSubject is resolved sixteenth but is passed as the ninth argument. A new
        // dependency must therefore be placed according to the constructor's parameter list, not
        // according to where its local is declared.
        return CellsPresenter(
            application,
            statisticInfoSubject,
            systemFontsSubject,
            colorPaletteSubject,
            stylePreferences,
            hyperlinkSubject,
            stackSubject,
            chartSubject,
            shapeSubject,
            tableSubject,
            styleImagesSubject,
            documentConverter,
            viewModeSubject,
            drawSubject,
            baseEventComponent,
            usersSubject,
            imagePropertySubject,
            fragmentEventSubject,
            cellsPreferenceTool,
            cellInfoSubject,
            cellsAddressSubject,
            formulaGroupSubject,
            cellsSheetsSubject,
            filterOptionsSubject,
            formulaController,
            resourcesProvider
        )
    }
}
