/*
 * Builds a CellsFormulasPresenter from the Koin scope. Its first argument is the Android context
 * registered with Koin, and the other two are resolved by the types inferred from the
 * constructor's parameters.
 */
package lib.editors.gcells.di

import lib.editors.gcells.mvp.presenters.cells.editor.CellsFormulasPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object CellsFormulasPresenterFactory: Function2<Scope, ParametersHolder, CellsFormulasPresenter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CellsFormulasPresenter {
        return CellsFormulasPresenter(
            scope.androidContext(),
            scope.get(),
            scope.get()
        )
    }
}
