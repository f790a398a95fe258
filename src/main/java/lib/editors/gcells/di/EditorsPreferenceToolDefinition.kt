/*
 * Exposes the cells preference tool through the base EditorsPreferenceTool type, so both types
 * reach whatever object Koin resolves for CellsPreferenceTool.
 */
package lib.editors.gcells.di

import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gcells.managers.tools.CellsPreferenceTool

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditorsPreferenceToolDefinition : (Scope, ParametersHolder) -> EditorsPreferenceTool {
    /**
     * No new tool is built here; the existing CellsPreferenceTool resolution is reused.
     */
    override fun invoke(scope: Scope, defParameters: ParametersHolder): EditorsPreferenceTool =
        scope.get<CellsPreferenceTool>()
}
