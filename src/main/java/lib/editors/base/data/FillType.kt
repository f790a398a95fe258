package lib.editors.base.data

/**
 * type starts at 1, so it differs from ordinal, which starts at 0.
 */
enum class FillType(val type: Int) {
    BLIP(1),//blip
    NO_FILL(2),//no fill
    SOLID(3),//solid
    GRAD(4),//grad
    PATT(5)//patt
}
