/*
 * Builds the callback that runs after an X2t conversion. With rootFolder it exports the output
 * under its own file name in the local content directory through export. Otherwise it opens the
 * send or export screen for the output path and then hides the dialog.
 */
package lib.editors.gbase.mvp.presenters.base

import android.net.Uri
import java.io.File
import lib.editors.gbase.R
import lib.editors.gbase.mvp.views.base.BasePresenterView
import lib.toolkit.base.managers.tools.LocalContentTools
import lib.toolkit.base.managers.utils.FileUtils
import lib.x2t.X2t

@Suppress("FunctionName", "SpellCheckingInspection")
private fun BasePresenter<*>._export(rootFolder: Boolean, send: Boolean): (X2t.ConvertResult) -> Unit = { result ->
    val to = result.to
    if (rootFolder) {
        // A null output path throws IllegalStateException here instead of showing an error
        // message.
        val path = checkNotNull(to)
        val fileName = FileUtils.getFileName(path, true)
        val file = File("${LocalContentTools.getDir(context)}/$fileName")
        export(Uri.fromFile(FileUtils.getNewFileName(file)), send)
    } else {
        val isShow = to?.let { path ->
            when {
                send -> (viewState as BasePresenterView).onShowSendActivity(
                    R.string.context_settings_main_export,
                    path
                )
                else -> (viewState as BasePresenterView).onShowExportActivity(
                    FileUtils.getFileName(path, true)
                )
            }
            (viewState as BasePresenterView).onHideDialog()
        }
        // isShow is null only when to was null, because the let block otherwise yields Unit.
        if (isShow == null) {
            (viewState as BasePresenterView).onMessage(context.getString(R.string.error_export))
        }
    }
}
