/*
 * Supplies Koin with a cells preference tool bound to the application context.
 */
package lib.editors.gcells.di

import lib.editors.gcells.managers.tools.CellsPreferenceTool

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CellsPreferenceToolDefinition : (Scope, ParametersHolder) -> CellsPreferenceTool {
    /**
     * androidApplication() fails if the Koin setup registered no Android application.
     */
    override fun invoke(scope: Scope, defParameters: ParametersHolder): CellsPreferenceTool =
        CellsPreferenceTool(context = scope.androidApplication())
}
