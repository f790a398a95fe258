/*
 * Talks to MessengerService through bound-service Messages to fetch the users of a shared file,
 * their avatar requests and an access token, and to send share requests. Each request is sent with
 * replyTo set to replyMessenger; replies arrive on the main looper and are routed by their what
 * code to a callback in pendingCallbacks. The two flows first bind and wait for the connection,
 * then obtain the token, register a callback, send, and close once a non-empty reply is parsed.
 * The token, the user list and the avatar requests are cached in fields shared by every call, and
 * bindToLifecycle ties unbinding to the owner's destruction.
 */
package app.documents.sharing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.documents.shared.MessengerService
import app.documents.shared.messaging.MessageCode
import app.documents.shared.models.SharedUser
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.net.URLDecoder

class MessengerClient(private val context: Context) {

    private var serviceMessenger: Messenger? = null
    /**
     * Keyed by response code, so only one callback per code is held; registering again for the
     * same code replaces the earlier one.
     */
    private val pendingCallbacks: MutableMap<Int, ((Message) -> Unit)> = mutableMapOf()
    private var cachedUsers: List<SharedUser>? = null
    private var avatarUrls: MutableMap<String, GlideUrl> = mutableMapOf()
    private var accessToken: String? = null
    /**
     * Holds the result of bindService, so bind() skips binding again until onDestroy resets it.
     */
    private var bound = false

