/*
 * Models the quick panel buttons as plain values: an icon key, optional text, toggle and enabled
 * state, and an optional list of child items for a dropdown. Most subclasses only fix an icon
 * string and a text resource. Grouped families such as numbering, alignment, wrap, arrange and
 * table edits share a private constructor and build their dropdown lists in companion objects,
 * where a get function turns an integer state into the visible head button and attaches the list.
 * Buttons that implement RibbonFragment name a Key. Equality looks only at class and icon, so a
 * rebuilt button equals the old one whatever its toggle or enabled state.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

import lib.editors.gbase.R
import lib.editors.gbase.ai.ui.model.PromptGroup
import lib.editors.gbase.ai.ui.model.PromptItem
import lib.editors.gbase.models.enums.c_oAscAlignShapeType
import lib.editors.gbase.mvp.models.TableBorderStyle
import resources.PluralForms

/**
 * Base for all buttons here. Every icon passed in this file is a string key, but the type is Any.
 * text is null for icon-only buttons. toggled is the current pressed state, and canToggle defaults
 * to true; the dropdown families turn canToggle off. options, when non-null, holds dropdown
 * children, which may mix buttons with QuickPanelDivider.
 */
abstract class QuickPanelButton(
    val icon: Any? = null,
    val text: QuickPanelText? = null,
    val toggled: Boolean = false,
    val canToggle: Boolean = true,

    /**
     * Options for spinner button
     */
    val options: List<QuickPanelItem>? = null,
    open val enabled: Boolean = true,
    val tooltipId: String? = null,
) : QuickPanelItem {
    /**
     * Two buttons are equal only when they have the same runtime class and equal icons. Text,
     * toggled, enabled and options are ignored, so Undo(true) equals Undo(false), while Options
     * and AiSettings, which share an icon, differ by class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QuickPanelButton

        if (icon != other.icon) return false
        return true
    }

    /**
     * Hashes the icon alone, matching equals. Buttons of different classes with the same icon,
     * such as TableAlign and ShapeAlign.Left, share a hash but stay unequal.
     */
    override fun hashCode(): Int {
        return icon?.hashCode() ?: 0
    }

    /**
     * Undo and Redo take enabled with no default, so every call site must state it.
     */
    class Undo(enabled: Boolean) : QuickPanelButton("ic_undo", enabled = enabled)

    class Redo(enabled: Boolean) : QuickPanelButton("ic_redo", enabled = enabled)

    class More(enabled: Boolean = true) : QuickPanelButton("ic_comment_context", enabled = enabled)

    /**
     * Next and Previous take no parameters, so they always have the base defaults: enabled and not
     * toggled.
     */
    class Next : QuickPanelButton("ic_next")

    class Previous : QuickPanelButton("ic_previous")

    class AddComment(enabled: Boolean = true) : QuickPanelButton("ic_new_comment", enabled = enabled)

    /**
     * Uses the same icon and title resource as Options, but adds a tooltip id and has no ribbon
     * key.
     */
    class AiSettings :
        QuickPanelButton("ic_editors_settings", QuickPanelText(R.string.dialog_search_title, true), tooltipId = "ai-settings")

    /**
     * Wraps one AI prompt group as a button that cannot toggle. It carries the group's id and
     * prompt list alongside the display fields.
     */
    class AIPromptGroup(
        val groupId: String,
        text: QuickPanelText,
        icon: String,
        val prompts: List<PromptItem>
    ) : QuickPanelButton(text = text, icon = icon, canToggle = false) {
        companion object {
            /**
             * Copies id, title, icon and prompts straight from the PromptGroup, wrapping the title
             * in QuickPanelText with its second argument set to true.
             */
            fun fromPromptGroup(group: PromptGroup): AIPromptGroup = AIPromptGroup(
                groupId = group.id,
                text = QuickPanelText(group.title, true),
                icon = group.icon,
                prompts = group.prompts
            )
        }
    }

    class Format : QuickPanelButton("ic_size", QuickPanelText(R.string.settings_document_format))

    class Orientation : QuickPanelButton("ic_orientation", QuickPanelText(R.string.settings_screen_orientation))

    class Margins : QuickPanelButton("ic_layout", QuickPanelText(R.string.settings_document_margins))

    class Comments : QuickPanelButton("ic_comment", QuickPanelText(R.string.collaboration_comments))

    class TrackChanges :
        QuickPanelButton("ic_review", QuickPanelText(R.string.collaboration_track_changes))

    class DisplayMode :
        QuickPanelButton("ic_display_mode", QuickPanelText(R.string.collaboration_display_mode))

    /**
     * The label is a plural built from count and PluralForms.USERS, not a fixed string resource.
     */
    class Users(count: Int) :
        QuickPanelButton("ic_collaboration", QuickPanelText(QuickPanelText.Plurals(count, PluralForms.USERS), true))

    class PrintOptions :
        QuickPanelButton("ic_print", QuickPanelText(R.string.context_settings_main_print_options))

    /**
     * The draw tools take toggled from the caller, and canToggle keeps its default of true.
     */
    class DrawPen(toggled: Boolean) : QuickPanelButton("ic_draw_pen", toggled = toggled)

    class DrawHighlighter(toggled: Boolean) : QuickPanelButton("ic_draw_highlighter", toggled = toggled)

    class DrawScroll(toggled: Boolean) : QuickPanelButton("ic_scroll", toggled = toggled)

    class InsertTextShape : QuickPanelButton("ic_text_shape")

    /**
     * Reports Key.TableOptions through RibbonFragment. It shares its icon and title with
     * AiSettings but differs from it by class.
     */
    class Options : QuickPanelButton("ic_editors_settings", QuickPanelText(R.string.dialog_search_title, true)), RibbonFragment {
        override val buttonKey: Key = Key.TableOptions
    }

    /**
     * The private constructor means only the four nested styles can exist. Each passes its own
     * icon and toggled state and defaults enabled to true.
     */
    abstract class TextStyle private constructor(
        icon: Any?,
        toggled: Boolean,
        enabled: Boolean
    ) : QuickPanelButton(icon, toggled = toggled, enabled = enabled) {

        class Bold(toggled: Boolean, enabled: Boolean = true) : TextStyle("ic_font_style_bold", toggled, enabled)

        class Italic(toggled: Boolean, enabled: Boolean = true) : TextStyle("ic_font_style_italic", toggled, enabled)

        class Strikeout(toggled: Boolean, enabled: Boolean = true) :
            TextStyle("ic_font_style_strikethrough", toggled, enabled)

        class Underline(toggled: Boolean, enabled: Boolean = true) :
            TextStyle("ic_font_style_underline", toggled, enabled)
    }

    /**
     * Bullets and Numbers serve both as the dropdown head and as its entries. type 0 means bullets
     * and 1 means numbering.
     */
    abstract class Numbering private constructor(
        val type: Int,
        icon: Any?,
        enabled: Boolean,
        toggled: Boolean,
        canToggle: Boolean,
        options: List<QuickPanelItem>
    ) : QuickPanelButton(icon, toggled = toggled, canToggle = canToggle, options = options, enabled = enabled) {

        companion object {
            /**
             * Builds the dropdown for the given type. The matching list style is toggled and both
             * entries can toggle, followed by a divider and the two shared indent objects. For
             * type 1 the result is Bullets untoggled, Numbers toggled, divider, Increase,
             * Decrease.
             */
            private fun getAll(type: Int): List<QuickPanelItem> {
                return listOf(
                    Bullets(true, type == 0, true),
                    Numbers(true, type == 1, true),
                    QuickPanelDivider,
                    Indent.Increase,
                    Indent.Decrease
                )
            }

            /**
             * Picks the head from the current list type: 1 gives Numbers, and any other value
             * gives Bullets. The head is never toggled and has canToggle false; the selection
             * shows only inside its options.
             */
            operator fun get(type: Int, enabled: Boolean = true): Numbering {
                if (type == 1) {
                    return Numbers(enabled, false, options = getAll(type))
                }
                return Bullets(enabled, false, options = getAll(type))
            }
        }

        /**
         * The defaults give a plain button with no dropdown; get and getAll pass their own values
         * for heads and entries.
         */
        class Bullets(
            enabled: Boolean,
            toggled: Boolean,
            canToggle: Boolean = false,
            options: List<QuickPanelItem> = listOf()
        ) : Numbering(0, "ic_bullets", enabled, toggled, canToggle, options)

        class Numbers(
            enabled: Boolean,
            toggled: Boolean,
            canToggle: Boolean = false,
            options: List<QuickPanelItem> = listOf()
        ) : Numbering(1, "ic_numbering", enabled, toggled, canToggle, options)
    }

    /**
     * FontSize and Font have no icon, so equals treats any two FontSize buttons as equal whatever
     * text they show.
     */
    class FontSize(text: String, enabled: Boolean = true) :
        QuickPanelButton(text = QuickPanelText(text), enabled = enabled)

    class Font(text: String, enabled: Boolean = true) :
        QuickPanelButton(text = QuickPanelText(text), enabled = enabled)

    /**
     * DeleteTable and DeleteObject are data objects, so each has one shared instance.
     */
    data object DeleteTable : QuickPanelButton("ic_delete_table")

    data object DeleteObject : QuickPanelButton("ic_remove")

    /**
     * Sealed with a private constructor, so Row and Column are the only kinds. Instances pass the
     * companion's shared all list as their options instead of a fresh one.
     */
    sealed class DeleteColumn private constructor(icon: Any?) :
        QuickPanelButton(icon, canToggle = false, options = all) {

        companion object {
            /**
             * Holds one Row and one Column as the dropdown entries.
             */
            private val all: List<DeleteColumn> = listOf(Row(), Column())
        }

        class Row : DeleteColumn("ic_delete_row")

        class Column : DeleteColumn("ic_delete_column")
    }

    /**
     * The four insert directions cover both columns and rows and pass the companion's shared all
     * list as options.
     */
    sealed class InsertColumn private constructor(icon: Any?) :
        QuickPanelButton(icon, canToggle = false, options = all) {

        companion object {
            private val all: List<InsertColumn> = listOf(Left(), Right(), Above(), Below())
        }

        class Left : InsertColumn("ic_insert_column_left")

        class Right : InsertColumn("ic_insert_column_right")

        class Above : InsertColumn("ic_insert_row_above")

        class Below : InsertColumn("ic_insert_row_below")
    }

    /**
     * Both indent directions are singletons that cannot toggle; Numbering.getAll puts both into
     * the list dropdown.
     */
    sealed class Indent private constructor(icon: Any?) : QuickPanelButton(icon, canToggle = false) {

        object Increase : Indent("ic_increase_indent")

        object Decrease : Indent("ic_decrease_indent")
    }

    class InsertChart(enabled: Boolean = true) : QuickPanelButton("ic_insert_chart", enabled = enabled)

    class TableAlign : QuickPanelButton("ic_shape_align_left")

    /**
     * type holds a TableBorderStyle id and icon holds its iconRes. In this file, only the head
     * built by get carries options.
     */
    class TableBorders(val type: Int, icon: String, options: List<QuickPanelItem> = listOf()) :
        QuickPanelButton(icon, QuickPanelText(R.string.settings_chart_border), canToggle = false, options = options) {

        companion object {
            /**
             * One entry per border style, in this list order, each with no options of its own.
             */
            val baseOptions: List<TableBorders> = listOf(
                TableBorders(TableBorderStyle.ALL.id, TableBorderStyle.ALL.iconRes),
                TableBorders(TableBorderStyle.NONE.id, TableBorderStyle.NONE.iconRes),
                TableBorders(TableBorderStyle.INSIDE.id, TableBorderStyle.INSIDE.iconRes),
                TableBorders(TableBorderStyle.OUTSIDE.id, TableBorderStyle.OUTSIDE.iconRes),
                TableBorders(TableBorderStyle.LEFT.id, TableBorderStyle.LEFT.iconRes),
                TableBorders(TableBorderStyle.INNER_VERTICAL.id, TableBorderStyle.INNER_VERTICAL.iconRes),
                TableBorders(TableBorderStyle.RIGHT.id, TableBorderStyle.RIGHT.iconRes),
                TableBorders(TableBorderStyle.TOP.id, TableBorderStyle.TOP.iconRes),
                TableBorders(TableBorderStyle.INNER_HORIZONTAL.id, TableBorderStyle.INNER_HORIZONTAL.iconRes),
                TableBorders(TableBorderStyle.BOTTOM.id, TableBorderStyle.BOTTOM.iconRes),
            )

            /**
             * Takes no parameters, so the head always has type 0 and the all-borders icon, with
             * baseOptions as its dropdown.
             */
            fun get(): TableBorders = TableBorders(0, "ic_border_all", options = baseOptions)
        }
    }

    /**
     * The crop, rotate and flip buttons are singletons, so Arrange.allExtended reuses these same
     * instances.
     */
    data object ImageCrop : QuickPanelButton("ic_crop", QuickPanelText(R.string.settings_image_crop))

    data object RotateCounterClockwise : QuickPanelButton("ic_rotate_counter_clockwise")

    data object RotateClockwise : QuickPanelButton("ic_rotate_clockwise")

    data object FlipHorizontal : QuickPanelButton("ic_flip_horizontal")

    data object FlipVertical : QuickPanelButton("ic_flip_vertical")

    /**
     * Reports Key.ChartStyle, the same key as RibbonChartStyle.
     */
    class ChartStyle(enabled: Boolean = true) : QuickPanelButton("ic_chart_style"), RibbonFragment {
        override val buttonKey: Key = Key.ChartStyle
    }

    class ChartEditData : QuickPanelButton("ic_chart_edit_data", QuickPanelText(R.string.context_menu_edit_data))

    class ChartType(enabled: Boolean = true) : QuickPanelButton("ic_chart_type", enabled = enabled)

    class InsertImage(enabled: Boolean = true) : QuickPanelButton("ic_image", enabled = enabled)

    class InsertShape(enabled: Boolean = true) : QuickPanelButton("ic_insert_shape", enabled = enabled)

    class ImageFitToPage : QuickPanelButton("ic_fit_to_page", QuickPanelText(R.string.settings_image_fit_to_page))

    class ImageDefaultSize : QuickPanelButton("ic_default_size", QuickPanelText(R.string.settings_image_actual_size))

    class TableWrap : QuickPanelButton("ic_table_wrap_style_inline")

    class TableStyle : QuickPanelButton("ic_shape_style", QuickPanelText(R.string.settings_style))

    class TableArrange : QuickPanelButton("ic_send_to_background")

    /**
     * Shares its icon with InsertColumn.Left; equals still keeps the two apart by class.
     */
    class TableRowsColumns : QuickPanelButton("ic_insert_column_left")

    class InsertTable(enabled: Boolean = true) : QuickPanelButton("ic_insert_table", enabled = enabled)

    class RibbonChartStyle : QuickPanelButton(
        "ic_table_style",
        QuickPanelText(R.string.settings_style, true),
    ), RibbonFragment {
        override val buttonKey: Key = Key.ChartStyle
    }

    class RibbonChartType : QuickPanelButton("ic_chart_type", QuickPanelText(R.string.settings_chart_chart_type))

    /**
     * Forwards enabled to the base and reports Key.InsertHyperlink.
     */
    class InsertHyperlink(enabled: Boolean = true) : QuickPanelButton("ic_insert_link", enabled = enabled),
        RibbonFragment {
        override val buttonKey: Key = Key.InsertHyperlink
    }

    class ImageReplace(enabled: Boolean = true) : QuickPanelButton("ic_replace_image"), RibbonFragment {
        override val buttonKey: Key = Key.ImageReplace
    }

    /**
     * RibbonShapeStyle and RibbonImageStyle differ only by class; both use the same icon, the same
     * title and Key.ShapeStyle.
     */
    class RibbonShapeStyle : QuickPanelButton(
        "ic_table_style",
        QuickPanelText(R.string.settings_style, true),
    ), RibbonFragment {
        override val buttonKey: Key = Key.ShapeStyle
    }

    class RibbonImageStyle : QuickPanelButton(
        "ic_table_style",
        QuickPanelText(R.string.settings_style, true)
    ), RibbonFragment {
        override val buttonKey: Key = Key.ShapeStyle
    }

    class ShapeStyle(enabled: Boolean = true) : QuickPanelButton("ic_shape_style", enabled = enabled)

    class ShapeReplace(enabled: Boolean = true) : QuickPanelButton("ic_replace_shape", enabled = enabled)

    class Clear(enabled: Boolean = true) : QuickPanelButton("ic_clear_style", enabled = enabled)

    /**
     * type holds a c_oAscAlignShapeType value and title a string resource id. isWrapInline marks
     * the entries of shortList. The options default to the full all list, and canToggle is off.
     */
    abstract class ShapeAlign private constructor(
        val type: Int,
        val title: Int,
        icon: Any?,
        options: List<QuickPanelItem> = all,
        val isWrapInline: Boolean = false
    ) : QuickPanelButton(icon, canToggle = false, options = options, enabled = true) {
        companion object {
            /**
             * The full menu: horizontal then vertical alignment, a divider, then the two
             * distribute singletons.
             */
            val all: List<QuickPanelItem> = listOf(
                Left(), Center(), Right(),
                Top, Middle, Bottom,
                QuickPanelDivider,
                DistributeHor, DistributeVert
            )

            /**
             * Three horizontal entries flagged isWrapInline, offered without vertical or
             * distribute choices.
             */
            val shortList: List<ShapeAlign> = listOf(Left(true), Center(true), Right(true))

            /**
             * The head is always an unflagged Left. Its options are shortList when isWrapInline is
             * true and all otherwise.
             */
            fun get(isWrapInline: Boolean): ShapeAlign {
                val options = if (isWrapInline) shortList else all
                return Left(options = options)
            }

            /**
             * Maps a flagged entry to a TextAlign horizontal code: Right 0, Left 1, Center 2, the
             * same numbers TextAlign.get reads. Unflagged items, including the head from get,
             * return null, as does any other subclass.
             */
            fun getTextAlign(item: ShapeAlign): Int? {
                if (!item.isWrapInline) return null

                return when (item) {
                    is Right -> 0
                    is Left -> 1
                    is Center -> 2
                    else -> null
                }
            }

        }

        class Center(isWrapInline: Boolean = false) : ShapeAlign(
            c_oAscAlignShapeType.ALIGN_CENTER.value, R.string.settings_align_center, "ic_shape_align_center",
            isWrapInline = isWrapInline
        )

        /**
         * Left is the only subclass that accepts options, which is why get builds its head from
         * it.
         */
        class Left(
            isWrapInline: Boolean = false,
            options: List<QuickPanelItem> = listOf()
        ) : ShapeAlign(
            c_oAscAlignShapeType.ALIGN_LEFT.value,
            R.string.settings_align_left,
            "ic_shape_align_left",
            options,
            isWrapInline
        )

        class Right(isWrapInline: Boolean = false) : ShapeAlign(
            c_oAscAlignShapeType.ALIGN_RIGHT.value, R.string.settings_align_right, "ic_shape_align_right",
            isWrapInline = isWrapInline
        )

        /**
         * The distribute and vertical entries are singletons that keep isWrapInline false, so
         * getTextAlign returns null for them.
         */
        data object DistributeHor : ShapeAlign(
            c_oAscAlignShapeType.DISTRIBUTE_HORYZONTALLY.value,
            R.string.settings_align_horizontally,
            "ic_shape_align_horizontal"
        )

        data object DistributeVert : ShapeAlign(
            c_oAscAlignShapeType.DISTRIBUTE_VERTICALLY.value,
            R.string.settings_align_vertically,
            "ic_shape_align_vertical"
        )

        data object Top : ShapeAlign(
            c_oAscAlignShapeType.ALIGN_TOP.value, R.string.settings_align_top, "ic_shape_align_top"
        )

        data object Middle : ShapeAlign(
            c_oAscAlignShapeType.ALIGN_MIDDLE.value, R.string.settings_align_middle, "ic_shape_align_middle"
        )

        data object Bottom : ShapeAlign(
            c_oAscAlignShapeType.ALIGN_BOTTOM.value, R.string.settings_align_bottom, "ic_shape_align_bottom"
        )
    }

    /**
     * type is an alignment code. Horizontal entries use 1 left, 2 center, 0 right and 3 justified.
     * Vertical codes depend on which list built the entry.
     */
    abstract class TextAlign private constructor(
        val type: Int,
        icon: Any?,
        toggled: Boolean = false,
        options: List<QuickPanelItem> = listOf(),
        enabled: Boolean = true
    ) : QuickPanelButton(icon, toggled = toggled, options = options, enabled = enabled) {

        companion object {
            /**
             * Shared horizontal entries in display order, each with its code and no options.
             */
            private val horizontalList: List<TextAlign> = listOf(
                Left(1), Center(2), Right(0), Justified()
            )

            /**
             * Vertical entries for non-table objects use codes 4 top, 1 middle and 0 bottom. The
             * entry that matches type is toggled, and a leading divider sets the group apart from
             * the horizontal entries.
             */
            private fun getObjectVerticalList(type: Int?): List<QuickPanelItem> {
                val top = Top(type == 4, 4)
                val middle = Middle(type == 1, 1)
                val bottom = Bottom(type == 0, 0)
                return listOf(QuickPanelDivider, top, middle, bottom)
            }

            /**
             * Table vertical entries use codes 0 top, 1 middle and 2 bottom. A type outside these
             * leaves all three untoggled.
             */
            private fun getVerticalList(type: Int?): List<QuickPanelItem> {
                val top = Top(type == 0)
                val middle = Middle(type == 1)
                val bottom = Bottom(type == 2)
                return listOf(QuickPanelDivider, top, middle, bottom)
            }

            /**
             * Builds the head from the horizontal code. It attaches the horizontal entries and,
             * when vertical is non-null, a divider and vertical entries. A null or unknown
             * horizontal falls back to Left. Example: get(3, 1, isTable = false) returns Justified
             * with options Left, Center, Right, Justified, divider, Top(4), toggled Middle(1),
             * Bottom(0).
             */
            operator fun get(horizontal: Int?, vertical: Int?, enabled: Boolean = true, isTable: Boolean = true): TextAlign {
                val verticalList = vertical?.let {
                    if (isTable) getVerticalList(it) else getObjectVerticalList(it)
                }
                val list = horizontalList + (verticalList ?: listOf())
                return when (horizontal) {
                    1 -> Left(1, list, enabled)
                    2 -> Center(2, list, enabled)
                    0 -> Right(0, list, enabled)
                    3 -> Justified(list, enabled)
                    else -> Left(1, list, enabled)
                }
            }
        }

        /**
         * isShape is only stored for later reading; Justified always leaves it false.
         */
        abstract class Horizontal(
            type: Int,
            icon: Any,
            options: List<QuickPanelItem>,
            enabled: Boolean = true,
            val isShape: Boolean = false
        ) : TextAlign(type, icon, options = options, enabled = enabled)

        /**
         * Vertical entries take no options and always use the default enabled value.
         */
        abstract class Vertical(type: Int, icon: Any, toggled: Boolean) : TextAlign(type, icon, toggled)

        class Left(type: Int, options: List<QuickPanelItem> = listOf(), enabled: Boolean = true, isShape: Boolean = false) :
            Horizontal(type, "ic_text_align_left", options, enabled, isShape)

        class Center(type: Int, options: List<QuickPanelItem> = listOf(), enabled: Boolean = true, isShape: Boolean = false) :
            Horizontal(type, "ic_text_align_center", options, enabled, isShape)

        class Right(type: Int, options: List<QuickPanelItem> = listOf(), enabled: Boolean = true, isShape: Boolean = false) :
            Horizontal(type, "ic_text_align_right", options, enabled, isShape)

        class Justified(options: List<QuickPanelItem> = listOf(), enabled: Boolean = true) :
            Horizontal(3, "ic_text_align_justified", options, enabled)

        /**
         * These default type codes match the table list; getObjectVerticalList passes its own
         * codes instead.
         */
        class Top(toggled: Boolean, type: Int = 0) : Vertical(type, "ic_vertical_align_top", toggled)

        class Middle(toggled: Boolean, type: Int = 1) : Vertical(type, "ic_vertical_align_middle", toggled)

        class Bottom(toggled: Boolean, type: Int = 2) : Vertical(type, "ic_vertical_align_bottom", toggled)
    }

    /**
     * value is a wrap code from 0 to 6, matching the get functions below. Instances pass the
     * companion's all list as options and keep the base canToggle default.
     */
    sealed class WrapStyle private constructor(
        val value: Int,
        icon: Any?,
        enabled: Boolean = true,
    ) : QuickPanelButton(icon, options = all, enabled = enabled) {

        class Inline(enabled: Boolean) : WrapStyle(
            0, "ic_wrap_inline", enabled
        )

        class Square(enabled: Boolean) : WrapStyle(
            1, "ic_wrap_square", enabled
        )

        class Tight(enabled: Boolean) : WrapStyle(
            2, "ic_wrap_tight", enabled
        )

        class Through(enabled: Boolean) : WrapStyle(
            3, "ic_wrap_through", enabled
        )

        class TopAndBottom(enabled: Boolean) : WrapStyle(
            4, "ic_wrap_top_and_bottom", enabled
        )

        class Behind(enabled: Boolean) : WrapStyle(
            5, "ic_wrap_behind", enabled
        )

        class InFront(enabled: Boolean) : WrapStyle(
            6, "ic_wrap_in_front", enabled
        )

        companion object {
            /**
             * The full menu, with dividers after Inline and after TopAndBottom that split it into
             * three groups.
             */
            private val all: List<QuickPanelItem> = listOf(
                Inline(true), QuickPanelDivider,
                Square(true), Tight(true), Through(true), TopAndBottom(true), QuickPanelDivider,
                Behind(true), InFront(true)
            )

            /**
             * Maps a code to its style and always enables it; null or any code outside 0..6 gives
             * Inline.
             */
            operator fun get(value: Int?): WrapStyle {
                return when (value) {
                    0 -> Inline(true)
                    1 -> Square(true)
                    2 -> Tight(true)
                    3 -> Through(true)
                    4 -> TopAndBottom(true)
                    5 -> Behind(true)
                    6 -> InFront(true)
                    else -> Inline(true)
                }
            }

            /**
             * Same mapping as the operator get, but uses the caller's enabled flag.
             */
            fun get(value: Int?, enabled: Boolean): WrapStyle {
                return when (value) {
                    0 -> Inline(enabled)
                    1 -> Square(enabled)
                    2 -> Tight(enabled)
                    3 -> Through(enabled)
                    4 -> TopAndBottom(enabled)
                    5 -> Behind(enabled)
                    6 -> InFront(enabled)
                    else -> Inline(enabled)
                }
            }
        }
    }

    /**
     * value is the ordering code. The options default to allExtended, and the head cannot toggle.
     */
    abstract class Arrange private constructor(
        val value: Int,
        icon: Any?,
        enabled: Boolean = true,
        options: List<QuickPanelItem> = allExtended
    ) : QuickPanelButton(icon, canToggle = false, options = options, enabled = enabled) {
        companion object {

            /**
             * The four ordering entries, without the rotate and flip extras.
             */
            val all: List<Arrange> = listOf(
                BringForward(true), SendBackward(true),
                BringToForeground(true), SendToBackground(true),
            )

            /**
             * The ordering entries, then the rotate and flip singletons, with a divider before
             * each of those two pairs. The explicit type argument lets Arrange and plain
             * QuickPanelButton items share one list.
             */
            val allExtended: List<QuickPanelItem> = listOf<QuickPanelItem>(
                BringForward(true), SendBackward(true),
                BringToForeground(true), SendToBackground(true),
                QuickPanelDivider,
                RotateCounterClockwise, RotateClockwise,
                QuickPanelDivider,
                FlipHorizontal, FlipVertical
            )


            /**
             * The head is always BringToForeground whatever the current order; extended picks
             * between the short list and the extended one.
             */
            fun get(enabled: Boolean, extended: Boolean): Arrange {
                return BringToForeground(enabled, if (extended) allExtended else all)
            }

        }

        /**
         * Only BringToForeground accepts options, since get builds it as the head; the other three
         * use the constructor default.
         */
        class BringToForeground(enabled: Boolean = true, options: List<QuickPanelItem> = listOf()) :
            Arrange(0, "ic_bring_to_foreground", enabled, options)

        class BringForward(enabled: Boolean = true) : Arrange(1, "ic_bring_forward", enabled)

        class SendToBackground(enabled: Boolean = true) : Arrange(2, "ic_send_to_background", enabled)

        class SendBackward(enabled: Boolean = true) : Arrange(3, "ic_send_backward", enabled)
    }

    /**
     * The keys that RibbonFragment buttons report through buttonKey. A key can be shared:
     * ChartStyle and ShapeStyle are each used by two buttons.
     */
    sealed class Key {
        data object TableOptions : Key()
        data object ChartStyle : Key()
        data object ImageReplace : Key()
        data object ShapeStyle : Key()
        data object InsertHyperlink : Key()
        data object Paragraph : Key()
    }
}
