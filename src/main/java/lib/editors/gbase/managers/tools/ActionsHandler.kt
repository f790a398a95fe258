/*
 * Turns editor event callbacks into ActionEvent values for the supplied handler. obtainMessage
 * routes each event type to begin, error or end handling, and ignores other types. Error codes are
 * mapped to string resources; unmapped codes are reported through a generic message that carries
 * the raw code. A FIFO of error ids links errors to action ends, so each reported error swallows
 * the next End event.
 */
package lib.editors.gbase.managers.tools

import java.util.LinkedList
import java.util.Queue
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.ActionData

/**
 * handler is called directly from within obtainMessage, in the same call.
 */
class ActionsHandler(
    private val handler: (ActionEvent) -> Unit
) {

    companion object {
        private const val ERROR_PROTECTION_EDIT = 1081
    }

    /**
     * Only id 19 produces a Begin event, titled with sending_form_title; every other id is dropped
     * silently.
     */
    private fun checkActionBegin(id: Int) {
        when(id) {
            19 -> {
                handler(ActionEvent.Begin(R.string.sending_form_title))
            }
        }
    }

    /**
     * Holds one entry per error not yet matched by an action end; only its size matters, since
     * checkActionEnd discards the polled value.
     */
    private val errorQueue: Queue<Int> = LinkedList()

    /**
     * If an error is pending, consumes it and reports nothing; End is emitted only when the queue
     * is empty. Example: error -20, then end 5, then end 6 yields Error and then only End(6).
     */
    private fun checkActionEnd(id: Int) {
        if (errorQueue.poll() != null) {
            return
        }
        handler(ActionEvent.End(id))
    }

    /**
     * Queues the id before mapping it, so even unmapped codes suppress the next End. A known code
     * such as -20 gives Error(error_token) with errorCode null; an unknown one such as 42 gives
     * Error(error_code, 42).
     */
    private fun checkError(id: Int) {
        errorQueue.add(id)
        val error = getErrorMessage(id)
        if (error != null) {
            handler(ActionEvent.Error(error))
        } else {
            handler(ActionEvent.Error(R.string.error_code, id))
        }
    }

    /**
     * Returns a string resource id for the code, or null when it has no specific message; most
     * codes are negative, with a handful of positive ones, so the sign must match exactly.
     */
    private fun getErrorMessage(id: Int): Int? {
        return when (id) {
            -601 -> R.string.error_no_data_to_parse
            -600 -> R.string.error_data_encrypted
            -7 -> R.string.error_file_request
            -4 -> R.string.error_download
            -6 -> R.string.error_database_connection
            -5 -> R.string.error_unexpected_guid
            -26 -> R.string.error_loading_font
            -20 -> R.string.error_token
            -22 -> R.string.error_users_exceed
            -23 -> R.string.error_access_deny
            -21 -> R.string.error_token_expire
            -18 -> R.string.error_viewer_disconnect
            -83 -> R.string.error_convertation_save
            -82 -> R.string.error_convertation_open
            -81 -> R.string.error_fill_range
            -80 -> R.string.error_max_data_series

            -100 -> R.string.error_user_drop
            -1101 -> R.string.error_empty_toc
            -1102 -> R.string.error_no_toc
            -1000 -> R.string.error_set_password
            // Formulas
            -304 -> R.string.error_formula_name
            -305 -> R.string.error_formula_parsing
            -306 -> R.string.error_args_range
            -307 -> R.string.error_operand_expected
            -301 -> R.string.error_wrong_operator
            -300 -> R.string.error_wrong_brackets_count
            -303 -> R.string.error_formula_argument
            -302 -> R.string.error_count_arg_exceed
            -298 -> R.string.error_frml_max_length
            -299 -> R.string.error_frml_max_text_length
            -297 -> R.string.error_frml_max_reference

            -1201 -> R.string.error_form_field_format

            -752 -> R.string.error_upload_doc_ext
            -751 -> R.string.error_upload_doc_size
            -753 -> R.string.error_upload_doc_file_count
            -11 -> R.string.error_upload_image_file_count
            -10 -> R.string.error_upload_image_ext
            -9 -> R.string.error_upload_image_size
            -8 -> R.string.error_file_vkey
            -110 -> R.string.error_print_max_pages_count
            -19 -> R.string.error_file_pass_protect
            -17 -> R.string.error_stock_chart
            -16 -> R.string.error_max_points
            500 -> R.string.error_open_warning
            ERROR_PROTECTION_EDIT -> R.string.error_protection_edit
            1032 -> R.string.error_delete_column_contains_locked_cell
            1033 -> R.string.error_delete_row_contains_locked_cell
            1034 -> R.string.error_cannot_use_command_protected_sheet
            1020 -> R.string.error_single_column_or_row
            1021 -> R.string.error_location_or_data_range
            1030 -> R.string.error_change_on_protected_sheet
            // Listed but mapped to null, so checkError reports 1031 through the generic error_code
            // message, the same as an unlisted code.
            1031 -> null
            1040 -> R.string.error_fill_all_rows_warning
            1001 -> R.string.error_secondary_axis
            1002 -> R.string.error_combo_series
            -316 -> R.string.error_pivot_without_underlying
            -315 -> R.string.error_pivot_group
            -314 -> R.string.error_pivot_overlap
            -313 -> R.string.error_labeled_columns_pivot
            -312 -> R.string.error_locked_cell_pivot
            -311 -> R.string.error_create_def_name
            -310 -> R.string.error_invalid_ref
            -309 -> R.string.error_frml_wrong_references

            -25 -> R.string.error_editing_downloadas
            -14 -> R.string.error_direct_url
            -13 -> R.string.error_bad_image_url
            -101 -> R.string.error_connect_to_server
            -102 -> R.string.error_update_version_on_disconnect

            -69 -> R.string.error_paste_multi_select
            -66 -> R.string.error_copy_multiselect_area
            -65 -> R.string.error_paste_in_merge_area
            -64 -> R.string.error_paste_max_range
            -75 -> R.string.error_data_range
            -74 -> R.string.error_move_range

            -122 -> R.string.error_session_token
            -121 -> R.string.error_session_idle
            -120 -> R.string.error_session_absolute

            -50 -> R.string.error_auto_filter_data_range
            -52 -> R.string.error_auto_filter_change
            -51 -> R.string.error_auto_filter_change_format_table
            -53 -> R.string.error_auto_filter_hidden_range

            -45 -> R.string.error_data_validate

            -54 -> R.string.error_locked_all
            -55 -> R.string.error_locked_worksheet_rename

            -56 -> R.string.error_ft_change_table_range
            -57 -> R.string.error_ft_range_included_other_tables

            -332, -331 -> R.string.error_force_save
            -333 -> R.string.error_submit

            -58 -> R.string.error_change_filtered_range

            67 -> R.string.error_paste_slicer
            68 -> R.string.error_move_slicer

            -85 -> R.string.error_inconsistent_ext
            -84 -> R.string.error_convertation_limit
            -452 -> R.string.error_email_client
            -451 -> R.string.error_multi_cell_formula
            -450 -> R.string.error_change_array
            -950 -> R.string.error_edit_view
            -850 -> R.string.error_no_duplicates
            -700 -> R.string.error_cannot_ungroup
            -2 -> R.string.error_convertation_timeout
            -1 -> R.string.error_unknown
            else -> null
        }
    }

    /**
     * type is compared with the values of the three Events constants. data.id is passed on as the
     * action id or error code. Any other type is ignored.
     */
    fun obtainMessage(type: Int, data: ActionData) {
        when (type) {
            Events.KTEventApiError.value -> checkError(data.id)
            Events.KTEventLongActionBegin.value -> checkActionBegin(data.id)
            Events.KTEventLongActionEnd.value -> checkActionEnd(data.id)
        }
    }
}
