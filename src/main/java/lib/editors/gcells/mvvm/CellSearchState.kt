/*
 * Immutable search state; by default no mode is set and replacing is not allowed.
 */
package lib.editors.gcells.mvvm

import app.localization.CellsSearchSettings
import lib.editors.gbase.mvp.models.SearchMode

data class CellSearchState(
  val searchMode: SearchMode? = null,
  val searchSettings: CellsSearchSettings = CellsSearchSettings(),
  val canReplace: Boolean = false,
)
