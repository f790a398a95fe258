/*
 * Reads a Customization from a JSON object with Gson's streaming reader, keeping mentionShare and
 * submitForm and skipping every other key. submitForm may be a boolean, null, or a nested object
 * whose visible and resultMessage keys are read instead. write does nothing, so the adapter is
 * only used for reading.
 */
package lib.editors.gbase.mvp.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class CustomizationTypeAdapter : TypeAdapter<Customization>() {

    // Writing is not implemented; nothing is written.
    override fun write(writer: JsonWriter, value: Customization?) {

    }

    override fun read(reader: JsonReader): Customization {
        reader.beginObject()
        // Keys absent from the JSON leave these as null, and resultMessage as empty, when the
        // Customization is built.
        var mentionShare: Boolean? = null
        var submitForm: Boolean? = null
        var resultMessage = ""
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "mentionShare" -> mentionShare = reader.nextBoolean()
                SUBMIT_FORM_FIELD -> {
                    // "submitForm" is either a plain boolean or an object with "visible" and "resultMessage".
                    try {
                        // If the token is an object, nextBoolean throws IllegalStateException and
                        // control moves to the catch block; a JSON null is consumed and leaves
                        // submitForm null.
                        if (reader.peek() == JsonToken.NULL) reader.nextNull() else submitForm = reader.nextBoolean()
                    } catch (exception: IllegalStateException) {
                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                SUBMIT_FORM_VISIBLE_FIELD -> submitForm = reader.nextBoolean()
                                SUBMIT_FORM_RESULT_MESSAGE_FIELD -> resultMessage = reader.nextString()
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }
                }
                else -> reader.skipValue()
            }
        }
        // Closing the object leaves the reader positioned for whatever Gson parses next.
        reader.endObject()
        return Customization(mentionShare, submitForm, resultMessage)
    }

    companion object {
        private const val SUBMIT_FORM_FIELD = "submitForm"
        private const val SUBMIT_FORM_VISIBLE_FIELD = "visible"
        private const val SUBMIT_FORM_RESULT_MESSAGE_FIELD = "resultMessage"
    }

}
