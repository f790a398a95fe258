/*
 * Gathers the string tags that Compose UI tests and composables share, so both sides build
 * identical tags from one place; constants are fixed values and each function appends its argument
 * after an underscore.
 */
package lib.editors.gbase.utils.testing

/**
 * Centralized testTag constants for Compose UI tests.
 *
 * Naming convention:
 * - Static tags: "{module}_{element}" (e.g., "ctx_menu_root", "pdf_pager")
 * - Dynamic tags: "{prefix}_{id}" (e.g., "pdf_page_0", "table_style_5")
 *
 * Access pattern: `TestTags.ContextMenu.ROOT`, `TestTags.Pdf.page(0)`
 */
object TestTags {

    /** Context menu composables. */
    object ContextMenu {
        const val ROOT = "ctx_menu_root"
        const val MORE = "ctx_menu_more"
        const val COLLAPSE = "ctx_menu_collapse"
        const val ROW = "ctx_menu_row"
        const val COLUMN = "ctx_menu_column"

        /**
         * Interpolates the key unchanged, so item("copy") yields "ctx_menu_item_copy"; an empty
         * key leaves the trailing underscore.
         */
        fun item(key: String) = "ctx_menu_item_$key"
    }

    /** Tables tab composables. */
    object Tables {
        const val GRID = "tables_grid"

        /**
         * The prefix is "table_" rather than the "tables_" used by GRID, so style(5) gives
         * "table_style_5".
         */
        fun style(index: Int) = "table_style_$index"

        fun image(name: String) = "table_image_$name"
    }

    /** Shapes tab composables. */
    object Shapes {
        const val GRID = "shapes_grid"

        /**
         * Uses "shape_" without the module prefix, e.g. shape("line") gives "shape_line".
         */
        fun shape(type: String) = "shape_$type"
    }

    /** Top app bar composables. */
    object TopBar {
        const val ROOT = "topbar"
        const val TITLE = "topbar_title"
        const val BACK = "topbar_back"
        const val UNDO = "topbar_undo"
        const val REDO = "topbar_redo"
        const val SHARE = "topbar_share"
        const val SAVE = "topbar_save"
        const val OVERFLOW = "topbar_overflow"
        const val MODE_SWITCH = "topbar_mode_switch"
        const val SEARCH_FIELD = "topbar_search_field"
        const val SEARCH_CLEAR = "topbar_search_clear"

        /**
         * Any id string is accepted; the result is unique only if ids differ across actions.
         */
        fun action(id: String) = "topbar_action_$id"
    }

    /** PDF viewer composables. */
    object Pdf {
        const val PAGER = "pdf_pager"
        const val THUMBNAILS = "pdf_thumbnails"
        const val PAGE = "pdf_page"

        /**
         * Every result starts with PAGE plus an underscore, so page(0) is "pdf_page_0" while PAGE
         * alone is "pdf_page".
         */
        fun page(index: Int) = "pdf_page_$index"
    }

    /** AI prompt composables. */
    object Ai {
        const val INPUT = "ai_input"
        const val SEND = "ai_send"
        const val PANEL = "ai_panel"
        const val PROVIDER_SELECT = "ai_provider_select"
    }

    /** Settings composables. */
    object Settings {
        const val ROOT = "settings"
        const val LIST = "settings_list"

        /**
         * Shares the item naming pattern of ContextMenu and PopupMenu, differing only in prefix.
         */
        fun item(key: String) = "settings_item_$key"
    }

    /** Ribbon composables. */
    object Ribbon {
        const val ROOT = "ribbon"
        const val TABS = "ribbon_tabs"
        const val CONTENT = "ribbon_content"

        /**
         * The name is used as given, so tab("Home") gives "ribbon_tab_Home" and case is kept.
         */
        fun tab(name: String) = "ribbon_tab_$name"
    }

    /** Quick panel composables. */
    object QuickPanel {
        const val ROOT = "quick_panel"
        const val POPUP = "quick_panel_popup"

        fun button(key: String) = "quick_panel_button_$key"

        /**
         * Differs from button by its infix, so the same key gives "quick_panel_button_x" and
         * "quick_panel_item_x" as separate tags.
         */
        fun item(key: String) = "quick_panel_item_$key"
    }

    /** Popup menu composables. */
    object PopupMenu {
        const val ROOT = "popup_menu"

        fun item(key: String) = "popup_menu_item_$key"
    }

    /** Dialog composables. */
    object Dialog {
        const val ROOT = "dialog"
        const val POSITIVE = "dialog_positive"
        const val NEGATIVE = "dialog_negative"
        const val NEUTRAL = "dialog_neutral"
    }

    /** Comment panel composables. */
    object Comments {
        const val LIST = "comments_list"
        const val INPUT = "comments_input"
        const val SEND = "comments_send"
        const val ADD = "comments_add"

        /**
         * The id is inserted verbatim, e.g. item("42") yields "comments_item_42".
         */
        fun item(id: String) = "comments_item_$id"
    }

    /** Generic state composables. */
    object Common {
        const val LOADING = "common_loading"
        const val ERROR = "common_error"
        const val EMPTY_STATE = "common_empty_state"
        /**
         * Unlike its neighbours this tag has no "common_" prefix.
         */
        const val APP_SCAFFOLD = "app_scaffold"
    }
}
