package lib.toolkit.base.managers.utils

import android.content.Context
import android.text.format.Formatter
import android.util.Patterns

object StringUtils {

    enum class Extension { FORM, PDF, UNKNOWN }

    private val FORM_EXTENSIONS = setOf("docxf", "oform")
    private val COPY_NUMBER = Regex("""\((\d+)\)$""")

    /** Kind of document an extension (with or without the dot) names. */
    @JvmStatic
    fun getExtension(ext: String?): Extension = when (ext?.removePrefix(".")?.lowercase()) {
        in FORM_EXTENSIONS -> Extension.FORM
        "pdf" -> Extension.PDF
        else -> Extension.UNKNOWN
    }

    /** Up to two initials of a person's name: first letters of the first and last words. */
    @JvmStatic
    fun getAvatarName(name: String?): String {
        val words = name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return when (words.size) {
            0 -> ""
            1 -> words[0].take(1).uppercase()
            else -> (words.first().take(1) + words.last().take(1)).uppercase()
        }
    }

    /** "name" -> "name(1)", "name(1)" -> "name(2)". */
    @JvmStatic
    fun getNewName(name: String): String {
        val match = COPY_NUMBER.find(name) ?: return "$name(1)"
        return name.substring(0, match.range.first) + "(" + (match.groupValues[1].toLong() + 1) + ")"
    }

    @JvmStatic
    fun isValidUrl(url: String?): Boolean = !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url).matches()

    @JvmStatic
    fun isWebUrl(url: String?): Boolean =
        isValidUrl(url) && (url!!.startsWith("http://", true) || url.startsWith("https://", true))

    @JvmStatic
    fun isValidLink(url: String?): Boolean = isValidUrl(url)

    /** The name without its last extension: "a.b.docx" -> "a.b". */
    @JvmStatic
    fun removeExtension(name: String): String =
        name.lastIndexOf('.').let { if (it > 0) name.substring(0, it) else name }

    @JvmStatic
    fun stripExtension(name: String): String = removeExtension(name)

    @JvmStatic
    fun initials(name: String?): String = getAvatarName(name)

    /** A byte count in the locale's short form ("1.2 MB"). */
    @JvmStatic
    fun formatSize(context: Context, size: Long): String = Formatter.formatShortFileSize(context, size)
}
