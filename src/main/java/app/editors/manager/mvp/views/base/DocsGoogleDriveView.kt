/*
 * Extends BaseStorageDocsView with sign-in and upload callbacks, both no-op by default, and makes
 * one-execution the default command strategy.
 */
package app.editors.manager.mvp.views.base

import android.net.Uri
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface DocsGoogleDriveView : BaseStorageDocsView {

    fun onSignIn() {}

    fun onUpload(uploadUris: List<Uri?>, folderId: String, fileId: String, tag: String) {}
}
