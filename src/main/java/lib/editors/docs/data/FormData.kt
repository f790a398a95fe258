/*
 * Holds one form field's settings read from or written to JSON through kotlinx.serialization;
 * every property has a default, so a missing key gives null, zero, false or an empty list.
 */
package lib.editors.docs.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormData(
    @SerialName("get_InternalId")
    val internalId: String? = null,

    @SerialName("get_PlaceholderText")
    val placeholderText: String? = null,

    @SerialName("get_SpecificType")
    val specificType: Int = 0,

    @SerialName("get_HelpText")
    val helpText: String? = null,

    @SerialName("get_Comb")
    val comb: Boolean = false,

    @SerialName("asc_GetTextFormAutoWidth")
    val textFormAutoWidth: Int = 0,

    @SerialName("get_MaxCharacters")
    val maxCharacters: Int = 0,

    val isCheckBox: Boolean = false,

    @SerialName("asc_IsContentControlCheckBoxChecked")
    val isCheckBoxChecked: Boolean = false,

    @SerialName("asc_GetTextFormKeys")
    val textFormKeys: List<String> = emptyList(),

    @SerialName("FormKeys")
    val formKeys: List<FormsKeys> = emptyList(),

    val values: List<Map<String, String>> = emptyList()
)
