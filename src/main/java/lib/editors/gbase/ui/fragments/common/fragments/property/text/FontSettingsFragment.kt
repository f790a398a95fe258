/*
 * Builds the text font settings panel for the editor: choosing a font family, changing the font
 * size, and importing font files from the device. The fragment maps text property updates into a
 * FontState flow and collects it together with the view model's font list. Both then feed two
 * Compose screens inside a small NavHost. Every edit from the screens goes back through setFont or
 * setFontSize, which pass the value to callJs. Imported fonts are copied on the IO dispatcher, and
 * then a dialog on the main thread says that a restart is needed.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.text

import android.net.Uri
import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.util.FontPicker
import androidx.documentfile.provider.DocumentFile
import app.util.popBackStackWhenResumed
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.colorTextPrimary
import app.ui.DefaultProgressBar
import app.ui.ListItemCheckboxIcon
import app.ui.ScaffoldWithContent
import app.ui.TitledContainer
import app.ui.invokeStepper
import app.ui.stepperIcon
import app.ui.stepperTitle
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.R
import lib.editors.gbase.R as CommonR
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.mvp.models.Font
import lib.editors.gbase.mvvm.FontListState
import lib.editors.gbase.mvvm.FontViewModel
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import lib.toolkit.base.managers.utils.FileUtils
import app.util.withArguments

/**
 * Fragment that hosts the Compose font panel and turns user actions into callJs calls; subclasses
 * can swap the state source and the two setters, since both are open.
 */
open class FontSettingsFragment : BaseComposePropertyFragment() {

