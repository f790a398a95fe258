/*
 * Carries the inputs for inserting an image: path, upload path, base64 and byte-array fields, plus
 * position and wrap values.
 */
package lib.editors.base.data

class InsertImage (
    var image: Image?,
    var path: String?,
    var uploadPath: String?,
    var base64: String?,
    var additionalParams: String?,
    var binaryData: ByteArray?,
    var positionX: Int?,
    var positionY: Int?,
    var wrapType: Int?
) {
    /**
     * Starts with all nine fields null.
     */
    constructor(): this(null, null, null, null, null, null, null, null, null)
}
