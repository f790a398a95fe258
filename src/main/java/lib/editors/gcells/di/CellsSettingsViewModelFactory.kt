/*
 * Builds a CellsSettingsViewModel whose three constructor arguments are all resolved from the Koin
 * scope. Each lookup is typed by the constructor parameter it fills.
 */
package lib.editors.gcells.di

import lib.editors.gcells.mvvm.CellsSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object CellsSettingsViewModelFactory: Function2<Scope, ParametersHolder, CellsSettingsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CellsSettingsViewModel {
        return CellsSettingsViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