    /**
     * Factory methods and argument keys. The only-font and only-size variants set one boolean
     * argument, and mode reads it back.
     */
    companion object {
        /**
         * Bounds checked by the stepper callbacks in ComposeContent. They are separate from the
         * top-level minFontSize and maxFontSize used by the slider and the stepper buttons.
         */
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

    /**
     * Resolved once from the arguments. The size flag is checked first, so a bundle carrying both
     * flags gives OnlySize, and no arguments at all give None.
     */
    internal val mode: FontSettingsMode by lazy {
        when {
            arguments?.getBoolean(KEY_ONLY_FONT_SIZE) == true -> FontSettingsMode.OnlySize
            arguments?.getBoolean(KEY_ONLY_FONT) == true -> FontSettingsMode.OnlyFonts
            else -> FontSettingsMode.None
        }
    }

    private val textPropertySubject: TextPropertySubject by inject()

    /**
     * Maps every text property emission to the fields the screens need; a null emission, or a null
     * family, gives size 0.0 and an empty name.
     */
    protected open val fontState: Flow<FontState> = textPropertySubject.subject.map {
        FontState(
            size = it?.fontSize ?: 0.0,
            name = it?.family?.name ?: ""
        )
    }

    /**
     * Collects the font list and the font state once, above the NavHost, so the Main and FontSize
     * destinations read the same size and name.
     */
    @Composable
    override fun ComposeContent() {
        val navController = rememberNavController()
        val viewModel: FontViewModel = koinViewModel()
        val fontListState by viewModel.fontListState.collectAsState()
        val fontState by this.fontState.collectAsState(initial = FontState())
        // Main shows the full panel; FontSize is reached from the stepper row and pops back when
        // done.
        NavHost(navController = navController, startDestination = "Main") {
            composable("Main") {
                FontSettingsScreen(
                    fontSize = fontState.size,
                    fontName = fontState.name,
                    fontListState = fontListState,
                    fontSettingsMode = mode,
                    isClose = currentFragmentManager.fragments.size <= 1,
                    onAddFont = ::openFontsPicker,
                    onSetFont = ::setFont,
                    onSizeUp = {
                        if (fontState.size < MAX_FONT_SIZE_VALUE) {
                            // The increment is allowed only below MAX_FONT_SIZE_VALUE, so a size
                            // of 99 becomes 100 and a size of 100 is left as it is.
                            setFontSize(fontState.size + 1)
                        }
                    },
                    onSizeDown = {
                        if (fontState.size > MIN_FONT_SIZE_VALUE) {
                            // For example, size 5 passes the check against 4.0 and calls
                            // setFontSize(4.0), which then raises it to 8.0.
                            setFontSize(fontState.size - 1)
                        }
                    },
                    onSetFontSize = { setFontSize(it) },
                    onFontSizeClick = { navController.navigate("FontSize") },
                    onBack = ::onBackPressed
                )
            }
            // Edits here go through the same setFontSize as the main screen, so the value the user
            // commits is clamped in the same way.
            composable("FontSize") {
                FontSizeScreen(
                    fontSize = fontState.size,
                    onBack = { navController.popBackStackWhenResumed() },
                    onSetFontSize = { setFontSize(it) }
                )
            }
        }
    }

    /**
     * Copies each picked URI into the fonts folder on the IO dispatcher, one file per URI. An
     * IOException skips only that URI and the loop goes on, and the dialog is shown once after the
     * whole list. A null or empty list does nothing and shows no dialog.
     */
    internal fun addFont(uris: List<Uri>?) {
        val context = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            if (!uris.isNullOrEmpty()) {
                uris.forEach { uri ->
                    try {
                        // Only the last path segment is used so the file stays inside the fonts folder
                        val fileName = DocumentFile.fromSingleUri(
                            context,
                            uri
                        )?.name?.substringAfterLast('/') ?: ""
                        // The destination is named by the document's display name, so picking two
                        // files with the same name leaves only the bytes of the later one.
                        val customFonts = File(
                            FileUtils.getFontsPath(context),
                            fileName
                        )
                        // createNewFile only makes sure the file exists; writeBytes below replaces
                        // any earlier content.
                        customFonts.createNewFile()
                        val stream = context.contentResolver.openInputStream(uri)
                        // When the resolver returns no stream, zero bytes are written, which
                        // leaves an empty file in place.
                        val fileBButes: ByteArray = stream?.readBytes() ?: ByteArray(0)
                        customFonts.writeBytes(fileBButes)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Switched back to the main dispatcher because onFontsLoaded builds and shows a
                // dialog from the fragment's context.
                withContext(Dispatchers.Main) {
                    onFontsLoaded()
                }
            }
        }
    }

    /**
     * Shows an informational dialog only; it does not reload the font list, so the new fonts are
     * not offered until a restart.
     */
    internal fun onFontsLoaded() {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.custom_fonts_loaded)
            .setMessage(R.string.custom_fonts_need_restart)
            .setPositiveButton(CommonR.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The picker result may be null, and listOfNotNull turns it into an empty list, so addFont
     * returns without work.
     */
    internal fun openFontsPicker() {
        FontPicker(requireActivity().activityResultRegistry) { addFont(listOfNotNull(it)) }.launchFontPicker()
    }

    /**
     * Passes only the font's name to callJs; the id and the other fields of Font are not sent.
     */
    protected open fun setFont(font: Font) {
        callJs("put_TextPrFontName", font.name)
    }

    /**
     * A null size is ignored. Any size below 8 is raised to 8.0 before callJs, so 6.0 is sent as
     * 8.0, while 54.0 passes through unchanged.
     */
    protected open fun setFontSize(size: Double?) {
        if (size == null) return
        val fontSize = if (size < 8) 8.0 else size
        callJs(
            "put_TextPrFontSize",
            fontSize
        )
    }

    /**
     * Defaults of 0.0 and an empty name serve as the initial value while the flow has not emitted
     * yet.
     */
    data class FontState(val size: Double = 0.0, val name: String = "")
}

/**
 * One 48dp row that draws the font's name in that font's own fontFamily, with a check mark that
 * fades in or out over 100 ms as selected changes; with enabled false the row ignores taps.
 */
@Composable
fun FontItem(
    font: Font,
    selected: Boolean,
    onSetFont: (Font) -> Unit,
    enabled: Boolean = true
) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(enabled = enabled, onClick = { onSetFont(font) })
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            font.name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.onSurface,
            fontFamily = font.fontFamily,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1,
        )
        AnimatedVisibility(
            visible = selected,
            enter = fadeIn(animationSpec = tween(100)),
            exit = fadeOut(animationSpec = tween(100))
        ) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = MaterialTheme.colors.primary
            )
        }
    }
}

/**
 * Only OnlyFonts mode wraps the content in ScaffoldWithContent; the other modes render the content
 * directly.
 */
@Composable
private fun FontScaffold(
    mode: FontSettingsMode,
    content: @Composable () -> Unit
) {
    if (mode == FontSettingsMode.OnlyFonts) {
        ScaffoldWithContent {
            content()
        }
    } else {
        content()
    }
}

/**
 * Which sections appear depends on the mode. OnlySize shows the stepper and slider with a size
 * title and no add button. OnlyFonts shows only the font list. None shows both.
 */
