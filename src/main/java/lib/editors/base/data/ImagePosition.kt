/*
 * Describes one axis of an image's placement; every field is nullable and mutable.
 */
package lib.editors.base.data

class ImagePosition (
    var relativeFrom: Int?,
    var useAlign: Boolean?,
    var align: Int?,
    var value: Int?
) {
    constructor(): this(null, null, null, null)
}
