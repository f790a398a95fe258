package lib.editors.base.data

/** Paragraph shading: its type and colour. */
class ParagraphShd(var type: Int?, var color: Color?)
