/*
 * Builds the sync engine, the FirebaseTool implementation and the Dropbox, OneDrive and Google
 * Drive file providers, pairing each provider with a new upload task of its own kind on every
 * call. The nested checker turns the callback of CoauthoringService into a suspending call and
 * keeps the result in a field that isCoauthoring reads before asking again.
 */
package app.cloud

import android.content.Context
import app.cloud.upload.DropboxUploadTask
import app.cloud.upload.GoogleDriveUploadTask
import app.cloud.upload.OneDriveUploadTask
import app.coauthoring.CoauthoringService
import app.documents.core.model.cloud.CloudAccount
import app.documents.core.providers.DropboxFileProvider
import app.documents.core.providers.GoogleDriveFileProvider
import app.documents.core.providers.OneDriveFileProvider
import app.documents.core.utils.FirebaseTool
import app.sync.SyncEngine
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object CloudProviderFactory {
    
    fun createEngine(): SyncEngine {
        return SyncEngine()
    }
    
    fun createFirebaseTool(context: Context, account: CloudAccount?): FirebaseTool {
        return CoauthoringChecker(account, context)
    }
    
    fun createDropboxProvider(context: Context): DropboxFileProvider {
        return DropboxFileProvider(context, DropboxUploadTask())
    }
    
    fun createOneDriveProvider(context: Context): OneDriveFileProvider {
        return OneDriveFileProvider(context, OneDriveUploadTask())
    }
    
    fun createGoogleDriveProvider(context: Context): GoogleDriveFileProvider {
        return GoogleDriveFileProvider(context, GoogleDriveUploadTask())
    }

    private class CoauthoringChecker(
        private val account: CloudAccount?,
        private val context: Context
    ) : FirebaseTool {
        /**
         * Null means no result is known yet; a service callback or a finished isCoauthoring call
         * fills it, and later isCoauthoring calls return it without calling the service.
         */
        private var coauthoring: Boolean? = null

        override suspend fun checkCoauthoring(url: String?): Boolean {
            return suspendCancellableCoroutine { cont ->
                if (url == null) {
                    cont.resume(false)
                } else {
                    CoauthoringService.checkCoauthoring(context, url) { result ->
                        coauthoring = result
                        cont.resume(result)
                    }
                }
            }
        }

        override suspend fun isCoauthoring(): Boolean {
            // The account's portalSdkVersion is passed as the url. If the account or that value is
            // null, the result is false, and that false is cached.
            return coauthoring ?: checkCoauthoring(account?.portalSdkVersion).also {
                coauthoring = it
            }
        }
    }
}
