package lib.editors.base.data.constants

/**
 * Zestaw typów wyrównań. Mogą być pogrupowane w cztery kategorie:
 * 1. Wyrównanie w poziomie
 * 2. Wyrównanie w pionie
 * 3. Rozłożenie w poziomie
 * 4. Rozłożenie w pionie
 */
enum class SdkAlignShapeType(val align: Int) {
    /**
     * align equals the ordinal, 0 to 7, only while this declaration order is kept.
     */
    LEFT(0),
    RIGHT(1),
    TOP(2),
    BOTTOM(3),
    CENTER(4),
    MIDDLE(5),
    DISTRIBUTE_HORIZONTALLY(6),
    DISTRIBUTE_VERTICALLY(7)
}
