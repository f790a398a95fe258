/*
 * Builds a SettingsRegionViewModel from four tools resolved out of the Koin scope into typed
 * locals. Those local types fix the type that each scope.get() call requests.
 */
package lib.editors.gcells.di

import lib.editors.gcells.managers.tools.CellsPreferenceTool
import lib.editors.gcells.managers.tools.FormulaController
import lib.editors.gcells.managers.tools.FormulaTools
import lib.editors.gcells.managers.tools.RegionTools
import lib.editors.gcells.viewmodels.SettingsRegionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object SettingsRegionViewModelFactory: Function2<Scope, ParametersHolder, SettingsRegionViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SettingsRegionViewModel {
        val cellsPreferenceTool: CellsPreferenceTool = scope.get()
        val formulaTools: FormulaTools = scope.get()
        val regionTools: RegionTools = scope.get()
        val formulaController: FormulaController = scope.get()
        // The formula controller is passed third and the region tools fourth, the reverse of their
        // resolution order, so these two must stay matched to the constructor's parameters.
        return SettingsRegionViewModel(
            cellsPreferenceTool,
            formulaTools,
            formulaController,
            regionTools
        )
    }
}
