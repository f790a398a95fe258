package app.files

enum class FormatCategory { DOCUMENT, SHEET, PRESENTATION, PDF, HTML, UNKNOWN }

/**
 * File formats the editors open or export, with their extension (no dot) and category.
 */
enum class DocumentFormat(val extension: String, val category: FormatCategory) {
    Docx("docx", FormatCategory.DOCUMENT),
    Doc("doc", FormatCategory.DOCUMENT),
    Dotx("dotx", FormatCategory.DOCUMENT),
    Odt("odt", FormatCategory.DOCUMENT),
    Ott("ott", FormatCategory.DOCUMENT),
    Rtf("rtf", FormatCategory.DOCUMENT),
    Txt("txt", FormatCategory.DOCUMENT),
    Epub("epub", FormatCategory.DOCUMENT),
    Fb2("fb2", FormatCategory.DOCUMENT),
    Html("html", FormatCategory.HTML),
    Xlsx("xlsx", FormatCategory.SHEET),
    Xls("xls", FormatCategory.SHEET),
    Xlsm("xlsm", FormatCategory.SHEET),
    Xltx("xltx", FormatCategory.SHEET),
    Ods("ods", FormatCategory.SHEET),
    Ots("ots", FormatCategory.SHEET),
    Csv("csv", FormatCategory.SHEET),
    Pptx("pptx", FormatCategory.PRESENTATION),
    Ppt("ppt", FormatCategory.PRESENTATION),
    Pps("pps", FormatCategory.PRESENTATION),
    Ppsx("ppsx", FormatCategory.PRESENTATION),
    Pot("pot", FormatCategory.PRESENTATION),
    Potx("potx", FormatCategory.PRESENTATION),
    Odp("odp", FormatCategory.PRESENTATION),
    Otp("otp", FormatCategory.PRESENTATION),
    Pdf("pdf", FormatCategory.PDF),
    PdfA("pdfa", FormatCategory.PDF),
    Unknown("", FormatCategory.UNKNOWN);

    companion object {
        private val editable = setOf(Docx, Odt, Rtf, Txt, Xlsx, Ods, Csv, Pptx, Odp)
        private val protectable = setOf(Docx, Xlsx, Pptx)
        private val legacy = mapOf(Doc to Docx, Xls to Xlsx, Ppt to Pptx, Pps to Pptx)

        @JvmStatic
        fun fromExtOrNull(ext: String?): DocumentFormat? {
            val clean = ext?.trim()?.removePrefix(".") ?: return null
            return entries.firstOrNull { it != Unknown && it.extension.equals(clean, ignoreCase = true) }
        }

        @JvmStatic
        fun fromExtension(ext: String?): DocumentFormat = fromExtOrNull(ext) ?: Unknown

        @JvmStatic
        fun fromName(name: String): DocumentFormat = fromExtension(name.substringAfterLast('.', ""))

        /** True for formats the editors save back in their own format. */
        @JvmStatic
        fun isEditable(ext: String?): Boolean = fromExtOrNull(ext) in editable

        /** Document protection is kept only by the OOXML formats. */
        @JvmStatic
        fun isProtectionUnsupported(ext: String?): Boolean = fromExtOrNull(ext) !in protectable

        /** Extension a document is saved to: legacy binary formats go to their OOXML successor. */
        @JvmStatic
        fun toExportExtension(ext: String?): String =
            fromExtOrNull(ext)?.let { (legacy[it] ?: it).extension } ?: ext.orEmpty()
    }
}
