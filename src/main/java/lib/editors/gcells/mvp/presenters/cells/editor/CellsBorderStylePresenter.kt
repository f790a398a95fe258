/*
 * Presenter for the cell border style editor: it listens to BorderStyleSubject and pushes the
 * current colour and size label to the view. It also hands the view the fixed list of border style
 * items and turns a picked item into a CellInfo whose CBorders sets only the chosen edges. The
 * listener is registered under TAG, so subscribe() must be called before any updates arrive, and
 * onDestroy() removes it under the same key.
 */
package lib.editors.gcells.mvp.presenters.cells.editor

import lib.editors.base.data.Color
import lib.editors.cells.data.CBorder
import lib.editors.cells.data.CBorders
import lib.editors.cells.data.CellInfo
import lib.editors.gcells.R
import lib.editors.gcells.mvp.models.cells.CellBorderStyle
import lib.editors.gcells.mvp.views.cells.editor.CellsBorderStyleView
import lib.editors.gcells.rx.BorderStyleSubject
import lib.editors.gcells.rx.CellInfoSubject
import app.files.ResourcesProvider
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class CellsBorderStylePresenter(
        val resourcesProvider: ResourcesProvider,
        val cellInfoSubject: CellInfoSubject,
        val borderStyleSubject: BorderStyleSubject) : MvpPresenter<CellsBorderStyleView>() {

    companion object {
        /**
         * Key used both to register and to remove the border style listener, so both calls must
         * pass this same value.
         */
        val TAG: String = CellsBorderStylePresenter::class.java.simpleName
    }

    override fun onDestroy() {
        super.onDestroy()
        borderStyleSubject.unsubscribe(TAG)
    }

    fun subscribe() {
        // Each emission is read field by field: a null color or style leaves that part of the view
        // unchanged.
        borderStyleSubject.subscribe({

            // The color is converted to a packed int before it reaches the view.
            it.color?.let { c -> viewState.setColor(Color.argbToInt(c)) }
            it.style?.let { style -> setSize(style) }
        }, TAG)
    }

    fun getBorderStyleList() {
        viewState.setBorderStyleItems(CellBorderStyle.sBorderStyleList)
    }

    /**
     * Builds a fresh CellInfo for each pick and sends it to the view, while ids outside 0..10 send
     * nothing. Every chosen edge shares the one current CBorder instance.
     */
    fun setStyle(borderStyleItem: CellBorderStyle) {
        // Falls back to a thin black border when no style has been picked yet
        val cBorder: CBorder = borderStyleSubject.getCurrent()
                ?: CBorder("thin", getArgbColor(resourcesProvider.getColor(lib.toolkit.base.R.color.colorBlack)))

        // Ids: 0 none, 1 all, 2 bottom, 3 top, 4 left, 5 right, 6 inner,
        // 7 inner vertical, 8 inner horizontal, 9 diagonal up, 10 diagonal down
        when (borderStyleItem.id) {
            // All covers the four outer edges and both inner lines, but not the diagonals.
            1 -> {
                val cInfo = CellInfo()
                val border = CBorders()
                border.left = cBorder
                border.top = cBorder
                border.innerH = cBorder
                border.innerV = cBorder
                border.right = cBorder
                border.bottom = cBorder
                cInfo.borders = border

                viewState.setCellInfo(cInfo)
            }
            // No CBorder is attached here, so the current style and colour are not used.
            0 -> {
                val cInfo = CellInfo()
                val border = CBorders()
                cInfo.borders = border
                viewState.setCellInfo(cInfo)
            }
            2 -> {

                val cInfo = CellInfo()
                val border = CBorders()
                border.bottom = cBorder
                cInfo.borders = border

                viewState.setCellInfo(cInfo)
            }
            3 -> {
                val cInfo = CellInfo()
                val border = CBorders()
                border.top = cBorder
                cInfo.borders = border

                viewState.setCellInfo(cInfo)
            }
            4 -> {
                val cInfo = CellInfo()
                val border = CBorders()
                border.left = cBorder
                cInfo.borders = border

                viewState.setCellInfo(cInfo)
            }
            5 -> {
                val cInfo = CellInfo()
                val border = CBorders()
                border.right = cBorder
                cInfo.borders = border

                viewState.setCellInfo(cInfo)
            }
            // Sets both inner lines, which is the union of cases 7 and 8.
            6 -> {
                val cInfo = CellInfo()
                val cBorders = CBorders()
                cBorders.innerV = cBorder
                cBorders.innerH = cBorder

                cInfo.borders = cBorders

                viewState.setCellInfo(cInfo)
            }
            7 -> {
                val cInfo = CellInfo()
                val border = CBorders()
                border.innerV = cBorder
                cInfo.borders = border

                viewState.setCellInfo(cInfo)
            }
            8 -> {
                val cInfo = CellInfo()
                val border = CBorders()
                border.innerH = cBorder
                cInfo.borders = border

                viewState.setCellInfo(cInfo)
            }

            9 -> {

                val cInfo = CellInfo()
                val border = CBorders()
                border.diagUp = cBorder
                cInfo.borders = border

                viewState.setCellInfo(cInfo)
            }
            10 -> {
                val cInfo = CellInfo()
                val border = CBorders()
                border.diagDown = cBorder
                cInfo.borders = border

                viewState.setCellInfo(cInfo)
            }
        }
    }

    /**
     * Maps the style keyword to its localized label. Any other string, including one with
     * different case, leaves the label unchanged.
     */
    private fun setSize(style: String) {

        when (style) {
            "thin" -> viewState.setStyle(resourcesProvider.getString(R.string.cells_border_size_thin))
            "medium" -> viewState.setStyle(resourcesProvider.getString(R.string.cells_border_size_medium))
            "thick" -> viewState.setStyle(resourcesProvider.getString(R.string.cells_border_size_thick))
        }
    }


    /**
     * Splits a packed ARGB int into four bytes, which Kotlin stores as signed values. Example:
     * 0xFF336699 gives a = -1, r = 51, g = 102, b = -103 (0x99).
     */
    private fun getArgbColor(i: Int): Color {
        val a = (i shr 24 and 0xFF).toByte()
        val r = (i shr 16 and 0xFF).toByte()
        val g = (i shr 8 and 0xFF).toByte()
        val b = (i and 0xFF).toByte()

        // Channel bytes are passed in r, g, b, a order, not in the a, r, g, b order of the packed
        // int.
        return Color(1, 0, -1, false, r, g, b, a, null)
    }


}
