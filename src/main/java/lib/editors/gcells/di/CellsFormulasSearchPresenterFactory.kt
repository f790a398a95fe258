/*
 * Builds a CellsFormulasSearchPresenter whose one constructor argument is resolved from the Koin
 * scope. A matching definition must exist there, or the lookup throws and no presenter is built.
 */
package lib.editors.gcells.di

import lib.editors.gcells.mvp.presenters.cells.editor.CellsFormulasSearchPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object CellsFormulasSearchPresenterFactory: Function2<Scope, ParametersHolder, CellsFormulasSearchPresenter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CellsFormulasSearchPresenter {
        return CellsFormulasSearchPresenter(
            scope.get()
        )
    }
}
