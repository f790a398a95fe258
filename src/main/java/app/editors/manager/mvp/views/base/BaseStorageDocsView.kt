/*
 * Extends DocsBaseView with three callbacks whose empty default bodies let implementers skip them,
 * and runs every command declared here under Moxy's OneExecutionStateStrategy.
 */
package app.editors.manager.mvp.views.base

import app.documents.core.network.manager.models.explorer.CloudFile
import app.editors.manager.mvp.views.main.DocsBaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface BaseStorageDocsView : DocsBaseView {

    fun onAuthorization() {}

    fun onChooseDownloadFolder() {}

    fun onFileWebView(file: CloudFile) {}

}
