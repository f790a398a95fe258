/*
 * Handles form filling in the document editor. It publishes the focused form field as a StateFlow
 * of FormFieldType and forwards user actions to the JavaScript editor through callJs, callJsSync
 * and event objects. init must run first: it decides the current role with a synchronous native
 * check and changes two editor settings. onEvent then receives content-control properties: fields
 * of another role close the form state, and all others are mapped to a field type. close saves the
 * visible state so that restoreFormState can bring it back later.
 */
package lib.editors.gdocs.managers.tools

import android.graphics.Bitmap
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.InsertImage
import lib.editors.base.data.constants.DEEvents
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.models.enums.c_oAscContentControlSpecificType
import lib.editors.gbase.models.types.CContentControlPr
import lib.editors.gbase.mvp.models.Restriction
import lib.editors.gdocs.di.EventComponent
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class FormController : KoinComponent {

    /**
     * Role of the last field passed to onEvent, which restoreFormState compares with currentRole.
     */
    private var currentFieldRole: String? = null

    /**
     * Null means no role filter, and fields of every role are shown. Otherwise only fields whose
     * role equals this value are shown, and it holds an empty string when filling is not allowed.
     */
    private var currentRole: String? = null

    private val _formStateFlow = MutableStateFlow<FormFieldType?>(null)

    /**
     * Saved by close for restoreFormState, and dropped whenever checkFormEvent shows a new field.
     */
    private var formStateToRestore: FormFieldType? = null

    /**
     * Internal id of the last field handled by checkFormEvent, which clear uses.
     */
    var id: String? = null
        private set

    val formStateFlow: StateFlow<FormFieldType?> = _formStateFlow

    /**
     * A Signature control only counts when isSignature is true. Types that are not listed map to
     * null, which publishes no field, but id is updated either way.
     */
    private fun checkFormEvent(model: CContentControlPr) {
        id = model.internalId

        val fieldType = when (model.specificType) {
            c_oAscContentControlSpecificType.Picture -> FormFieldType.Picture(model)
            c_oAscContentControlSpecificType.ComboBox -> FormFieldType.ComboBox(model)
            c_oAscContentControlSpecificType.CheckBox -> FormFieldType.CheckBox(model)
            c_oAscContentControlSpecificType.DateTime -> FormFieldType.DateTime(model)
            c_oAscContentControlSpecificType.TOC -> FormFieldType.TOC(model)
            c_oAscContentControlSpecificType.DropDownList -> FormFieldType.DropDownList(model)
            c_oAscContentControlSpecificType.Signature -> {
                if (model.isSignature == true) FormFieldType.Signature(model) else null
            }

            c_oAscContentControlSpecificType.None -> FormFieldType.None(model)
            else -> null
        }

        _formStateFlow.value = fieldType
        formStateToRestore = null
    }

    /**
     * A null list applies the plain forms-only restriction and leaves currentRole null. A
     * non-empty list asks the editor about its first role only. An empty list forbids filling and
     * sets currentRole to an empty string.
     */
    private fun handleRole(roles: List<String>?) {
        when {
            roles == null -> {
                Restriction.OnlyForms.apply()
            }

            roles.isNotEmpty() -> {
                val role = roles.first()
                val functionName = "asc_canFillRole"
                if (functionName.isBlank()) {
                    throw IllegalArgumentException("Function name cannot be blank")
                }
                // Wrap each argument into a CValue for the native call
                val values = arrayOf<Any?>(role).map { argument ->
                    if (argument != null) {
                        when (argument) {
                            is Boolean -> CValue.fromBoolean(argument)
                            is Int -> CValue.fromInt(argument)
                            is Double -> CValue.fromDouble(argument)
                            is Float -> CValue.fromDouble(argument.toDouble())
                            is String -> CValue.fromString(argument)
                            is Bitmap -> CValue.fromBitmap(argument)
                            is List<*> -> convertListToCValue(argument)
                            is Enum<*> -> convertEnumToCValue(argument)
                            else -> {
                                // An object that is not a primitive, bitmap, list or enum must
                                // carry @CValueObject or be a data class, and any other class
                                // throws.
                                val argumentClass = argument::class
                                if (argumentClass.annotations.firstOrNull { it is CValueObject } != null) {
                                    convertAnnotatedObjectToCValue(argument)
                                } else {
                                    if (!argumentClass.isData) {
                                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                                    }
                                    // A data class without the annotation is still converted, with
                                    // only a warning logged.
                                    Log.w(
                                        "CVALUE",
                                        "Data class ${argumentClass.simpleName} is missing @CValueObject annotation"
                                    )
                                    convertDataClassToCValue(argument)
                                }
                            }
                        } ?: CValue.createNull()
                    } else {
                        CValue.createNull()
                    }
                }.toTypedArray()
                // The call blocks until the editor answers, and use closes the result CValue after
                // it has been read as a Boolean.
                val canFillForm = try {
                    val result = Native.callFunctionSync(functionName, *values)
                    result.use { fromCValue(it, Boolean::class) } as Boolean
                } catch (e: Exception) {
                    Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
                    throw e
                } finally {
                    // The argument CValues are closed whether the call returns or throws.
                    values.forEach { it.close() }
                }
                Restriction.OnlyForms.applyFillFormRestriction(role, canFillForm)
                // Example: roles ["Anyone"] with canFillForm false applies the restriction for
                // "Anyone" and sets currentRole to an empty string, so onEvent then closes fields
                // tagged "Anyone".
                currentRole = if (!canFillForm) ""
                else role
            }

            else -> {
                Restriction.OnlyForms.applyFillFormRestriction("", false)
                currentRole = ""
            }
        }
    }

    /**
     * With no params the raw bytes are sent as DEInsertImage. Otherwise DEInsertImageUrl is used,
     * and params must hold at least two entries, taken as the path and the upload path.
     */
    fun addImage(id: String, imageBytes: ByteArray, vararg params: String) {
        val eventComponent: BaseEventComponent = get<EventComponent>()
        val eventType = if (params.isEmpty()) {
            DEEvents.DEInsertImage
        } else {
            DEEvents.DEInsertImageUrl
        }.type
        val insertImage = InsertImage().apply {
            if (params.isEmpty().not()) {
                path = params[0]
                uploadPath = params[1]
            }
            binaryData = imageBytes
            // Tags the insertion with the target field's id as JSON, for example
            // {"internalId":"abc"}.
            additionalParams = JSONObject().put("internalId", id).toString()
        }
        eventComponent.sendObjectEvent(eventType, insertImage)
    }

    /**
     * Moves to the previous fillable field, while next passes true to move to the following one.
     */
    fun back() {
        callJsSync("asc_MoveToFillingForm", false)
    }

    fun checkedCheckBox(id: String, checked: Boolean) {
        callJsSync("asc_SetContentControlCheckBoxChecked", checked, id)
    }

    /**
     * Uses the id from the last checkFormEvent, which is still null before any field event.
     */
    fun clear() {
        callJs("asc_ClearAllSpecialForms", id)
    }

    fun clearImage(id: String) {
        callJs("asc_ClearContentControl", id)
    }

    /**
     * The state is saved only when it is not already NoneField, so a second close keeps the state
     * saved by the first one.
     */
    fun close() {
        if (_formStateFlow.value != FormFieldType.NoneField) {
            formStateToRestore = formStateFlow.value
        }
        _formStateFlow.value = FormFieldType.NoneField
    }

    /**
     * Runs role handling before turning off view mode and perform-action-by-click through
     * FunctionObject.
     */
    fun init(roles: List<String>?) {
        handleRole(roles)
        FunctionObject.call("asc_setViewMode", false)
        FunctionObject.call("asc_SetPerformContentControlActionByClick", false)
    }

    fun next() {
        callJsSync("asc_MoveToFillingForm", true)
    }

    fun onEvent(contentControlPr: CContentControlPr) {
        // The role is recorded before the check below, so restoreFormState sees it even when this
        // field gets closed.
        currentFieldRole = contentControlPr.formPr?.role

        // When a role filter is set, a field without form properties has a null role and is closed
        // as well.
        if (currentRole != null && contentControlPr.formPr?.role != currentRole) {
            close()
        } else {
            checkFormEvent(contentControlPr)
        }
    }

    fun restoreFormState() {
        // Nothing is restored while the last field belongs to a different role. None and Picture
        // are published again as new instances built from the same properties, NoneField is
        // replaced by the state close saved if there is one, and other states stay as they are.
        if (currentRole == null || currentFieldRole == currentRole) {
            val currentState = _formStateFlow.value
            // A state without data falls back to empty properties.
            val pr = currentState?.data ?: CContentControlPr()
            if (currentState is FormFieldType.None) {
                _formStateFlow.update { FormFieldType.None(pr) }
            } else if (currentState is FormFieldType.Picture) {
                _formStateFlow.update { FormFieldType.Picture(pr) }
            } else if (currentState is FormFieldType.NoneField && formStateToRestore != null) {
                _formStateFlow.update { formStateToRestore }
            }
        }
    }

    fun setCustomValue(value: String, id: String) {
        // Writes free text into the control, while setValue picks a list item instead.
        callJsSync("asc_SetContentControlText", value, id)
    }

    fun setDate(time: String, id: String) {
        callJsSync("asc_nativeSetContentControlDatePickerDate", time, id)
        // After the date is set, focus moves on to the next field.
        next()
    }

    fun setValue(value: String, id: String) {
        // Selects the list item that matches value in the control with this id.
        callJsSync("asc_SelectContentControlListItem", value, id)
    }

    companion object {
        val TAG: String = FormController::class.java.simpleName
    }
}
