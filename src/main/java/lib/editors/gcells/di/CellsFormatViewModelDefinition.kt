/*
 * Builds the cells format view model for Koin, pulling its preference tool and event component
 * from the scope doing the resolving.
 */
package lib.editors.gcells.di

import lib.editors.gcells.mvvm.CellsFormatViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CellsFormatViewModelDefinition : (Scope, ParametersHolder) -> CellsFormatViewModel {
    /**
     * Each scope.get() call resolves its value by the type of the constructor parameter it fills.
     */
    override fun invoke(scope: Scope, defParameters: ParametersHolder): CellsFormatViewModel {
        return CellsFormatViewModel(
            preferenceTool = scope.get(),
            eventComponent = scope.get()
        )
    }
}
