/*
 * Mutable fill description with a type number, one slot per fill kind and a transparency value;
 * nothing here ties the type to which slot is set.
 */
package lib.editors.base.data

class Fill {

    var type: Int? = null
    var fillSolid: FillSolid? = null
    var fillBlip: FillBlip? = null
    var fillPattern: FillPattern? = null
    var fillGradient: FillGradient? = null
    var transparent: Int? = null

    constructor() {}
    /**
     * Assigns every field at once, and any of them may be null.
     */
    constructor(type: Int?, fillSolid: FillSolid?, fillBlip: FillBlip?, fillPattern: FillPattern?, fillGradient: FillGradient?, transparent: Int?)  {
        this.type = type
        this.fillSolid = fillSolid
        this.fillBlip = fillBlip
        this.fillPattern = fillPattern
        this.fillGradient = fillGradient
        this.transparent = transparent
    }

}
