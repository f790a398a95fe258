/*
 * Creates a new CellsAddressSubject on every invocation and takes no dependencies from the Koin
 * scope it is given.
 */
package lib.editors.gcells.di

import lib.editors.gcells.rx.CellsAddressSubject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object CellsAddressSubjectFactory: Function2<Scope, ParametersHolder, CellsAddressSubject> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CellsAddressSubject {
        return CellsAddressSubject()
    }
}
