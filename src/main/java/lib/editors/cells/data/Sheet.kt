package lib.editors.cells.data

import lib.editors.base.data.Color

/**
 * Describe a sheet of sheets page
 */
data class Sheet(
    val name : String? = null,
    val index: Int? = null,
    val id : String? = null,
    val isLocked : Boolean? = null,
    val isHidden : Boolean? = null,
    val isLockedOrDeleted : Boolean? = null,
    val tabColor: Color? = null,
    val isShowGridLines : Boolean? = null,
    val isShowRowColHeaders : Boolean? = null,
    val isFreezePanes : Boolean? = null,
    val isActive : Boolean = false
)
