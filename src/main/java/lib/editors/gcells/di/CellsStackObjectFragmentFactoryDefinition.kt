/*
 * Builds the cells stack object fragment factory and returns it as the base
 * StackObjectFragmentFactory type, so code that asks for the base type gets the cells variant.
 */
package lib.editors.gcells.di

import lib.editors.gbase.managers.ui.StackObjectFragmentFactory
import lib.editors.gcells.managers.ui.CellsStackObjectFragmentFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CellsStackObjectFragmentFactoryDefinition :
    (Scope, ParametersHolder) -> StackObjectFragmentFactory {
    override fun invoke(scope: Scope, defParameters: ParametersHolder): StackObjectFragmentFactory {
        // The stack, text property, cell info and image property subjects are each looked up in
        // the scope by parameter type.
        return CellsStackObjectFragmentFactory(
            stackSubject = scope.get(),
            textPropertySubject = scope.get(),
            cellInfoSubject = scope.get(),
            imagePropertySubject = scope.get()
        )
    }
}
