/*
 * Keeps the editor's comment list as a flow of comment data and turns user actions into editor JS
 * calls. Editor events update that list: bulk or single additions through onEvent, and changes and
 * removals through handlers that subscribeOnNativeEvents registers. Edits never change the list
 * directly; they send the whole parent comment through asc_changeComment and wait for the change
 * event to come back. A separate replayed flow carries the id of the comment to show, or null to
 * close it.
 */
package lib.editors.gbase.rx

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import lib.editors.base.CoreExtBase
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.NativeEvents
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.launchNativeEventHandling
import lib.editors.base.data.comments.Comment
import lib.editors.base.data.constants.Events
import lib.editors.base.view.NativeEvent
import lib.editors.gbase.managers.utils.toAscCCommentData
import lib.editors.gbase.models.types.asc_CCommentData
import org.koin.core.component.KoinComponent
import kotlin.reflect.typeOf

class CommentsSubject(fragmentEventSubject: FragmentEventSubject): BaseFlowSubject<List<asc_CCommentData>>(), KoinComponent {

    /**
     * Becomes true five seconds after subscribeOnNativeEvents starts. Until then, added comments
     * are stored but not selected, so comments loaded at startup do not open one by one.
     */
    private var isInit = false

    init {
        // Each new instance asks the editor to show comments once, before any events are
        // subscribed.
        showComments()
    }

    companion object{
        fun hideComments() {
            val funcOj = lib.editors.base.data.FunctionObject("asc_hideComments")
            val strFuncObj = Json.encodeToString<lib.editors.base.data.FunctionObject>(funcOj)
            CoreExtBase.callFunction(strFuncObj)
        }
        fun showComments() {
            val funcOj = lib.editors.base.data.FunctionObject("asc_showComments")
            val strFuncObj = Json.encodeToString<lib.editors.base.data.FunctionObject>(funcOj)
            CoreExtBase.callFunction(strFuncObj)
        }
    }

    /**
     * replay = 1 lets a late collector still get the last selected id. A null value means no
     * comment is shown.
     */
    private val _showCommentFlow = MutableSharedFlow<String?>(replay = 1)
    /**
     * Each collector hides the keyboard for every non-null id. The side effect runs per collector,
     * not once per emission.
     */
    val showCommentFlow = _showCommentFlow.asSharedFlow().onEach {
        if (it != null) {
            fragmentEventSubject.emit(FragmentEvent.Keyboard(false))
        }
    }

    /**
     * Rebuilds "date" as a long before decoding. longOrNull also parses a numeric string, so
     * "12345" and 12345 both become 12345. Anything else becomes a JSON null.
     */
    private fun mapJsonObj(element: JsonObject): asc_CCommentData{
        val timestamp = element["date"]?.jsonPrimitive?.longOrNull
        val mutableMap: MutableMap<String, JsonElement> = element.toMutableMap()
        mutableMap["date"] = JsonPrimitive(timestamp)
        val newObj = JsonObject(mutableMap)
        val comment: Comment = Json.decodeFromJsonElement(newObj)
        return comment.toAscCCommentData()
    }

    /**
     * The editor takes the whole comment, replies included, under its id. Replies are therefore
     * edited by resending their parent.
     */
    private fun updateComment(comment: asc_CCommentData) {
        callJs("asc_changeComment", comment.id, comment)
    }

    fun addComment(comment: asc_CCommentData) {
        callJs("asc_addComment", comment)
    }

    fun addReply(parentCommentId: String, reply: asc_CCommentData) {
        // Looks up the parent in a copy of the current list. If no comment has that id, nothing is
        // sent.
        getCurrentValue().firstOrNull { comment -> comment.id == parentCommentId }?.let { comment ->
            val replies = comment.replies?.toMutableList() ?: mutableListOf()
            // Links the reply to its parent before sending. Its final id is set by adjustReplies
            // when the changed parent comes back.
            replies.add(reply.copy(masterCommentId = parentCommentId))
            updateComment(comment.copy(replies = replies))
        }
    }

    fun deleteComment(comment: asc_CCommentData) {
        val masterComment = comment.masterCommentId
        // Comments with no master id are top-level and are removed directly. Replies are removed
        // by rewriting their parent.
        if (masterComment.isNullOrEmpty()) {
            callJs("asc_removeComment", comment.id)
        } else {
            deleteReply(masterComment, comment.id ?: "")
        }
    }

