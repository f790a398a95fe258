/*
 * Holds the parsed editor data for a file. getDocumentInfo builds it from JSON with
 * CustomizationTypeAdapter registered, so any nested Customization goes through that adapter.
 */
package lib.editors.gbase.mvp.models

import com.google.gson.GsonBuilder
import app.files.FileTypeDetector

data class DocumentInfo(
    var document: Document? = null,
    var editorConfig: EditorConfig? = null,
    var token: String? = null,
    var documentType: String? = null,
    var type: String? = null,
    var fillingSessionId: String? = null,
    var url: String? = null,
    var size: Long? = null,
    var updated: Long? = null,
    var fileId: String,
    var canShareable: Boolean? = null
) {

    /**
     * True only when editorConfig and its customization are both present and submitFormVisible is
     * true; a null anywhere on that path yields false.
     */
    val submitForm
        get() = editorConfig?.customization?.submitFormVisible == true

    companion object {

        fun getDocumentInfo(json: String): DocumentInfo {
            // A new Gson instance is built on every call.
            val gson = GsonBuilder().registerTypeAdapter(Customization::class.java, CustomizationTypeAdapter()).create()
            return gson.fromJson(json, DocumentInfo::class.java)
        }

    }

    fun isPdf() = FileTypeDetector.isPdf(documentType ?: "")

}
