/*
 * Maps a font name to a cached font file path listed in fonts.log under the app cache directory.
 * initFontsMap must run first: it reads the log once on the IO dispatcher and groups the font
 * paths by a key built from each base name with separators, case and style suffixes removed.
 * findPreviewPath then normalizes shorter and shorter word prefixes of the requested name and
 * looks them up in that map. selectBestCandidate picks one path from the matches by style suffix.
 * Until the map is loaded, every lookup returns null.
 */
package lib.editors.gbase.managers.tools

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FontPathResolver(
    private val context: Context
) {

    /**
     * Stays null until initFontsMap succeeds. Keys are normalized base names, and each value holds
     * all paths that share that key.
     */
    private var fontPathMap: Map<String, List<String>>? = null

    companion object {
        private const val PATH_FONTS = "fonts_js/fonts.log"

        private val SUPPORTED_EXTENSIONS = setOf(
            ".ttf", ".ttc", ".otf"
        )
        private val STYLE_KEYWORDS = listOf(
            "Medium", "Med", "Light", "Regular-Extra", "Regular",
            "Bold", "Italic", "Thin", "Black"
        )
        /**
         * Removes everything from the first style keyword to the end of the key,
         * case-insensitively, wherever that keyword appears.
         */
        private val STYLE_REGEX = Regex(
            "(${STYLE_KEYWORDS.joinToString("|")}).*$",
            RegexOption.IGNORE_CASE
        )
    }


    /**
     * Находит путь до превью шрифта в кэше.
     */
    fun findPreviewPath(fontName: String): String? {
        val parts = fontName
            .replace('_', ' ')
            .split(" ")
            .filterNot { it.isEmpty() }
            .toMutableList()

        // Longest prefixes are tried first. For "Open Sans Bold" the prefix "OpenSansBold"
        // normalizes to "opensans", then "OpenSans" to "opensans", then "Open" to "open". An exact
        // key wins within one prefix.
        for (index in parts.size downTo 1) {
            val key = parts
                .subList(0, index)
                .joinToString("")
                .let(::normalizeKey)

            fontPathMap?.get(key)?.let { exactMatches ->
                return selectBestCandidate(fontName, exactMatches)
            }

            // With no exact key, the shortest stored key that starts with the prefix is used, so
            // "open" picks "opensans" over "opensanscondensed". A prefix that normalizes to an
            // empty string, such as "Bold" alone, matches every stored key.
            val bestCandidates = fontPathMap
                ?.entries
                ?.filter { (existingKey, _) -> existingKey.startsWith(key) }
                ?.minByOrNull { (existingKey, _) -> existingKey.length }
                ?.value

            if (bestCandidates != null) return bestCandidates.let { selectBestCandidate(fontName, it) }
        }

        return null
    }

    private fun normalizeKey(input: String): String {
        return input
            .replace(Regex("[-_]"), "")
            .lowercase()
            .replace(STYLE_REGEX, "")
    }

    /**
     * Выбирает лучший вариант из списка кандидатов.
     */
    private fun selectBestCandidate(fontName: String, candidates: List<String>): String? {
        if (candidates.isEmpty()) return null

        // Если имя оригинального шрифта включает стилевое окончание от STYLE_KEYWORDS
        val styleSuffix = fontName.replace(" ", "-").let { usrFontName ->
            STYLE_KEYWORDS.firstOrNull { usrFontName.endsWith(it, ignoreCase = true) }
        }

        // Берём из кандидатов файл с указанным стилевым окончанием
        if (styleSuffix != null) {
            // Only the file name without directory and extension is compared, so
            // /x/Roboto-Medium.ttf is tested as Roboto-Medium. The suffix is the first keyword in
            // STYLE_KEYWORDS order that the name ends with after spaces become hyphens, so
            // "Medium" is found before "Med".
            candidates.firstOrNull {
                it.substringAfterLast('/').substringBeforeLast('.').endsWith(styleSuffix, ignoreCase = true)
            }?.let { return it }
        }

        // Если не нашли подходящий по стилевому окончанию — пробуем взять regular
        candidates.firstOrNull {
            it.substringAfterLast('/').substringBeforeLast('.').endsWith("Regular", true)
        }?.let { return it }

        // Если нет regular, берём первый кандидат без стилевого окончания
        val styleless = candidates.filterNot { cand ->
            STYLE_KEYWORDS.any { key ->
                cand.substringAfterLast('/').substringBeforeLast('.')
                    .endsWith(
                        key,
                        ignoreCase = true
                    )
            }
        }
        if (styleless.isNotEmpty()) {
            return styleless.first()
        }

        // В крайнем случае просто берём первый шрифт из списка
        return candidates.first()
    }

    suspend fun initFontsMap(): Boolean {
        // A loaded, non-empty map is reused. An empty result leaves the map empty, so the next
        // call reads the file again.
        if (!fontPathMap.isNullOrEmpty()) return true

        return withContext(Dispatchers.IO) {
            runCatching {
                val fontsLogFile = File(context.cacheDir, PATH_FONTS)
                // The log's first line is skipped, and only .ttf, .ttc and .otf entries are kept.
                // Any read error, such as a missing file, is caught by runCatching and makes the
                // call return false.
                fontPathMap = fontsLogFile.readLines()
                    .drop(1)
                    .filter { line -> SUPPORTED_EXTENSIONS.any { line.endsWith(it) } }
                    .groupBy { line ->
                        val fileName = line.substringAfterLast('/')
                        // Only the last extension is removed, so Font.Bold.ttf becomes Font.Bold
                        // before it is normalized.
                        val baseName = fileName.substringBeforeLast('.')

                        normalizeKey(baseName)
                    }
            }.isSuccess
        }
    }
}
