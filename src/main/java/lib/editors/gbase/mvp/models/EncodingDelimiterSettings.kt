package lib.editors.gbase.mvp.models

/** Encoding settings with a delimiter and its code */

open class EncodingDelimiterSettings(title: String, val delimiter: String, val code: Int) : EncodingSettings(title)
