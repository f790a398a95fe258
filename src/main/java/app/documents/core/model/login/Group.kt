/*
 * Id and name of a user group, both empty when the JSON omits them.
 */
package app.documents.core.model.login

import kotlinx.serialization.Serializable

@Serializable
data class Group(val id: String = "", val name: String = "")