    fun deleteReply(parentCommentId: String, replyId: String) {
        getCurrentValue().firstOrNull { comment -> comment.id == parentCommentId }
            ?.let { comment ->
            val replies = comment.replies?.toMutableList() ?: mutableListOf()
            // Removes every reply with that id. Ids come from adjustReplies, so they are list
            // positions such as "0" or "1".
            replies.removeIf { reply ->  reply.id == replyId}
            updateComment(comment.copy(replies = replies))
        }
    }

    fun editComment(comment: asc_CCommentData) {
        val masterComment = comment.masterCommentId

        if (masterComment.isNullOrEmpty()) {
            updateComment(comment)
        } else {
            editReply(masterComment, comment)
        }
    }

    fun editReply(parentCommentId: String, reply: asc_CCommentData) {
        getCurrentValue().firstOrNull { comment -> comment.id == parentCommentId }
            ?.let { comment ->
                val replies = comment.replies?.toMutableList() ?: mutableListOf()
                // Matches by the index-based reply id and replaces that slot in place, which keeps
                // the reply order.
                val index = replies.indexOfLast { it.id == reply.id }
                replies[index] = reply
                updateComment(comment.copy(replies = replies))
            }
    }

    fun resolveComment(comment: asc_CCommentData) {
        // Toggles the flag: null or false becomes true, and true becomes false.
        val isSolved = comment.solved.let {
            it != true
        }
        updateComment(comment.copy(solved = isSolved))
    }

    fun selectComment(id: String?) {
        // A null id sends nothing to the editor. It only emits null to close the shown comment.
        if (id != null) {
            callJs("asc_selectComment", id)
            callJs("asc_showComment", id)
        }
        _showCommentFlow.tryEmit(id)
    }

    private fun adjustReplies(comment: asc_CCommentData): asc_CCommentData {
        // Gives each reply its position as its id and the parent id as its master. For example, a
        // comment "c1" with two replies gets replies "0" and "1", both pointing to "c1". Top-level
        // comments always end with a null master id.
        val reps = comment.replies?.mapIndexed { index, reply ->  (reply.copy(id = index.toString(), masterCommentId = comment.id))}
        return comment.copy(replies = reps, masterCommentId = null)
    }

    /**
     * Returns a fresh mutable copy, so handlers can change it and then emit it without touching
     * the current value. A missing value gives an empty list.
     */
    private fun getCurrentValue() = current?.toMutableList() ?: emptyList<asc_CCommentData>().toMutableList()

    fun subscribeOnNativeEvents(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // The five-second delay starts the isInit window. The coroutine is tied to the given
            // scope.
            delay(5000)
            isInit = true
        }

        // Changed comment arrives as (id, comment)
        require("asc_onChangeCommentData".isNotBlank()) { "Event name cannot be blank" }
        val (changeFlow, changeEventId) = NativeEvents.subscribe(
            "asc_onChangeCommentData",
            String::class,
            asc_CCommentData::class
        )
        // The handler collects until the scope ends. An error in one event is logged and the next
        // event is still handled.
        launchNativeEventHandling("asc_onChangeCommentData", changeEventId, coroutineScope) {
            @Suppress("UNCHECKED_CAST")
            val changeArgsFlow = changeFlow as SharedFlow<List<Any>>
            try {
                changeArgsFlow.collect { args ->
                    try {
                        val id = args[0] as String
                        val data = args[1] as asc_CCommentData
                        val currentData = getCurrentValue()
                        val index = currentData.indexOfLast { it.id == id }
                        // Replaces the last entry with a matching id. The id from the event
                        // arguments is copied onto the data, and the replies are renumbered before
                        // the updated list is emitted.
                        currentData[index] = adjustReplies(data.copy(id = id))
                        emit(currentData)
                    } catch (e: Exception) {
                        Log.e("NativeEvents", "Error in event handler", e)
                    }
                }
            } catch (e: Exception) {
                Log.e("NativeEvents", "Error collecting native event", e)
            }
        }

