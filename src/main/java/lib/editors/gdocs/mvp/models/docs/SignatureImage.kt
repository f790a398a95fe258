/*
 * Holds a named signature image as raw bytes, plus an optional decoded bitmap.
 */
package lib.editors.gdocs.mvp.models.docs

import androidx.compose.ui.graphics.ImageBitmap

data class SignatureImage(
    val name: String,
    val imageBytes: ByteArray,
    val bitmap: ImageBitmap?
) {
    /**
     * The byte arrays are compared by content, because the generated data class equality would
     * compare array references. hashCode below uses the same three fields, so equal objects hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignatureImage

        if (name != other.name) return false
        if (bitmap != other.bitmap) return false
        if (!imageBytes.contentEquals(other.imageBytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        result = 31 * result + imageBytes.contentHashCode()
        return result
    }
}
