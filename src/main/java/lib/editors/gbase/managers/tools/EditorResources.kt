package lib.editors.gbase.managers.tools

import androidx.compose.runtime.Composable

import org.koin.compose.KoinApplication
import org.koin.compose.koinInject

import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.di.baseModule
import lib.editors.gbase.di.previewModule

/**
 * Provides icon resource ids by name.
 */
interface EditorResources {
    fun getIcon(name: String): Int
}

@Composable
fun PreviewScope(content: @Composable () -> Unit) {
    // Starts its own Koin application with base and preview modules for previews.
    KoinApplication({
        modules(baseModule + previewModule)
    }, { DocsTheme { content() } })
}

@Composable
fun <T> getRes(key: T): EditorResources {
    return koinInject<EditorResources>()
}

@Composable
fun res(): EditorResources {
    // Resolves from the current Koin scope (renewed after stopKoin/startKoin) and throws if
    // EditorResources is unregistered.
    return koinInject<EditorResources>()
}
