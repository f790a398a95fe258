/*
 * Pairs a nullable list type with a subtype; the empty constructor leaves both null.
 */
package lib.editors.base.data

class ListType (
    var type: Int?,
    var subType: Int?
) {
    constructor() : this(null, null)
}
