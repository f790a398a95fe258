package lib.editors.gbase.managers.tools

import java.util.Locale

fun getFormatByExt(ext: String): Formats {
    // Formats has no DOC entry, so legacy .doc files are handled as DOCX.
    if (ext == "doc") return Formats.DOCX

    // Any other extension must exactly match an entry name once uppercased; otherwise valueOf
    // throws IllegalArgumentException.
    return Formats.valueOf(ext.toUpperCase(Locale.getDefault()))
}
