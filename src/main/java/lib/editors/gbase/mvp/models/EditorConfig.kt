/*
 * Mutable holder for editor settings, where every field is nullable and stays null unless set.
 */
package lib.editors.gbase.mvp.models

class EditorConfig (
    var callbackUrl: String? = null,
    var plugins: Plugins? = null,
    var customization: Customization? = null,
    var user: User? = null,
    var lang: String? = null,
    var mode: String? = null
    )
