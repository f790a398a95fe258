/*
 * Route names for the image form's two navigation destinations.
 */
package lib.editors.gdocs.ui.views.forms

enum class Screens {
    Main, Url
}
