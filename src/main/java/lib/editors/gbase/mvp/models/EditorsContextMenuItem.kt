/*
 * Defines the fixed set of context-menu actions the editors can show, each resolving its visible
 * label through Android string resources. Because the base class is abstract rather than sealed, a
 * when over these items needs an else branch, and other classes may still extend it.
 */
package lib.editors.gbase.mvp.models

import lib.editors.gbase.R

/** Model for editor context menu */
abstract class EditorsContextMenuItem(val title: Int) {
    /**
     * title is a string resource id, not text. Every item is a data object, so each has one
     * instance.
     */
    data object Cut : EditorsContextMenuItem(R.string.popup_cut)
    /**
     * Copy, Paste, Delete, SelectAll and Select complete the clipboard and selection actions
     * beside Cut.
     */
    data object Copy : EditorsContextMenuItem(R.string.popup_copy)
    data object Paste : EditorsContextMenuItem(R.string.popup_paste)
    data object Delete : EditorsContextMenuItem(R.string.popup_delete)
    data object SelectAll : EditorsContextMenuItem(R.string.context_menu_select_all)
    data object Select : EditorsContextMenuItem(R.string.context_menu_select)

    /**
     * Cell merge and split actions for tables.
     */
    data object MergeTable : EditorsContextMenuItem(R.string.table_merge_cells)
    data object SplitTable : EditorsContextMenuItem(R.string.table_split_cells)

    data object OpenLink : EditorsContextMenuItem(R.string.popup_open_link)
    data object EditLink : EditorsContextMenuItem(R.string.popup_edit_link)
    /**
     * Edit uses a general settings-edit label, unlike the specific edit items below.
     */
    data object Edit : EditorsContextMenuItem(R.string.popup_settings_edit)
    data object EditText : EditorsContextMenuItem(R.string.popup_edit_text)
    /**
     * EditImage and EditShape reuse the add-image and add-shape settings titles as their labels.
     */
    data object EditImage : EditorsContextMenuItem(R.string.settings_add_image_title)
    data object EditShape : EditorsContextMenuItem(R.string.settings_add_shape_title)
    /**
     * Chart data editing and chart settings are separate items with different labels.
     */
    data object EditChartData : EditorsContextMenuItem(R.string.context_menu_edit_data)
    data object EditChart : EditorsContextMenuItem(R.string.settings_chart)
    data object EditTable : EditorsContextMenuItem(R.string.popup_edit_table)
    data object AddComment : EditorsContextMenuItem(R.string.collaboration_add_comment)
    data object InsertLink : EditorsContextMenuItem(R.string.settings_add_link_title)
    data object ReplaceImage : EditorsContextMenuItem(R.string.settings_image_replace)
    /**
     * Row and column actions for tables.
     */
    data object AddColumn : EditorsContextMenuItem(R.string.setting_context_add_column)
    data object AddRow : EditorsContextMenuItem(R.string.setting_context_add_row)
    data object DeleteColumn : EditorsContextMenuItem(R.string.setting_context_delete_column)
    data object DeleteRow : EditorsContextMenuItem(R.string.setting_context_delete_row)
}
