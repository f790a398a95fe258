/*
 * Supplies Koin with a formula group subject that needs no dependencies; each call creates a new
 * instance.
 */
package lib.editors.gcells.di

import lib.editors.gcells.rx.FormulaGroupSubject

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormulaGroupSubjectDefinition: (Scope, ParametersHolder) -> FormulaGroupSubject {
    override fun invoke(scope: Scope, defParameters: ParametersHolder): FormulaGroupSubject =
        FormulaGroupSubject()
}
