/*
 * Maps a path, file name or bare extension to a DocumentFormat and its category; parse chooses how
 * the extension is extracted, and each is-check compares the category it returns.
 */
package app.files

object FileTypeDetector {

    @JvmStatic
    fun getFileType(input: String): FormatCategory = parse(input).category

    @JvmStatic
    fun getExtension(path: String) = try {
        // Keeps the leading dot, so "a.tar.gz" gives ".gz"; with no dot, substring(-1) throws and
        // the empty string is returned.
        path.substring(path.lastIndexOf("."))
    } catch (_: RuntimeException) {
        ""
    }

    @JvmStatic
    fun parse(input: String, isFileName: Boolean = false): DocumentFormat =
        when {
            isFileName -> DocumentFormat.fromName(input)
            // A value such as ".pdf" reaches fromExtension with its dot, while "pdf" passes
            // unchanged.
            isBareName(input) -> DocumentFormat.fromExtension(input)
            else -> DocumentFormat.fromExtension(
                getExtension(input).replace(".", "")
            )
        }

    // No path separators and either dot-prefixed or without any dot: treated as an extension itself
    @JvmStatic
    private fun isBareName(s: String): Boolean =
        !s.contains("/") && !s.contains("\\") && (s.startsWith(".") || !s.contains("."))

    @JvmStatic
    fun isPdf(input: String) =
        parse(input).category == FormatCategory.PDF
    @JvmStatic
    fun isPresentation(input: String) =
        parse(input).category == FormatCategory.PRESENTATION
    @JvmStatic
    fun isSheet(input: String) =
        parse(input).category == FormatCategory.SHEET
    @JvmStatic
    fun isDocument(input: String) =
        parse(input).category == FormatCategory.DOCUMENT
}
