/*
 * Edits a document's table-of-contents settings, which are read once from the script engine and
 * exposed as a mutable state flow. Every change goes through updateTOC, which writes the new value
 * to the flow and then sends it to the native side. The structure is built either from paragraph
 * styles (a style list, with the outline range set to zero) or from outline levels 1 through 9 (no
 * styles).
 */
package lib.editors.gdocs.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.collectIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gbase.models.types.CTableOfContentsStyle
import lib.editors.gbase.rx.StyleImagesSubject

class DocsTOCStructureViewModel(
    styleImagesSubject: StyleImagesSubject
) : ViewModel() {

    /**
     * This is the names of the entry at 1 in the current style images, skipping unnamed ones. It
     * is empty when no images are available.
     */
    val defaultStyles: List<String> = styleImagesSubject
        .current?.get(1)?.mapNotNull { it.name } ?: emptyList()

    /**
     * The synchronous read happens immediately as flowOf's argument, and CTableOfContentsPr() is
     * passed as the starting value.
     */
    val props: MutableStateFlow<CTableOfContentsPr> = flowOf(
        CTableOfContentsPr.fromCValue(callJsSync("asc_GetTableOfContentsPr"))
    ).collectIn(viewModelScope, CTableOfContentsPr())

    /**
     * The block receives the current value. The flow is updated before the native call, so the UI
     * reflects the change first.
     */
    private fun updateTOC(block: (CTableOfContentsPr) -> CTableOfContentsPr) {
        val newVal = block(props.value)
        props.value = newVal
        Native.callFunction("asc_SetTableOfContentsPr", newVal.cValue)
    }

    fun setStructureIsStyles(isStyles: Boolean) {
        updateTOC { current ->
            if (isStyles) {
                current.copy(
                    outlineStart = 0,
                    outlineEnd = 0,
                    styles = getHeadingStyles(current.outlineEnd)
                )
            } else {
                current.copy(
                    outlineStart = 1,
                    outlineEnd = 9,
                    styles = emptyList()
                )
            }
        }
    }

    fun setStyleLevel(style: String, level: Int) {
        // Levels outside 0..9 are ignored. Level 0 removes a listed style, while a style not yet
        // listed is appended with the given level, including 0. If styles is null, it stays null.
        if (level !in 0..9) return
        updateTOC { current ->
            val newStyles = current.styles?.toMutableList()?.apply {
                val index = indexOfFirst { it.name == style }
                if (index >= 0) {
                    if (level > 0) {
                        this[index] = CTableOfContentsStyle(name = style, lvl = level)
                    } else {
                        removeAt(index)
                    }
                } else {
                    add(CTableOfContentsStyle(name = style, lvl = level))
                }
            }
            current.copy(styles = newStyles)
        }
    }

    fun setLevelUp() {
        // A missing outlineEnd counts as 0, and the value is capped at 9. For example, 3 becomes
        // 4.
        val level = props.value.outlineEnd ?: 0
        if (level < 9) {
            updateTOC { it.copy(outlineEnd = level + 1) }
        }
    }

    fun setLevelDown() {
        // The value is never lowered below 1, and a missing outlineEnd leaves the settings
        // unchanged.
        val level = props.value.outlineEnd ?: 0
        if (level > 1) {
            updateTOC { it.copy(outlineEnd = level - 1) }
        }
    }

    companion object {
        private val headingStyles: List<String> = listOf(
            "Heading 1",
            "Heading 2",
            "Heading 3",
            "Heading 4",
            "Heading 5",
            "Heading 6",
            "Heading 7",
            "Heading 8",
            "Heading 9",
        )

        fun getHeadingStyles(outlineEnd: Int?): List<CTableOfContentsStyle> {
            if (outlineEnd == null) return emptyList()

            // Heading n gets level n and is kept only while its index is below outlineEnd. Zero
            // gives an empty list, and values of 9 or more give all nine headings.
            return headingStyles.mapIndexedNotNull { index, title ->
                CTableOfContentsStyle(title, index + 1)
                    .takeIf { index < outlineEnd }
            }
        }
    }
}
