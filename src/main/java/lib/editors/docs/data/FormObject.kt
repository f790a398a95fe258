/*
 * Form entry decoded from JSON; key spectype fills specType, and absent keys keep defaults.
 */
package lib.editors.docs.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormObject(
    @SerialName("spectype")
    val specType: Int = 0,
    val type: Int = 0,
    val rawValue: String? = null,
    val value: FormData? = null,
)
