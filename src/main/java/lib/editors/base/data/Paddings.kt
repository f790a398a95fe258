/*
 * Holds four nullable, mutable edge values; the no-argument constructor sets all of them to null.
 */
package lib.editors.base.data

class Paddings (
    var left: Double?,
    var top: Double?,
    var right: Double?,
    var bottom: Double?
) {
    constructor(): this(null, null, null, null)
}
