/*
 * Mutable picture fill description: a type, an optional URL or texture id, and an optional
 * inserted-image payload, all nullable.
 */
package lib.editors.base.data

class FillBlip {

    var type: Int? = null
    var url: String? = null
    var textureId: Int? = null
    var insertImage: InsertImage? = null

    constructor() {}
    constructor(type: Int?, url: String?, textureId: Int?, insertImage: InsertImage?)  {
        this.type = type
        this.url = url
        this.textureId = textureId
        this.insertImage = insertImage
    }

}
