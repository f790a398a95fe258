/*
 * Holds composable lambdas for the colour palette. lambda-3 decodes a fixed JSON theme into a
 * ThemeColor and hands its themeColors array to EditorsSimpleColorPalette. lambda-4 shows lambda-3
 * on a surface-coloured Surface.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import lib.editors.gbase.mvp.models.ThemeColor

object `ComposableSingletons$EditorsColorPaletteKt` {
    /**
     * Empty column-scoped body; invoking it emits nothing.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * Empty like lambda-1.
     */
    internal val `lambda-2`: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * If decoded themeColors is null, the palette gets an empty array instead.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        val themeColors = run {
            // The string lists 60 six-digit hex values without a leading hash under the key
            // themeColors. It is decoded again on each recomposition because the result is not
            // remembered, and malformed JSON would make decodeFromString throw.
            Json.decodeFromString<ThemeColor>(
                "{\"themeColors\": [\"ffffff\", \"f2f2f2\", \"d9d9d9\", \"bfbfbf\", \"a6a6a6\", \"808080\", \"000000\", \"7f7f7f\", \"595959\", \"404040\", \"262626\", \"0d0d0d\", \"e7e6e6\", \"cfcece\", \"adaaaa\", \"757070\", \"3b3838\", \"171616\", \"44546a\", \"d5dbe4\", \"adb9ca\", \"8496af\", \"323e4f\", \"222a35\", \"5b9bd5\", \"ddebf6\", \"bdd7ee\", \"9cc4e5\", \"2e77b5\", \"1e4f79\", \"ed7d31\", \"fbe5d6\", \"f7caac\", \"f4b083\", \"c45911\", \"843b0b\", \"a5a5a5\", \"ededed\", \"dbdbdb\", \"c9c9c9\", \"7c7c7c\", \"535353\", \"ffc000\", \"fef2cb\", \"ffe599\", \"ffd864\", \"be8f00\", \"806000\", \"4472c4\", \"d9e2f2\", \"b4c7e7\", \"8eabdb\", \"2f5696\", \"1f3964\", \"70ad47\", \"e2efd8\", \"c6e0b3\", \"a9d08d\", \"558035\", \"395623\"]}").themeColors
        }
        EditorsSimpleColorPalette(colors = themeColors ?: emptyArray(),
            onClick = {}
        )
    }

    // Palette preview placed on a surface-coloured background
    internal val `lambda-4`: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.surface,
            content = `lambda-3`)
    }
}
