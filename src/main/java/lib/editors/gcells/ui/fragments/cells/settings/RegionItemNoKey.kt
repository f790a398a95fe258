package lib.editors.gcells.ui.fragments.cells.settings

// Default content type for list items: none.
private object RegionItemNoKey : Function1<Any?, Nothing?> {
    /**
     * Ignores the item and returns null for every one.
     */
    override fun invoke(item: Any?): Nothing? = null
}
