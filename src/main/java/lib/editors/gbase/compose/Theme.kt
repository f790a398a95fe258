/*
 * Wraps editor screens in a per-editor theme: each of the four public theme functions picks a
 * light or dark primary colour for DialogContainer, then passes the content to TestableContent. In
 * preview (inspection) mode they first start Koin with baseModule and toolsModule when no global
 * Koin exists, so previewed content can resolve its dependencies. TestableContent centres the
 * content, exposes test tags as resource ids and binds the content to the running Koin context.
 */
package lib.editors.gbase.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import lib.editors.gbase.di.baseModule
import lib.editors.gbase.di.toolsModule
import lib.editors.gbase.managers.tools.PreviewScope
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import theme.DialogContainer

/**
 * Preview-only sample that renders a plain Text inside PreviewScope; it is private and nothing
 * else in this file calls it.
 */
@Composable
private fun Preview() {
    PreviewScope {
        baseLineText()
    }
}

@Composable
private fun baseLineText() {
    androidx.compose.material3.Text(text = "Text")
}

@Composable
fun CellsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Start Koin when rendered in inspection (preview) mode
    if (LocalInspectionMode.current && GlobalContext.getOrNull() == null) {
        // The null check allows only one start per process, because startKoin fails when a global
        // Koin is already running; later previews reuse the first instance.
        startKoin {
            modules(
                baseModule,
                toolsModule,
            )
        }
    }

    DialogContainer(
        containerColor = if (darkTheme) DarkCellsPrimary else CellsPrimary,
        darkTheme = darkTheme,
    ) {
        TestableContent(content)
    }
}

@Composable
fun DocsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Start Koin when rendered in inspection (preview) mode
    if (LocalInspectionMode.current && GlobalContext.getOrNull() == null) {
        startKoin {
            modules(
                baseModule,
                toolsModule,
            )
        }
    }

    DialogContainer(
        containerColor = if (darkTheme) DarkDocsPrimary else DocsPrimary,
        darkTheme = darkTheme,
    ) {
        TestableContent(content)
    }
}

@Composable
fun PdfTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Start Koin when rendered in inspection (preview) mode
    if (LocalInspectionMode.current && GlobalContext.getOrNull() == null) {
        startKoin {
            modules(
                baseModule,
                toolsModule,
            )
        }
    }

    // The condition is negated but gives the same mapping as the other themes: light uses
    // PdfPrimary and dark uses DarkPdfPrimary.
    DialogContainer(
        containerColor = if (!darkTheme) PdfPrimary else DarkPdfPrimary,
        darkTheme = darkTheme,
    ) {
        TestableContent(content)
    }
}

@Composable
fun SlidesTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Start Koin when rendered in inspection (preview) mode
    if (LocalInspectionMode.current && GlobalContext.getOrNull() == null) {
        startKoin {
            modules(
                baseModule,
                toolsModule,
            )
        }
    }

    DialogContainer(
        containerColor = if (darkTheme) DarkSlidesPrimary else SlidesPrimary,
        darkTheme = darkTheme,
    ) {
        TestableContent(content)
    }
}

@Composable
fun TestableContent(
    content: @Composable () -> Unit,
) {
    Box(
        modifier =
            Modifier.semantics {
                // This is set on the outer Box, so every testTag in the content below is also
                // reported as a view resource id that UI Automator tests can find.
                this.testTagsAsResourceId = true
            },
        contentAlignment = Alignment.Center,
    ) {
        // Each editor Activity starts Koin and stops it when it closes: the content reads the running Koin (its
        // context's), not the one koin-compose kept from the first editor of the process.
        KoinContext { content() }
    }
}
