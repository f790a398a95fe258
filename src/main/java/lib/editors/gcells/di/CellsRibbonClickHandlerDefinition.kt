/*
 * Creates the cells ribbon click handler, wiring in the draw and fragment event subjects and the
 * event component from the Koin scope.
 */
package lib.editors.gcells.di

import lib.editors.gcells.managers.ui.CellsRibbonClickHandler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CellsRibbonClickHandlerDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The result is typed Any, which hides the handler's concrete type from callers.
     */
    override fun invoke(scope: Scope, defParameters: ParametersHolder): Any =
        CellsRibbonClickHandler(
            onDrawSubject = scope.get(),
            fragmentEventSubject = scope.get(),
            eventComponent = scope.get(),
        )
}
