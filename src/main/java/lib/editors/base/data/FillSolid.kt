/*
 * A solid fill holding one optional colour, empty unless given one.
 */
package lib.editors.base.data

class FillSolid {

    var color: Color? = null

    constructor() {}
    constructor(color: Color?) {
        this.color = color
    }
}
