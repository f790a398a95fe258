package lib.editors.gcells.ui.fragments.cells.editor.formulas

internal class FormulaItemKeyLookup(
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Always yields null; an index out of range still throws.
     */
    override fun invoke(index: Int): Any? {
        // Обращение к элементу проверяет индекс; тип содержимого не задаётся
        items[index]
        return null
    }
}
