/*
 * Holds a nullable CellInfo subject that starts with emitNull, and checks the latest replayed
 * value to see whether number format, format type and font color are all set or all unset.
 */
package lib.editors.gcells.rx

import lib.editors.cells.data.CellInfo
import lib.editors.gbase.rx.BaseFlowSubject

class CellInfoSubject : BaseFlowSubject<CellInfo?>() {

    init {
        emitNull()
    }

    /**
     * An empty replay cache makes last() throw, and that case answers false.
     */
    fun isNotEmpty() = try {
        subject.replayCache.last().let { cellInfo ->
            cellInfo?.numFormat != null
                && cellInfo.numFormatType != null
                && cellInfo.font?.color != null
        }
    } catch (e: NoSuchElementException) {
        false
    }

    fun isEmpty() = try {
        subject.replayCache.last().let { cellInfo ->
            cellInfo != null
                && cellInfo.numFormat == null
                && cellInfo.numFormatType == null
                && cellInfo.font?.color == null
        }
    } catch (e: NoSuchElementException) {
        false
    }

}