@Composable
fun FontSettingsScreen(
    modifier: Modifier = Modifier,
    fontSize: Double,
    fontName: String,
    fontListState: FontListState,
    fontSettingsMode: FontSettingsMode,
    isClose: Boolean,
    onAddFont: () -> Unit,
    onSetFont: (Font) -> Unit,
    onSizeUp: () -> Unit,
    onSizeDown: () -> Unit,
    onSetFontSize: (Double) -> Unit,
    onFontSizeClick: () -> Unit,
    onBack: () -> Unit,
) {
    FontScaffold(fontSettingsMode) {
        Column(
            modifier = modifier
                .background(MaterialTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The add icon is left out in OnlySize mode, since that mode lists no fonts.
            stepperTitle(
                modifier = Modifier
                    .height(48.dp),
                title = if (fontSettingsMode == FontSettingsMode.OnlySize) {
                    R.string.settings_font_size_title
                } else {
                    R.string.editor_options_settings
                },
                checked = isClose,
                onClick = onBack,
                content = {
                    if (fontSettingsMode != FontSettingsMode.OnlySize) {
                        ListItemCheckboxIcon(res().getIcon("ic_edit_add"), onClick = onAddFont)
                    }
                }
            )
            LazyColumn {
                if (fontSettingsMode != FontSettingsMode.OnlyFonts) {
                    item {
                        // Both local states are keyed on fontSize, so a new committed size from
                        // the editor resets them, while a drag changes them only locally.
                        var fontSizeState by remember(fontSize) {
                            mutableDoubleStateOf(fontSize)
                        }

                        var sliderValue by remember(fontSize) {
                            mutableFloatStateOf(calculateSliderValue(fontSize))
                        }

                        FontStepperItem(
                            fontSize = fontSizeState.toInt(),
                            onSizeUp = onSizeUp,
                            onSizeDown = onSizeDown,
                            onFontSizeClick = onFontSizeClick
                        )

                        // While dragging, the slider updates the local size, so the stepper label
                        // follows the finger, but only onValueChangeFinished commits it. Dragging
                        // to 0.5 shows 54, which is 8 + 0.5 × 92 after rounding.
                        Slider(
                            value = sliderValue,
                            onValueChange = {
                                sliderValue = it
                                fontSizeState = calculateFontSize(it)
                            },
                            modifier = Modifier.padding(horizontal = 8.dp),
                            onValueChangeFinished = {
                                onSetFontSize(fontSizeState)
                            },
                        )
                    }
                }
                // The font list is appended below the size controls in the same LazyColumn, so the
                // whole panel scrolls as one list.
                if (fontSettingsMode != FontSettingsMode.OnlySize) {
                    fontList(fontListState, fontName, onSetFont)
                }
            }
        }
    }
}

/**
 * Preview with a fixed two-font list and no-op callbacks, rendered in None mode so every section
 * shows.
 */
@Composable
@Preview(name = "FontSettingsScreenPreview")
private fun FontSettingsScreenPreview() = DocsTheme {
    FontSettingsScreen(
        modifier = Modifier,
        fontSize = 10.0,
        fontName = "alibi",
        fontListState = remember {
            FontListState(
                listOf(
                    Font(0, "Alibi", true),
                    Font(1, "Comic Sans", false)
                )
            )
        },
        fontSettingsMode = FontSettingsMode.None,
        isClose = false,
        onAddFont = {},
        onSetFont = {},
        onSizeUp = {},
        onSizeDown = {},
        onSetFontSize = {},
        onFontSizeClick = {},
        onBack = {}
    )
}

/**
 * Full-screen entry of an exact size. The value is committed through onSetFontSize whenever the
 * field's focus changes, and the Done key only navigates back.
 */
@Composable
fun FontSizeScreen(
    modifier: Modifier = Modifier,
    fontSize: Double,
    onBack: () -> Unit,
    onSetFontSize: (Double) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
    ) {
        stepperTitle(
            modifier = Modifier
                .height(48.dp),
            title = R.string.settings_format_custom,
            checked = false,
            onClick = onBack,
        )
        TitledContainer(
            title = stringResource(R.string.settings_text_size_title),
            content = {
                var textFieldValue by remember(fontSize) {
                    // The size is truncated to an integer for display, so 10.5 is shown as 10, and
                    // the cursor is placed after the last digit.
                    val value = fontSize.toInt().toString()
                    mutableStateOf(TextFieldValue(value, selection = TextRange(value.length)))
                }
                val focusRequester = remember {
                    FocusRequester()
                }
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = {
                        try {
                            // An emptied field becomes "0" with the cursor after it. Text that is
                            // not all digits, such as "1a", is dropped because the state is not
                            // updated.
                            if (it.text.isEmpty()) textFieldValue = it.copy(text = "0", selection = TextRange(1))
                            else if (TextUtils.isDigitsOnly(it.text) || it.text.isEmpty()) {
                                // Values are capped at 100, so typing 250 shows 100. The catch
                                // covers digit strings too long for toInt, which leave the field
                                // unchanged.
                                val text = it.text.toInt().coerceAtMost(100)
                                textFieldValue = it.copy(text = text.toString())
                            }
                        } catch (_: Throwable) { }
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // Runs on every focus change, including the initial focus request
                            // below, and sends the parsed number; a parse failure sends nothing.
                            try {
                                onSetFontSize(textFieldValue.text.toDouble())
                            } catch (_: Throwable) { }
                        },
                    textStyle = MaterialTheme.typography.body1.copy(
                        color = MaterialTheme.colors.colorTextPrimary,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { onBack() }),
                    cursorBrush = SolidColor(MaterialTheme.colors.primary),
                    decorationBox = { innerTextField -> innerTextField() }
                )
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so focus is requested once when the screen enters
                    // composition, which gives the field focus without a tap.
                    focusRequester.requestFocus()
                }
            }
        )
    }
}

