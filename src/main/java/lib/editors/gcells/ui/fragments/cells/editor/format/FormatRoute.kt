/*
 * Names the screens of the format editor's navigation. Each object carries a route string and a
 * separate, different toString label.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

/**
 * Being sealed, a when over FormatRoute can cover all four objects without an else branch.
 */
internal sealed class FormatRoute(val route: String) {
    data object RootRoute : FormatRoute("root") {
        override fun toString(): String = "Root"
    }

    data object GroupRoute : FormatRoute("category") {
        override fun toString(): String = "Group"
    }

    data object CustomFormatRoute : FormatRoute("custom-list") {
        override fun toString(): String = "CustomFormat"
    }

    data object CustomFormatDetailRoute : FormatRoute("custom-detail") {
        override fun toString(): String = "CustomFormatDetail"
    }
}
