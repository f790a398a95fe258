package lib.editors.gbase.mvp.models

/** The editing user from the editor config (parsed by Gson). */
data class User(var id: String? = null, var name: String? = null, var roles: List<String>? = null)
