package lib.editors.gcells.ui.fragments.cells.settings

/**
 * @param Main - основная вкладка
 * @param Formula - вкладка формульной панели
 * @param Region - вкладка панели выделенного диапазона ячеек
 * @param Separator - значение разделитель вкладок
 */
private enum class Screens {
    Main,
    Formula,
    Region,
    /**
     * Separator marks the boundary between tabs; it is not itself a tab.
     */
    Separator
}
