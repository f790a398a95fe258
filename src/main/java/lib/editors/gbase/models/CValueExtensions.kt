/*
 * Turns a list of editor role settings into the toolkit's FormRoleList, and packs an asc_CColor
 * into one ARGB int through Compose Color.
 */
package lib.editors.gbase.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import lib.editors.gbase.models.types.CRoleSettings
import lib.editors.gbase.models.types.asc_CColor
import lib.toolkit.base.managers.utils.FormRole
import lib.toolkit.base.managers.utils.FormRoleList

fun List<CRoleSettings>.toFormRoleList() = FormRoleList(
    roleSettings = map { settings ->
        FormRole(
            name = settings.name,
            color = settings.color?.toInt() ?: 0,
            fieldCount = settings.fieldCount ?: 0
        )
    }
)

fun asc_CColor.toInt() = Color(r, g, b, a).toArgb()
