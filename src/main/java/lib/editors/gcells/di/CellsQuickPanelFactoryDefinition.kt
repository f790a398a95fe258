/*
 * Creates the cells quick panel factory, resolving five subjects and the event component from the
 * Koin scope by the type of each constructor parameter.
 */
package lib.editors.gcells.di

import lib.editors.gcells.managers.ui.CellsQuickPanelFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CellsQuickPanelFactoryDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The result is typed Any, so callers see no concrete type without a cast.
     */
    override fun invoke(scope: Scope, defParameters: ParametersHolder): Any =
        CellsQuickPanelFactory(
            stackSubject = scope.get(),
            cellInfoSubject = scope.get(),
            imagePropertySubject = scope.get(),
            eventComponent = scope.get(),
            fragmentEventSubject = scope.get(),
            onDrawSubject = scope.get()
        )
}
