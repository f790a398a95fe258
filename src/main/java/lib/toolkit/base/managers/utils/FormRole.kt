package lib.toolkit.base.managers.utils

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** A form-filling role: its name, ARGB colour and number of fields. */
@Serializable
data class FormRole(val name: String? = null, val color: Int = 0, val fieldCount: Int = 0)

@Serializable
data class FormRoleList(val roleSettings: List<FormRole> = emptyList()) {
    fun toJson(): String = Json.encodeToString(serializer(), this)
}
