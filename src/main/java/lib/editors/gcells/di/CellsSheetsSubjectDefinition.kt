/*
 * Provides Koin with a cells sheets subject that needs no dependencies.
 */
package lib.editors.gcells.di

import lib.editors.gcells.rx.CellsSheetsSubject

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CellsSheetsSubjectDefinition: (Scope, ParametersHolder) -> CellsSheetsSubject {
    /**
     * Each call returns a new instance; whether it is shared depends on how this definition is
     * registered.
     */
    override fun invoke(scope: Scope, defParameters: ParametersHolder): CellsSheetsSubject =
        CellsSheetsSubject()
}
