package lib.editors.gbase.rx

import kotlinx.serialization.json.JsonElement
import lib.editors.base.CoreExtBase
import lib.editors.base.data.FunctionObject
import lib.editors.base.cvalue.subscribeToNativeEvent
import lib.editors.gbase.mvp.models.DocumentProtection

/**
 * The document's protection as an EditAccess; follows the core's protection change event once
 * init has run.
 */
class ProtectionSubject : BaseFlowSubject<EditAccess>() {

    private var eventId: Int? = null

    /**
     * Asks the core; null when it gives no answer.
     */
    val documentProtection: EditAccess?
        get() {
            val request = FunctionObject(FUNCTION_GET_PROTECTION, arrayOf<JsonElement>(), true, true).toJson()
            val response = CoreExtBase.callFunction(request) ?: return null
            return FunctionObject.jsonBuilder
                .decodeFromString<FunctionObject.FunctionObjectResult<DocumentProtection?>>(response)
                .result?.protectionEditType
        }

    /**
     * Every later protection change is emitted and handed to onChange; the current protection is
     * read by ViewModeSubject.init through documentProtection.
     */
    fun init(onChange: (EditAccess) -> Unit) {
        if (eventId != null) return
        eventId = subscribeToNativeEvent<Any?>(EVENT_CHANGE_PROTECTION) {
            val access = documentProtection ?: EditAccess.None
            emit(access)
            onChange(access)
        }.second
    }

    companion object {
        private const val FUNCTION_GET_PROTECTION = "asc_nativeGetDocumentProtection"
        private const val EVENT_CHANGE_PROTECTION = "asc_onChangeDocumentProtection"
    }
}