        // Register the event flow, its argument types and the native event id
        require("asc_onRemoveComment".isNotBlank()) { "Event name cannot be blank" }
        @Suppress("UNCHECKED_CAST")
        val removeSource = NativeEvents.eventFlows.getOrPut("asc_onRemoveComment") {
            // extraBufferCapacity = 1 lets one event be buffered when no collector is ready.
            MutableSharedFlow<String>(extraBufferCapacity = 1)
        } as MutableSharedFlow<String>
        NativeEvents.eventKTypes["asc_onRemoveComment"] = listOf(typeOf<String>())
        val removeEventId = Native.subscribeToEvent("asc_onRemoveComment")
        NativeEvents.eventIds.getOrPut("asc_onRemoveComment") { ArrayList() }.add(removeEventId)
        NativeEvents.eventIdToName[removeEventId] = "asc_onRemoveComment"
        val removeFlow = removeSource.asSharedFlow()
        launchNativeEventHandling("asc_onRemoveComment", removeEventId, coroutineScope) {
            try {
                removeFlow.collect { id ->
                    try {
                        val currentData = getCurrentValue()
                        // Removes every top-level comment with the given id. If none matches, the
                        // same list is emitted again.
                        currentData.removeIf { it.id == id }
                        emit(currentData)
                    } catch (e: Exception) {
                        Log.e("NativeEvents", "Error in event handler", e)
                    }
                }
            } catch (e: Exception) {
                Log.e("NativeEvents", "Error collecting native event", e)
            }
        }

        require("asc_onShowComment".isNotBlank()) { "Event name cannot be blank" }
        @Suppress("UNCHECKED_CAST")
        val showSource = NativeEvents.eventFlows.getOrPut("asc_onShowComment") {
            // This event's payload is a list of strings, and only its first element is used as the
            // id to show.
            MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
        } as MutableSharedFlow<List<String>>
        NativeEvents.eventKTypes["asc_onShowComment"] = listOf(typeOf<List<String>>())
        val showEventId = Native.subscribeToEvent("asc_onShowComment")
        NativeEvents.eventIds.getOrPut("asc_onShowComment") { ArrayList() }.add(showEventId)
        NativeEvents.eventIdToName[showEventId] = "asc_onShowComment"
        val showFlow = showSource.asSharedFlow()
        launchNativeEventHandling("asc_onShowComment", showEventId, coroutineScope) {
            try {
                showFlow.collect { event ->
                    try {
                        // Emits from a new coroutine so this collector does not wait on the
                        // replayed show flow's subscribers.
                        coroutineScope.launch {
                            _showCommentFlow.emit(event[0])
                        }
                    } catch (e: Exception) {
                        Log.e("NativeEvents", "Error in event handler", e)
                    }
                }
            } catch (e: Exception) {
                Log.e("NativeEvents", "Error collecting native event", e)
            }
        }
    }

    fun onEvent(event: NativeEvent.CommentEvent) {
        when (event.type) {
            Events.KTEventTypeAddComments.value -> {
                try {
                    // Expects a JSON array of comment objects. Each is decoded, has its date
                    // normalized and has its replies renumbered, and then all are appended to the
                    // current list.
                    val list: MutableList<asc_CCommentData> = (Json.parseToJsonElement(event.data) as JsonArray).map { obj ->
                        adjustReplies(mapJsonObj(obj as JsonObject))
                    }.toMutableList()

                    val current = getCurrentValue().toMutableList()
                    current.addAll(list)
                    emit(current)
                } catch (e: Exception) {
                    // A malformed payload is logged and the list stays unchanged, because emit is
                    // only reached after every element parses.
                    android.util.Log.e("CommentsSubject", e.message.toString())
                }
            }

            Events.KTEventTypeAddComment.value -> {
                try {
                    val comment = mapJsonObj(Json.parseToJsonElement(event.data) as JsonObject)
                    val current = getCurrentValue().toMutableList()
                    current.add(adjustReplies(comment))
                    emit(current)

                    // After the startup window, a newly added comment is selected and shown. That
                    // also emits its id to showCommentFlow.
                    if (isInit) {
                        selectComment(comment.id)
                    }
                } catch (e: Exception) {
                    android.util.Log.e("CommentsSubject", e.message.toString())
                }
            }
        }
    }
}
