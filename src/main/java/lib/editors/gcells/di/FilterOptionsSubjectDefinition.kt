/*
 * Supplies Koin with a filter options subject that needs no dependencies.
 */
package lib.editors.gcells.di

import lib.editors.gcells.rx.FilterOptionsSubject

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterOptionsSubjectDefinition: (Scope, ParametersHolder) -> FilterOptionsSubject {
    /**
     * A new subject is created on every call.
     */
    override fun invoke(scope: Scope, defParameters: ParametersHolder): FilterOptionsSubject =
        FilterOptionsSubject()
}
