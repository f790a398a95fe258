package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Adds a suffix to an input field.
 *
 * This only changes the displayed text, not the underlying text.
 *
 * @param suffix The suffix to add.
 */
class SuffixVisualTransformation(private val suffix: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // The suffix is appended even to empty text. Example: "12" with " kg" displays "12 kg",
        // and transformed offset 4 maps back to 2.
        val transformedText = text + AnnotatedString(suffix)


        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // With empty text every offset maps to 0, which puts the cursor before the suffix.
                if (text.isEmpty()) return 0
                // The suffix is simply appended to the original text, so offsets past the
                // original text are clamped to keep the cursor directly in front of the suffix.
                return if (offset >= text.length) text.length else offset
            }

            // Offsets inside the suffix map back to the end of the original text.
            override fun transformedToOriginal(offset: Int): Int = if (offset > text.length) text.length else offset
        }

        return TransformedText(transformedText, offsetMapping)
    }
}
