package lib.editors.gbase.ai.provider

/**
 * Base class for all content types supported by LLM providers
 */
sealed class LlmContent {
    /**
     * Text content
     */
    data class Text(val text: String) : LlmContent()

    /**
     * Image content with binary data and MIME type
     */
    data class Image(val data: ByteArray, val mimeType: String) : LlmContent()

    /**
     * Audio content with binary data and MIME type
     */
    data class Audio(val data: ByteArray, val mimeType: String) : LlmContent()

    /**
     * Video content with binary data and MIME type
     */
    data class Video(val data: ByteArray, val mimeType: String) : LlmContent()
}
