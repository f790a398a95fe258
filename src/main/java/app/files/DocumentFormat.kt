/*
 * Describes the formats the editors handle as entries with a lowercase extension and a category,
 * and answers format questions from a raw extension string. Every lookup goes through
 * fromExtOrNull; fromExtension and fromName add the Unknown fallback on top of it. The Boolean
 * helpers test membership in the private sets, so null or unmatched input counts as outside every
 * set. toExportExtension combines the legacy map, an ODS rule and toOOXML to pick the extension a
 * document is saved under.
 */
package app.files

enum class FormatCategory { DOCUMENT, SHEET, PRESENTATION, PDF, HTML, UNKNOWN }

/**
 * File formats the editors open or export, with their extension (no dot) and category.
 */
enum class DocumentFormat(val extension: String, val category: FormatCategory) {
    /**
     * Extensions are distinct across entries, so the first match in fromExtOrNull is the only one
     * and entry order does not affect lookups.
     */
    Docx("docx", FormatCategory.DOCUMENT),
    Doc("doc", FormatCategory.DOCUMENT),
    Dotx("dotx", FormatCategory.DOCUMENT),
    Odt("odt", FormatCategory.DOCUMENT),
    Ott("ott", FormatCategory.DOCUMENT),
    Rtf("rtf", FormatCategory.DOCUMENT),
    Txt("txt", FormatCategory.DOCUMENT),
    Docxf("docxf", FormatCategory.DOCUMENT),
    Oform("oform", FormatCategory.DOCUMENT),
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
    Md("md", FormatCategory.DOCUMENT),
    Pages("pages", FormatCategory.DOCUMENT),
    Numbers("numbers", FormatCategory.SHEET),
    Key("key", FormatCategory.PRESENTATION),
    Odg("odg", FormatCategory.PRESENTATION),
    /**
     * Skipped by the search in fromExtOrNull, so it is reached only through the fallback in
     * fromExtension.
     */
    Unknown("", FormatCategory.UNKNOWN);

    val group: FormatCategory get() = category

    companion object {
        val DOC get() = Doc; val DOCX get() = Docx; val OOXML get() = Docx; val OOXML_TEMPLATE get() = Dotx
        val ODT get() = Odt; val OTT get() = Ott; val ODT_TEMPLATE get() = Ott; val RTF get() = Rtf; val TXT get() = Txt
        val MD get() = Md; val PAGES get() = Pages; val XLS get() = Xls; val XLSX get() = Xlsx; val XLTX get() = Xltx
        val ODS get() = Ods; val OTS get() = Ots; val CSV get() = Csv; val NUMBERS get() = Numbers
        val PPT get() = Ppt; val PPTX get() = Pptx; val POTX get() = Potx; val ODP get() = Odp; val OTP get() = Otp
        val ODG get() = Odg; val KEY get() = Key; val PDF get() = Pdf; val PDFA get() = PdfA
        private val open = setOf(Odt, Ott, Ods, Ots, Odp, Otp, Odg)
        private val editable = setOf(Docx, Odt, Rtf, Txt, Xlsx, Ods, Csv, Pptx, Odp)
        private val protectable = setOf(Docx, Xlsx, Pptx)
        /**
         * Checked before any other rule in toExportExtension. Pps maps to Pptx, and a format
         * absent here, such as Pot, keeps its own extension unless a later rule applies.
         */
        private val legacy = mapOf(Doc to Docx, Xls to Xlsx, Ppt to Pptx, Pps to Pptx)
        private val foreign = setOf(Pages, Numbers, Key, Md)

        @JvmStatic
        fun fromExtOrNull(ext: String?): DocumentFormat? {
            // Trims, then strips one leading dot: " .DOCX " becomes "DOCX" and matches Docx
            // case-insensitively, while "..docx" still starts with a dot and matches nothing.
            val clean = ext?.trim()?.removePrefix(".") ?: return null
            return entries.firstOrNull { it != Unknown && it.extension.equals(clean, ignoreCase = true) }
        }

        @JvmStatic
        fun fromExtension(ext: String?): DocumentFormat = fromExtOrNull(ext) ?: Unknown

        @JvmStatic
        fun fromName(name: String): DocumentFormat = fromExtension(name.substringAfterLast('.', ""))

        /** OpenDocument formats. */
        @JvmStatic
        fun isOpenFormat(ext: String?): Boolean = fromExtOrNull(ext) in open

        /** The OOXML extension of the format's category (docx, xlsx, pptx); other categories keep ext. */
        @JvmStatic
        fun toOOXML(ext: String?): String = when (fromExtension(ext).category) {
            FormatCategory.DOCUMENT, FormatCategory.HTML -> Docx.extension
            FormatCategory.SHEET -> Xlsx.extension
            FormatCategory.PRESENTATION -> Pptx.extension
            else -> ext.orEmpty()
        }

        /** True for formats the editors save back in their own format. */
        @JvmStatic
        fun isEditable(ext: String?): Boolean = fromExtOrNull(ext) in editable

        /** Document protection is kept only by the OOXML formats. */
        @JvmStatic
        fun isProtectionUnsupported(ext: String?): Boolean = fromExtOrNull(ext) !in protectable

        /**
         * Extension a document is saved to: legacy binary formats go to their OOXML successor; OpenDocument,
         * iWork and Markdown files to the OOXML format of their category; ODS to XLSM, as the spreadsheet editor exports it.
         */
        @JvmStatic
        fun toExportExtension(ext: String?): String = fromExtOrNull(ext)?.let {
            // Checks run in this order: legacy map, then Ods, then the open and foreign sets, else
            // the entry's own extension. Traces: xls gives xlsx, ods gives xlsm, ots gives xlsx,
            // key gives pptx, md gives docx, csv stays csv. Unmatched input returns the raw ext,
            // and null returns empty.
            legacy[it]?.extension ?: if (it == Ods) Xlsm.extension else if (it in open || it in foreign) toOOXML(it.extension) else it.extension
        } ?: ext.orEmpty()
    }
}
