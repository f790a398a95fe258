package lib.editors.gbase.mvp.models

/** Delimiter settings without a predefined delimiter (empty delimiter, code -1) */
class EncodingCustomDelimiterSettings(title: String) : EncodingDelimiterSettings(title, "", -1)
