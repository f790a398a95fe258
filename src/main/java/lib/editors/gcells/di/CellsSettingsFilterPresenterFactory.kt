/*
 * Builds a CellsSettingsFilterPresenter from two dependencies resolved by type from the Koin
 * scope. Each scope.get() call takes its type from the constructor parameter it fills.
 */
package lib.editors.gcells.di

import lib.editors.gcells.mvp.presenters.cells.editor.CellsSettingsFilterPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object CellsSettingsFilterPresenterFactory: Function2<Scope, ParametersHolder, CellsSettingsFilterPresenter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CellsSettingsFilterPresenter {
        return CellsSettingsFilterPresenter(
            scope.get(),
            scope.get()
        )
    }
}
