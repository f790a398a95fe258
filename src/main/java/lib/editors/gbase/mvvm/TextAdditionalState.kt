/*
 * Holds the active extra text styles and the rounded character spacing shown together.
 */
package lib.editors.gbase.mvvm

data class TextAdditionalState(
    val styles: List<TextAdditionalStyle> = emptyList(),
    val spacing: Double = 0.0
)
