/*
 * A stateless serializable singleton. Its @SerialName pins the encoded name, so moving or renaming
 * the object does not change it.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("lib.editors.gcells.ui.fragments.cells.editor.CellsProtectionFragment.Screens.ProtectWorkbook")
data object ProtectWorkbook
