/*
 * Primary brand colors for each editor type in light and dark themes, plus a composable accessor
 * that reads the call-to-action text color from resources.
 */
package lib.editors.gbase.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import lib.editors.gbase.R
import androidx.compose.material.Colors

val DocsPrimary = Color(0xFF446995)
val PdfPrimary = Color(0xFFAA5252)
/**
 * Slides reuses the PDF primary; the dark variants below pair the same way.
 */
val SlidesPrimary = PdfPrimary
val CellsPrimary = Color(0xFF40865C)

val DarkDocsPrimary = Color(0xFF3B92F3)
val DarkPdfPrimary = Color(0xFFFE8C33)
val DarkSlidesPrimary = DarkPdfPrimary
val DarkCellsPrimary = Color(0xFF1DBC62)

val Colors.colorCTAText: Color
    @Composable get() = colorResource(R.color.colorCTAText)
