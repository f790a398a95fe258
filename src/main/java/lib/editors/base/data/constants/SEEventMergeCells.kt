package lib.editors.base.data.constants

/**
 * Opcje scalenia wybranych komórek w obszarze
 */
enum class SEEventMergeCells(val value: Int) {

    /**
     * Rozdziela komórki.
     */
    UN_MERGE(0),

    /**
     * Scala komórki.
     */
    MERGE(1),

    /**
     * Scala komórki i wyśrodkowuje zawartość.
     */
    MERGE_CENTER(2),

    /**
     * Scala komórki w jednym wierszu.
     */
    MERGE_ACROSS(3)
}
