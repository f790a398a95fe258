/*
 * Serializable footnote or endnote settings whose fields use capitalised serial names. When the
 * input omits them, isAll decodes as true and isEndnote as false.
 */
package lib.editors.gdocs.mvvm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FootnoteProperty(
		@SerialName("NumRestart") val numRestart: Int,
		@SerialName("NumFormat") val numFormat: Int,
		@SerialName("NumStart") val numStart: Int,
		@SerialName("Pos") val position: Int,
		@SerialName("IsAll") val isAll: Boolean = true,
		@SerialName("IsEndnote") val isEndnote: Boolean = false) {
}
