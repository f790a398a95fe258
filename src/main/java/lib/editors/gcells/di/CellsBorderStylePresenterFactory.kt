/*
 * Builds a CellsBorderStylePresenter whose three constructor arguments are each looked up in the
 * given Koin scope. The type requested by each lookup is inferred from the matching constructor
 * parameter.
 */
package lib.editors.gcells.di

import lib.editors.gcells.mvp.presenters.cells.editor.CellsBorderStylePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object CellsBorderStylePresenterFactory: Function2<Scope, ParametersHolder, CellsBorderStylePresenter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CellsBorderStylePresenter {
        return CellsBorderStylePresenter(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
