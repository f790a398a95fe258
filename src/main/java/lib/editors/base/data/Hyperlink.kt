package lib.editors.base.data

/** Display text, link target and tooltip of a hyperlink. */
class Hyperlink(var text: String?, var value: String?, var toolTip: String?)
