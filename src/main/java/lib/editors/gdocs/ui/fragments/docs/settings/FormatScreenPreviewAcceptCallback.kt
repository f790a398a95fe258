/*
 * A no-op callback with the same two-Double shape as onCustomAccept.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

private val FormatScreenPreviewAcceptCallback = { _: Double, _: Double -> }