@Composable
@Preview(name = "FontSizeScreenPreview")
private fun FontSizeScreenPreview() = DocsTheme {
    FontSizeScreen(
        fontSize = 24.0,
        onBack = {},
        onSetFontSize = {}
    )
}

/**
 * The stepper row is enabled between minFontSize and maxFontSize, so 8 disables decrease and 100
 * disables increase. The subtitle shows the size followed by the points label.
 */
@Composable
fun FontStepperItem(
    fontSize: Int,
    onSizeUp: () -> Unit,
    onSizeDown: () -> Unit,
    onFontSizeClick: () -> Unit
) = invokeStepper(
    title = stringResource(R.string.settings_text_size_title),
    subtitle = "$fontSize ${stringResource(R.string.settings_fonts_size_pt)}",
    canIncrease = fontSize < maxFontSize,
    canDecrease = fontSize > minFontSize,
    onIncrease = onSizeUp,
    onDecrease = onSizeDown,
    onClick = onFontSizeClick
)

/**
 * Maps the slider's 0 to 1 range linearly onto 8 to 100 and rounds to a whole size, so 0.25 gives
 * 8 + 23 = 31.0.
 */
private fun calculateFontSize(sliderValue: Float): Double {
    val fontSize = minFontSize + sliderValue * (maxFontSize - minFontSize)
    val roundedFontSize = fontSize.roundToInt().toDouble()
    return roundedFontSize
}

/**
 * The inverse of calculateFontSize; 54.0 gives (54 - 8) / 92 = 0.5. A size of 0.0 from an empty
 * state gives a negative fraction.
 */
private fun calculateSliderValue(fontSize: Double): Float {
    return ((fontSize - minFontSize) / (maxFontSize - minFontSize)).toFloat()
}

/**
 * Shared by the slider mapping and the stepper enable flags.
 */
private const val minFontSize = 8
private const val maxFontSize = 100

/**
 * While the list is loading, a single progress item is emitted and nothing else. Otherwise the
 * list shows a header with the current font as a disabled row, then a header with every font as a
 * selectable row.
 */
private fun LazyListScope.fontList(
    fontListState: FontListState,
    fontName: String,
    onSetFont: (Font) -> Unit,
) {
    if (fontListState.isLoading) {
        item {
            DefaultProgressBar(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
            )
        }
        return
    }
    item {
        stepperIcon(R.string.settings_fonts_main)
        // Looks up the current font by exact name so the row can draw it in its own family; an
        // unknown name falls back to a placeholder Font with id 0.
        val font = fontListState.fonts.firstOrNull { it.name == fontName }
            ?: Font(0, fontName, false)
        FontItem(
            font = font,
            selected = false,
            onSetFont = {},
            enabled = false,
        )
    }
    item {
        stepperIcon(R.string.settings_fonts_standart)
    }
    // Keyed by id, so each font needs a distinct id, because LazyColumn rejects duplicate keys. A
    // row is marked selected when its name equals fontName.
    items(
        items = fontListState.fonts,
        key = { it.id },
    ) {
        FontItem(
            font = it,
            selected = it.name == fontName,
            onSetFont = onSetFont,
        )
    }
}
