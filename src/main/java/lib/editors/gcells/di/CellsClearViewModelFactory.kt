/*
 * Builds a CellsClearViewModel and supplies its single constructor argument by resolving it from
 * the Koin scope. Koin infers the requested type from that parameter.
 */
package lib.editors.gcells.di

import lib.editors.gcells.viewmodels.CellsClearViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object CellsClearViewModelFactory: Function2<Scope, ParametersHolder, CellsClearViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CellsClearViewModel {
        return CellsClearViewModel(
            scope.get()
        )
    }
}
