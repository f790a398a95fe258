/*
 * Turns each non-empty list of system font names from the subject into a FontListState, held in a
 * StateFlow that starts collecting as soon as the view model exists. Once the resolver's font map
 * initializes, each name also gets a FontFamily built from its preview file. These families load
 * in parallel on the default dispatcher and are cached by name. If the map does not initialize,
 * fonts are listed without families.
 */
package lib.editors.gbase.mvvm

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import lib.editors.gbase.managers.tools.FontPathResolver
import lib.editors.gbase.mvp.models.Font
import lib.editors.gbase.rx.SystemFontsSubject

open class FontViewModel(
    systemFontsSubject: SystemFontsSubject,
    private val fontResolver: FontPathResolver
) : ViewModel() {

    /**
     * Keyed by font name. The map is concurrent because loadFontFamily runs from many async
     * coroutines at once; two of them may both miss and build the same family, and the last put
     * wins.
     */
    private val fontFamilyCache = ConcurrentHashMap<String, FontFamily>()

    /**
     * Subscribers see the default FontListState() until the first non-empty list arrives; null and
     * empty emissions are dropped, so the last state stays.
     */
    val fontListState: StateFlow<FontListState> = systemFontsSubject.subject
        .filterNotNull()
        .filter { it.isNotEmpty() }
        .map { fonts ->
            val initialized = fontResolver.initFontsMap()

            val fontList = if (!initialized) {
                loadFontsWithoutFamilies(fonts.toList())
            } else {
                loadFontsWithFamilies(fonts.toList())
            }

            FontListState(fonts = fontList, isLoading = false)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = FontListState()
        )

    /**
     * Returns the cached family or builds one from the preview path; gives null when no path is
     * found or the Typeface throws, and such misses are not cached, so they retry next time.
     */
    private fun loadFontFamily(fontName: String): FontFamily? {
        // Проверяем кэш
        fontFamilyCache[fontName]?.let { return it }

        return try {
            fontResolver.findPreviewPath(fontName)?.let { path ->
                val typeFont = Typeface.createFromFile(path)
                FontFamily(typeFont).also { family ->
                    fontFamilyCache[fontName] = family
                }
            }

        } catch (e: Exception) {
            null
        }
    }

    private suspend fun loadFontsWithFamilies(fonts: List<String>): List<Font> =
        withContext(Dispatchers.Default) {
            // Ids are list positions, so ["A","B"] gives ids 0 and 1; awaitAll keeps input order
            // whichever load finishes first.
            fonts.mapIndexed { index, fontName ->
                async {
                            Font(
                        id = index,
                        name = fontName,
                        isSystem = true,
                        fontFamily = loadFontFamily(fontName),
                    )
                }
            }.awaitAll()
        }

    /**
     * Leaves fontFamily at Font's default.
     */
    private fun loadFontsWithoutFamilies(fonts: List<String>): List<Font> {
        return fonts.mapIndexed { index, fontName ->
            Font(
                id = index,
                name = fontName,
                isSystem = true
            )
        }
    }
}
