package lib.editors.base.cvalue

/** A type that can write itself as a [CValue]. */
interface ICValue {
    val cValue: CValue
}
