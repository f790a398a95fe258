/*
 * Builds a LinkSettingsViewModel by resolving all four of its constructor arguments from the Koin
 * scope. Any argument without a matching definition makes its lookup throw.
 */
package lib.editors.gcells.di

import lib.editors.gcells.mvvm.LinkSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object LinkSettingsViewModelFactory: Function2<Scope, ParametersHolder, LinkSettingsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LinkSettingsViewModel {
        return LinkSettingsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
