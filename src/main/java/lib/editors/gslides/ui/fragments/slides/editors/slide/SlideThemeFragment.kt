/*
 * Shows a fixed catalogue of slide themes as a grid of preview images and applies the one the user
 * taps. ComposeContent collects the current selection from the injected SlideThemeSubject and
 * hands it to ThemeScreen, which draws a border around the matching cell. A tap calls selectTheme,
 * which sends a change-theme event carrying the tapped position and then emits that position on
 * the subject. The new value flows back through the collected state, so the highlight moves on the
 * next recomposition.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.orientation.addIf
import app.util.isTablet
import lib.editors.base.data.constants.PEEvents
import lib.editors.gbase.compose.SlidesTheme
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gslides.rx.SlideThemeSubject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.ui.AppScaffold
import app.weldetix.SlideEventComponent
import app.slides.resources.SlideDrawable
import app.slides.resources.SlideString

/**
 * Property screen that shows the available slide themes in a grid and applies the picked one.
 */
class SlideThemeFragment :
    BaseComposePropertyFragment(SlideString.slides_settings_theme) {

    /**
     * One grid entry: the number sent when it is picked, plus string and drawable resource ids for
     * its caption and preview image.
     */
    internal data class SlideTheme(val type: Int, @StringRes val title: Int, @DrawableRes val image: Int)

    /**
     * Resolved through Koin; it is the shared holder of the current theme selection that both the
     * grid and selectTheme go through.
     */
    private val slideThemeSubject: SlideThemeSubject by inject()

    /**
     * Each entry's type equals its position in this list, and the grid reports positions rather
     * than types on click, so inserting or reordering entries changes which number is sent for a
     * theme.
     */
    private val themes = listOf(
        SlideTheme(0, SlideString.slide_theme_blank, SlideDrawable.ic_theme_blank),
        SlideTheme(1, SlideString.slide_theme_basic, SlideDrawable.ic_theme_pixel),
        SlideTheme(2, SlideString.slide_theme_classic, SlideDrawable.ic_theme_classic),
        SlideTheme(3, SlideString.slide_theme_official, SlideDrawable.ic_theme_official),
        SlideTheme(4, SlideString.slide_theme_green, SlideDrawable.ic_theme_green),
        SlideTheme(5, SlideString.slide_theme_lines, SlideDrawable.ic_theme_lines),
        SlideTheme(6, SlideString.slide_theme_office, SlideDrawable.ic_theme_office),
        SlideTheme(7, SlideString.slide_theme_safari, SlideDrawable.ic_theme_safari),
        SlideTheme(8, SlideString.slide_theme_dotted, SlideDrawable.ic_theme_dotted),
        SlideTheme(9, SlideString.slide_theme_corner, SlideDrawable.ic_theme_corner),
        SlideTheme(10, SlideString.slide_theme_turtle, SlideDrawable.ic_theme_turtle),
        SlideTheme(11, SlideString.slide_theme_agreement, SlideDrawable.ic_theme_agreement),
        SlideTheme(12, SlideString.slide_theme_alliance, SlideDrawable.ic_theme_alliance),
        SlideTheme(13, SlideString.slide_theme_alphabet, SlideDrawable.ic_theme_alphabet),
        SlideTheme(14, SlideString.slide_theme_central_accent, SlideDrawable.ic_theme_central_accent),
        SlideTheme(15, SlideString.slide_theme_crystalline, SlideDrawable.ic_theme_crystalline),
        SlideTheme(16, SlideString.slide_theme_development, SlideDrawable.ic_theme_development),
        SlideTheme(17, SlideString.slide_theme_fluorite, SlideDrawable.ic_theme_fluorite),
        SlideTheme(18, SlideString.slide_theme_galaxy, SlideDrawable.ic_theme_galaxy),
        SlideTheme(19, SlideString.slide_theme_geometry, SlideDrawable.ic_theme_geometry),
        SlideTheme(20, SlideString.slide_theme_gradient_echo, SlideDrawable.ic_theme_gradient_echo),
        SlideTheme(21, SlideString.slide_theme_leisurely, SlideDrawable.ic_theme_leisurely),
        SlideTheme(22, SlideString.slide_theme_luminescentia, SlideDrawable.ic_theme_luminescentia),
        SlideTheme(23, SlideString.slide_theme_memory_book, SlideDrawable.ic_theme_memory_book),
        SlideTheme(24, SlideString.slide_theme_nexus, SlideDrawable.ic_theme_nexus),
        SlideTheme(25, SlideString.slide_theme_prisma, SlideDrawable.ic_theme_prisma),
        SlideTheme(26, SlideString.slide_theme_retro_game, SlideDrawable.ic_theme_retro_game),
        SlideTheme(27, SlideString.slide_theme_shades_of_aurora, SlideDrawable.ic_theme_shades_of_aurora),
        SlideTheme(28, SlideString.slide_theme_silent_flow, SlideDrawable.ic_theme_silent_flow),
        SlideTheme(29, SlideString.slide_theme_spaces_and_faces, SlideDrawable.ic_theme_spaces_and_faces),
        SlideTheme(30, SlideString.slide_theme_the_project, SlideDrawable.ic_theme_the_project),
        SlideTheme(31, SlideString.slide_theme_the_strategy, SlideDrawable.ic_theme_the_strategy),
        SlideTheme(32, SlideString.slide_theme_thesis, SlideDrawable.ic_theme_thesis),
        SlideTheme(33, SlideString.slide_theme_urban, SlideDrawable.ic_theme_urban),
        SlideTheme(34, SlideString.slide_theme_watercolor_light, SlideDrawable.ic_theme_watercolor_light),
        SlideTheme(35, SlideString.slide_theme_wild_nature, SlideDrawable.ic_theme_wild_nature)
    )

    @Composable
    override fun ComposeContent() {
        // Until the subject yields a value the state is -1, and a null value is mapped to -1
        // below; no grid position is -1, so nothing is highlighted in either case.
        val selected by slideThemeSubject.subject.collectAsState(-1)
        ThemeScreen(themes, selected ?: -1, ::selectTheme)
    }

    @Composable
    private fun ThemeScreen(
        themes: List<SlideTheme>, selectedIndex: Int, onThemeClick: (Int) -> Unit
    ) {
        // Phones in landscape get four columns, everything else two
        val gridCount = LocalContext.current.run {
            // isTablet is called with the current Context as receiver; only a non-tablet in
            // landscape gets 4 columns, while portrait and tablets of any orientation get 2.
            if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE && !isTablet()) 4 else 2
        }
        AppScaffold {
            // The nested scroll interop connection lets this Compose grid share scroll gestures
            // with the enclosing Android View hierarchy.
            LazyVerticalGrid(
                columns = GridCells.Fixed(gridCount),
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                contentPadding = PaddingValues(24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // The index serves both for comparing against selectedIndex and as the value
                // passed to onThemeClick.
                itemsIndexed(themes) { index, theme ->
                    Column {
                        val title = stringResource(theme.title)
                        // Modifier order matters: the clipped shadow and white fill sit under
                        // everything; aspectRatio derives height from width (a 150dp cell becomes
                        // 112.5dp tall); clickable comes before the border so the whole cell
                        // reacts; the trailing 8dp padding insets the cropped image inside the
                        // border.
                        Image(
                            painter = painterResource(theme.image),
                            contentDescription = title,
                            modifier = Modifier
                                .shadow(2.dp, RectangleShape, clip = true)
                                .background(Color.White)
                                .aspectRatio(4f / 3f, false)
                                .clickable { onThemeClick(index) }
                                .addIf(selectedIndex == index) {
                                    // The 2dp border in the theme's primary color is supplied
                                    // through addIf with the condition selectedIndex == index,
                                    // which is how the current selection is marked.
                                    border(2.dp, MaterialTheme.colorScheme.primary)
                                }
                                .padding(8.dp),
                            contentScale = ContentScale.Crop
                        )
                        // The caption reuses the same string as the image's content description
                        // and is centered under the preview with a 4dp gap.
                        Text(
                            text = title,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders the grid inside SlidesTheme with the first entry selected and a click handler that
     * does nothing.
     */
    @Composable
    private fun ThemeScreenPreview() {
        SlidesTheme {
            ThemeScreen(themes, 0) { }
        }
    }

    /**
     * The event is sent before the subject emits, so the editor receives the theme change before
     * the grid's highlight updates; the SlideEventComponent is looked up from Koin on every call
     * rather than being held in a field.
     */
    private fun selectTheme(type: Int) {
        get<SlideEventComponent>().sendObjectEvent(
            PEEvents.KTPEEventTypeChangeTheme.value,
            type
        )
        slideThemeSubject.emit(type)
    }

    companion object {
        /**
         * The class's simple name, available to callers as a tag for this fragment.
         */
        val TAG: String = SlideThemeFragment::class.java.simpleName

        /**
         * Takes no arguments because the theme list is fixed and the selection is read from the
         * shared subject.
         */
        fun newInstance(): SlideThemeFragment {
            return SlideThemeFragment()
        }
    }

}
