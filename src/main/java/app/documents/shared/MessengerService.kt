/*
 * Answers a bound client's messages on one background HandlerThread, so only that thread blocks
 * while PortalApi and runBlocking wait on the network. Each message builds a fresh PortalApi from
 * the current settings and branches on its what code. The answer goes back to the sender's replyTo
 * as one string in a Bundle. An exception inside a request is swallowed, and the client then gets
 * no answer.
 */
package app.documents.shared

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import app.documents.core.model.cloud.Access
import app.documents.core.network.PortalApi
import app.documents.core.network.share.ShareService
import app.documents.shared.messaging.MessageCode
import app.documents.shared.messaging.MessengerKeys
import app.documents.shared.models.SharedUser
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import java.net.URI
import java.net.URLEncoder

/**
 * Bound service behind MessengerClient: answers its messages (users of a file, avatars, access token, share) from the
 * portal's REST API ([PortalApi]). Requests are handled one at a time on a background thread.
 */
class MessengerService : Service() {

    @Serializable
    private data class Person(val id: String = "", val displayName: String = "", val email: String = "", val avatarUrl: String = "")

    private lateinit var thread: HandlerThread
    private lateinit var messenger: Messenger

    override fun onCreate() {
        super.onCreate()
        thread = HandlerThread("MessengerService").apply { start() }
        messenger = Messenger(object : Handler(thread.looper) {
            override fun handleMessage(msg: Message) {
                runCatching { handle(msg) }
            }
        })
    }

    override fun onBind(intent: Intent?): IBinder = messenger.binder

    /**
     * quitSafely still delivers messages that are already due before the looper stops.
     */
    override fun onDestroy() {
        thread.quitSafely()
        super.onDestroy()
    }

    private fun handle(msg: Message) {
        val api = PortalApi.from(this)
        when (msg.what) {
            // The token comes from AccountManager and is empty when no account or token is stored.
            MessageCode.AccessToken.request ->
                reply(msg, MessageCode.AccessToken.response, MessengerKeys.ACCESS_TOKEN, api.token)
            MessageCode.SearchUsers.request -> {
                val fileId = msg.data.getString(MessengerKeys.FILE_ID).orEmpty()
                // Only user shares are kept, the owner's included; an avatar that is empty after
                // resolving is sent as null.
                val users = runBlocking { ShareService(api).getShares(fileId) }
                    .filter { !it.isLink && !it.isGroup }
                    .map { SharedUser(it.sharedTo.id, it.sharedTo.userName, it.sharedTo.email, absolute(api, it.sharedTo.avatarUrl).ifEmpty { null }) }
                // The JSON list is form-encoded before sending, so the client has to URL-decode it
                // before parsing.
                reply(msg, MessageCode.SearchUsers.response, MessengerKeys.USERS_RESPONSE, encode(PortalApi.json.encodeToString(users)))
            }
            MessageCode.LoadAvatars.request -> {
                val ids = msg.data.getStringArrayList(MessengerKeys.USERS_ID).orEmpty()
                // Sends one request per id, in order. Ids whose avatar is empty are left out of
                // the map, and a single failing lookup ends the whole request unanswered.
                val urls = ids.associateWith { id ->
                    val person = PortalApi.json.decodeFromString<PersonResponse>(api.get("/api/people/" + encode(id))).response
                    absolute(api, person.avatarUrl)
                }.filterValues { it.isNotEmpty() }
                reply(msg, MessageCode.LoadAvatars.response, MessengerKeys.RESPONSE, encode(PortalApi.json.encodeToString(urls)))
            }
            MessageCode.ShareFile.request -> {
                val fileId = msg.data.getString(MessengerKeys.FILE_ID).orEmpty()
                val emails = msg.data.getStringArrayList(MessengerKeys.EMAILS).orEmpty()
                val message = msg.data.getString(MessengerKeys.MESSAGE).orEmpty()
                // Invites always grant read access, and this request gets no answer message.
                runBlocking { ShareService(api).invite(fileId, emails, Access.Read.code, message) }
            }
        }
    }

    @Serializable
    private data class PersonResponse(val response: Person)

    /**
     * The answer has no target handler because it travels through the sender's Messenger; when the
     * sender set no replyTo, nothing is sent.
     */
    private fun reply(request: Message, what: Int, key: String, value: String) {
        val answer = Message.obtain(null, what)
        answer.data = Bundle().apply { putString(key, value) }
        request.replyTo?.send(answer)
    }

    /**
     * An empty URL stays empty and an absolute one is kept, while "/images/a.png" becomes the base
     * URL plus that path. URI throws on text it cannot parse, which ends the request.
     */
    private fun absolute(api: PortalApi, url: String): String =
        if (url.isEmpty() || URI(url).isAbsolute) url else api.url(url)

    private fun encode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.name())
}
