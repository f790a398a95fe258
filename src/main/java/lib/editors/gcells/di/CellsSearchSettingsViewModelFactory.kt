/*
 * Builds a CellsSearchSettingsViewModel from three dependencies resolved out of the Koin scope
 * into typed locals, then passed to the constructor in a different order.
 */
package lib.editors.gcells.di

import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gcells.managers.tools.CellsPreferenceTool
import lib.editors.gcells.mvvm.CellsSearchSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object CellsSearchSettingsViewModelFactory: Function2<Scope, ParametersHolder, CellsSearchSettingsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CellsSearchSettingsViewModel {
        val cellsPreferenceTool: CellsPreferenceTool = scope.get()
        val viewModeSubject: ViewModeSubject = scope.get()
        // The star projection requests the SearchSubject definition by its class alone, because
        // Koin keys definitions by class and does not tell type arguments apart.
        val searchSubject: SearchSubject<*> = scope.get()
        // The search subject is passed second and the view mode subject third, the reverse of the
        // order in which they were resolved.
        return CellsSearchSettingsViewModel(
            cellsPreferenceTool,
            searchSubject,
            viewModeSubject
        )
    }
}