    private val replyHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            // Replies whose code has no registered callback are dropped.
            pendingCallbacks[message.what]?.invoke(message)
        }
    }

    private val replyMessenger = Messenger(replyHandler)

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceMessenger = Messenger(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceMessenger = null
        }
    }

    fun getSharedUsers(fileId: String, filterValue: String = ""): Flow<List<SharedUser>> = callbackFlow {
        // The cache is filled only by a non-empty reply, so later calls for any fileId are
        // answered from it.
        cachedUsers?.let {
            trySend(it.filter { user -> user.filterByNameOrEmail(filterValue) })
            close()
        }

        waitForServiceConnection()

        fetchAccessToken { token ->
            val getUsersRequest = Message.obtain(null, MessageCode.SearchUsers.request)
            getUsersRequest.data = bundleOf("file_id_key" to fileId)
            getUsersRequest.replyTo = replyMessenger
            // An empty or unparsable reply sends nothing and leaves the flow open until the
            // collector cancels.
            pendingCallbacks[MessageCode.SearchUsers.response] = { response ->
                val encodedUsers = response.data.getString("get_users_response_key").orEmpty()
                val jsonUsers = URLDecoder.decode(encodedUsers, Charsets.UTF_8.toString())
                val users: List<SharedUser>? = runCatching { Json.decodeFromString<List<SharedUser>>(jsonUsers) }.getOrNull()

                if (!users.isNullOrEmpty()) {

                    val processedUsers = users.map { user ->
                        val request = buildAvatarRequest(user.avatarUrl, token)
                        // putIfAbsent keeps the first request stored per user id, while
                        // loadAvatarUrls overwrites with putAll.
                        avatarUrls.putIfAbsent(user.id, request)
                        user.copy(avatarGlideUrl = request)
                    }

                    cachedUsers = processedUsers
                    trySend(processedUsers.filter { user -> user.filterByNameOrEmail(filterValue) })
                    close()
                }
            }
            serviceMessenger?.send(getUsersRequest)
        }

        awaitClose {
            pendingCallbacks.remove(MessageCode.SearchUsers.response)
        }
    }

    fun loadAvatarUrls(userIds: List<String>): Flow<Map<String, GlideUrl>> = callbackFlow {
        // Only ids missing as keys from avatarUrls are requested, e.g. ["a","b"] with "a" cached
        // asks only for ["b"].
        val nonCachedUserIds = userIds.filterNot { it in avatarUrls }

        if (nonCachedUserIds.isEmpty()) {
            trySend(avatarUrls)
            close()
        }

        waitForServiceConnection()

        fetchAccessToken { token ->
            val loadAvatarsRequest = Message.obtain(null, MessageCode.LoadAvatars.request)
            loadAvatarsRequest.data = bundleOf("users_id_key" to ArrayList(nonCachedUserIds))
            loadAvatarsRequest.replyTo = replyMessenger
            pendingCallbacks[MessageCode.LoadAvatars.response] = { response ->
                val encodedAvatarMap = response.data.getString("response_key").orEmpty()
                val jsonAvatarMap = URLDecoder.decode(encodedAvatarMap, Charsets.UTF_8.toString())

                val urlsMap: Map<String, String>? = runCatching {
                    Json.decodeFromString<Map<String, String>>(jsonAvatarMap)
                }.getOrNull()

                if (!urlsMap.isNullOrEmpty()) {
                    val requestsMap = urlsMap.mapValues { (_, value) ->
                        buildAvatarRequest(value, token)
                    }
                    // Newly loaded entries are merged into the shared map, and the whole map, not
                    // just the new entries, is emitted.
                    avatarUrls.putAll(requestsMap)
                    trySend(avatarUrls)
                    close()
                }
            }
            serviceMessenger?.send(loadAvatarsRequest)
        }

        awaitClose {
            pendingCallbacks.remove(MessageCode.LoadAvatars.response)
        }
    }

    /**
     * With a cached token the block runs at once in the caller; otherwise it runs on the main
     * looper when the reply arrives.
     */
    private fun fetchAccessToken(block: (token: String) -> Unit) {
        accessToken?.let { block(it); return }

        val getAccessTokenRequest = Message.obtain(null, MessageCode.AccessToken.request)
        getAccessTokenRequest.replyTo = replyMessenger

        // The callback removes itself after use, and the token is cached even when the reply
        // carried no value.
        pendingCallbacks[MessageCode.AccessToken.response] = { response ->
            val token = response.data.getString("get_access_token_key").orEmpty()
            accessToken = token
            block(token)
            pendingCallbacks.remove(MessageCode.AccessToken.response)
        }

        // If no service is connected, the safe call sends nothing and the block never runs.
        serviceMessenger?.send(getAccessTokenRequest)
    }

    // Polls until the service is bound or the timeout has passed.
    private fun bind() {
        if (!bound) bound = context.bindService(Intent(context, MessengerService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Waits at most 5000 / 100 = 50 intervals, then returns even if still unconnected, leaving the
     * later sends to do nothing.
     */
    private suspend fun waitForServiceConnection() {
        bind()
        val timeout = 5000L
        val interval = 100L
        var elapsed = 0L

        while (serviceMessenger == null && elapsed < timeout) {
            delay(interval)
            elapsed += interval
        }
    }

    private fun buildAvatarRequest(url: String?, accessToken: String): GlideUrl {
        // A "//" inside the path becomes a single "/" (the scheme's "//" stays); a null URL stays null.
        val stripUrlFragment = url?.replace(Regex("(?<!:)//"), "/")
        return GlideUrl(stripUrlFragment, LazyHeaders.Builder().addHeader("Authorization", accessToken).build())
    }

    /**
     * Binding here lets later flows skip straight to polling for the connection.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        bind()

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                context.unbindService(serviceConnection)
                // Resetting the flag lets a later call bind again.
                bound = false
            }
        })
    }

    /**
     * Sent without replyTo or a callback and without waiting for the connection, so nothing is
     * sent while unbound and no reply is read.
     */
    fun sendShareRequest(fileId: String, emails: Set<String>, message: String) {
        val shareRequest = Message.obtain(null, MessageCode.ShareFile.request)
        shareRequest.data = bundleOf(
            "file_id_key" to fileId,
            "emails_key" to ArrayList(emails),
            "message_key" to message
        )
        serviceMessenger?.send(shareRequest)
    }

    companion object {

    }
}
