/*
 * Encoding option adding an integer index to the titled base settings.
 */
package lib.editors.gbase.mvp.models

open class EncodingCodeSettings(title: String, val index: Int) : EncodingSettings(title)
