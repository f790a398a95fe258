package lib.editors.gbase.utils

import android.net.Uri
import lib.toolkit.base.managers.utils.EditType
import lib.editors.gbase.mvp.models.DocumentInfo
import lib.editors.gbase.rx.EditAccess

/**
 * Удобные контейнеры для передачи паpметров в экраны, фрагменты.
 */
data class EditorInitParams(
    val editType: EditType,
    val editAccess: EditAccess,
    val action: String?,
    val data: Uri?,
    val chartData: String?,
    val documentInfo: DocumentInfo?,
    val keepScreenOn: Boolean = false
)
