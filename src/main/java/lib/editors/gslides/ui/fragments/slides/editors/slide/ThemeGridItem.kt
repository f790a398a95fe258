/*
 * Renders one cell of a slide-theme picker for the theme at `index`. The theme's localized title
 * serves as both the image's content description and the caption. A 2dp primary-colored border is
 * drawn only when `index` equals `selectedIndex`. Clicking the preview runs a `ThemeSelectAction`
 * for this theme, which sends the change to the editor and leaves `selectedIndex` unchanged.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.orientation.addIf
import lib.editors.gslides.ui.fragments.slides.editors.slide.SlideThemeFragment.SlideTheme

@Composable
internal fun ThemeGridItem(items: List<SlideTheme>, index: Int, selectedIndex: Int, fragment: SlideThemeFragment) {
    // `index` must be a valid position in `items`; an out-of-range value throws before anything is
    // drawn.
    val theme = items[index]
    Column {
        val name = stringResource(theme.title)
        // The border is added before the 8dp padding, so it sits on the outer edge and the preview
        // is inset within it. `ContentScale.Fit` keeps the whole preview visible inside the 4:3
        // box.
        Image(
            painter = painterResource(id = theme.image),
            contentDescription = name,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .shadow(2.dp, RectangleShape, true)
                .background(Color.White)
                .aspectRatio(4f / 3f)
                .clickable(true, onClick = ThemeSelectAction(fragment, theme))
                .addIf(selectedIndex == index) { border(2.dp, MaterialTheme.colors.primary) }
                .padding(8.dp),
        )
        Text(
            name,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 4.dp),
            style = MaterialTheme.typography.caption
        )
    }
}
