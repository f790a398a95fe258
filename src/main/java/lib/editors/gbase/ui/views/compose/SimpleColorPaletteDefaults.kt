/*
 * Fixed grid dimensions for a simple color palette, plus a sample JSON color list to use in
 * previews.
 */
package lib.editors.gbase.ui.views.compose

object SimpleColorPaletteDefaults {

    const val columnCount = 10
    const val rowCount = 6
    /**
     * Ten columns by six rows gives 60 palette cells.
     */
    const val colorsCount = columnCount * rowCount

        /**
         * The themeColors array holds 60 six-digit hex strings with no leading hash, one for each
         * of the colorsCount cells.
         */
        const val previewColors: String = """{"themeColors": ["ffffff", "f2f2f2", "d9d9d9", "bfbfbf", "a6a6a6", "808080", "000000", "7f7f7f", "595959", "404040", "262626", "0d0d0d", "e7e6e6", "cfcece", "adaaaa", "757070", "3b3838", "171616", "44546a", "d5dbe4", "adb9ca", "8496af", "323e4f", "222a35", "5b9bd5", "ddebf6", "bdd7ee", "9cc4e5", "2e77b5", "1e4f79", "ed7d31", "fbe5d6", "f7caac", "f4b083", "c45911", "843b0b", "a5a5a5", "ededed", "dbdbdb", "c9c9c9", "7c7c7c", "535353", "ffc000", "fef2cb", "ffe599", "ffd864", "be8f00", "806000", "4472c4", "d9e2f2", "b4c7e7", "8eabdb", "2f5696", "1f3964", "70ad47", "e2efd8", "c6e0b3", "a9d08d", "558035", "395623"]}"""
}
