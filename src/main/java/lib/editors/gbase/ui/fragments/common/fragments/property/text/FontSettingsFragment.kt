package lib.editors.gbase.ui.fragments.common.fragments.property.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import app.util.popBackStackWhenResumed
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File
import java.io.IOException
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.Font
import lib.editors.gbase.mvvm.FontViewModel
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.toolkit.base.managers.utils.FileUtils
import app.util.FontPicker
import app.util.withArguments
import lib.editors.gbase.R as CommonR
import b5.a_2

open class FontSettingsFragment : BaseComposePropertyFragment() {

    companion object {
        private const val MIN_FONT_SIZE_VALUE = 4.0
        private const val MAX_FONT_SIZE_VALUE = 100.0

        val TAG: String = FontSettingsFragment::class.java.simpleName
        @JvmStatic
        protected val KEY_ONLY_FONT_SIZE = "only_font_size"
        @JvmStatic
        protected val KEY_ONLY_FONT = "only_font"

        fun newInstance(): FontSettingsFragment = FontSettingsFragment()

        fun newInstanceOnlyFont(): FontSettingsFragment =
            FontSettingsFragment().withArguments(KEY_ONLY_FONT to true)

        fun newInstanceOnlyFontSize(): FontSettingsFragment =
            FontSettingsFragment().withArguments(KEY_ONLY_FONT_SIZE to true)
    }

    internal val mode: FontSettingsMode by lazy {
        when {
            // The size-only flag is checked first, so if both flags are set, the size-only mode
            // wins. Without arguments the mode is None.
            arguments?.getBoolean(KEY_ONLY_FONT_SIZE) == true -> FontSettingsMode.OnlySize
            arguments?.getBoolean(KEY_ONLY_FONT) == true -> FontSettingsMode.OnlyFonts
            else -> FontSettingsMode.None
        }
    }

    private val textPropertySubject: TextPropertySubject by inject()

    /**
     * A null subject value gives size 0.0 and an empty name, the same as the FontState defaults.
     */
    protected open val fontState: Flow<FontState> = textPropertySubject.subject.map {
        FontState(
            size = it?.fontSize ?: 0.0,
            name = it?.family?.name ?: ""
        )
    }

    @Composable
    override fun ComposeContent() {
        val navController = rememberNavController()
        val viewModel: FontViewModel = koinViewModel()
        val fontListState by viewModel.fontListState.collectAsState()
        // Until the subject emits, the screen shows the default FontState.
        val fontState by this.fontState.collectAsState(initial = FontState())
        NavHost(navController = navController, startDestination = "Main") {
            composable("Main") {
                FontSettingsScreen(
                    fontSize = fontState.size,
                    fontName = fontState.name,
                    state = fontListState,
                    mode = mode,
                    isShowBackButton = getCurrentFragmentManager().C0().size <= 1,
                    onFontPickerClick = ::openFontsPicker,
                    onFontClick = ::setFont,
                    onFontSizeUpClick = {
                        if (fontState.size < MAX_FONT_SIZE_VALUE) {
                            setFontSize(fontState.size + 1)
                        }
                    },
                    onFontSizeDownClick = {
                        if (fontState.size > MIN_FONT_SIZE_VALUE) {
                            setFontSize(fontState.size - 1)
                        }
                    },
                    onFontSizeChanged = { setFontSize(it) },
                    onFontSizeClick = { navController.navigate("FontSize") },
                    onBackClick = ::onBackPressed
                )
            }
            composable("FontSize") {
                FontSizeScreen(
                    fontSize = fontState.size,
                    onBackClick = { navController.popBackStackWhenResumed() },
                    onFontSizeChanged = { setFontSize(it) }
                )
            }
        }
    }

    internal fun addFont(uris: List<Uri>?) {
        lifecycleScope.launch {
            // A null or empty list writes nothing and shows no dialog.
            if (!uris.isNullOrEmpty()) {
                uris.forEach { uri ->
                    try {
                        // Only the last path segment is used so the file stays inside the fonts folder
                        val fileName = a_2.d(
                            requireContext(),
                            uri
                        )?.f()?.substringAfterLast('/') ?: ""
                        val customFonts = File(
                            FileUtils.getFontsPath(requireContext()),
                            fileName
                        )
                        // If the file already exists, writeBytes overwrites it. A null stream
                        // leaves an empty file.
                        customFonts.createNewFile()
                        val stream = requireContext().contentResolver.openInputStream(uri)
                        val fileBButes: ByteArray = stream?.readBytes() ?: ByteArray(0)
                        customFonts.writeBytes(fileBButes)
                    } catch (e: IOException) {
                        // An IOException skips only this uri, and the loop goes on with the rest.
                        e.printStackTrace()
                    }
                }
                // The dialog is shown once for the whole batch, not once per file.
                withContext(Dispatchers.Main) {
                    onFontsLoaded()
                }
            }
        }
    }

    internal fun onFontsLoaded() {
        yf.b_2(requireContext())
            .q(R.string.custom_fonts_loaded)
            .B(R.string.custom_fonts_need_restart)
            .n(CommonR.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .t()
    }

    internal fun openFontsPicker() {
        // The picked uris are passed to addFont.
        FontPicker(requireActivity().activityResultRegistry, ::addFont).launchFontPicker()
    }

    protected open fun setFont(font: Font) {
        callJs("put_TextPrFontName", font.name)
    }

    protected open fun setFontSize(size: Double?) {
        // A null size sends nothing to the editor.
        if (size == null) return
        // Sizes below 8 are raised to 8.0 (for example 5.5 is sent as 8.0), and larger values pass
        // unchanged, so the editor never receives less than 8.
        val fontSize = if (size < 8) 8.0 else size
        callJs(
            "put_TextPrFontSize",
            fontSize
        )
    }

    data class FontState(val size: Double = 0.0, val name: String = "")
}
