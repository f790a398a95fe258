package lib.editors.gbase.mvp.models

/** Model for settings feedback */
data class Feedback(
    var url: String? = null,
    var visible: Boolean? = null
)
