/*
 * Describes a toolbar button as an identifier plus visible and enabled flags that subclasses
 * supply. The identifier comes from a fixed set of singletons, each carrying an icon and an
 * optional tooltip key.
 */
package lib.editors.gbase.mvp.models

abstract class ToolbarAction {

    /**
     * Delegates to id on every read rather than caching, so it always matches the current id.
     */
    val icon get() = id.icon

    abstract val id: ActionId

    abstract val visible: Boolean

    abstract val enabled: Boolean

    /**
     * icon is typed Any, so an entry may hold a resource name string or another value, as
     * SubmitForm does with -1.
     */
    sealed class ActionId(val icon: Any, val tooltipId: String? = null) {

        // common
        data object Edit : ActionId("ic_edit_text")
        data object Accept : ActionId("ic_accept")
        data object Exit : ActionId("ic_exit")
        data object Collaboration: ActionId("ic_collaboration")

        // undo/redo
        data object Undo : ActionId("ic_undo")
        data object Redo : ActionId("ic_redo")

        data object Add : ActionId("ic_edit_add")
        data object Play : ActionId("ic_play")

        data object MobileView : ActionId("ic_mobile")

        data object FillUp : ActionId("ic_arrow_circle_up")
        data object FillDown : ActionId("ic_arrow_circle_down")

        // search
        data object Search : ActionId("ic_search")
        /**
         * These reuse the icons of FillUp and FillDown, but data objects compare by identity, so
         * equal icons never make the ids equal.
         */
        data object SearchPrev : ActionId("ic_arrow_circle_up")
        data object SearchNext : ActionId("ic_arrow_circle_down")
        data object SearchSettings : ActionId("ic_comment_context")

        // settings
        data object Settings : ActionId("ic_comment_context")
        data object AiSettings : ActionId("ic_editors_settings", "ai-settings")

        // ai section
        data object AI : ActionId("ic_ai", "ai-start")
        data object AiExit : ActionId("ic_exit")

        data object SubmitForm : ActionId(-1)
    }
}
