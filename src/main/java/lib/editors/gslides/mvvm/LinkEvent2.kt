/*
 * User actions from the hyperlink dialog, consumed by HyperlinkViewModel.obtainEvent.
 */
package lib.editors.gslides.mvvm

sealed class LinkEvent2 {

    object Apply : LinkEvent2()

    object Remove : LinkEvent2()
}
