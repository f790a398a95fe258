/*
 * Builds the typed-signature tab and a font picker sheet. The public FontTab collects the view
 * model's state and events and passes text edits back through setCurrentText. It renders a
 * single-line field whose drawing is recorded into a GraphicsLayer. On a save event for the font
 * tab it clears focus, hides the keyboard, waits, and hands the layer's bitmap to submitBitmap.
 * FontBottomSheetContent lists fonts from FontViewModel, showing a progress bar while they load.
 */
package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay
import lib.editors.gbase.mvp.models.Font
import lib.editors.gbase.mvvm.FontViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.text.FontItem
import lib.editors.gdocs.R
import lib.editors.gdocs.mvp.models.views.signature.SignatureEvent
import lib.editors.gdocs.mvvm.signature.SignatureFontState
import lib.editors.gdocs.mvvm.signature.SignatureFontViewModel
import org.koin.androidx.compose.koinViewModel
import theme.getDialogContentColor

@Composable
fun FontBottomSheetContent(font: Font?, onSetFont: (Font) -> Unit) {
    val viewModel: FontViewModel = koinViewModel()
    val fontListState by viewModel.fontListState.collectAsState()

    Column(
        modifier = Modifier
            .height(260.dp)
            .background(MaterialTheme.colors.surface)
            .padding(bottom = 8.dp)
    ) {
        DividerHandle()
        if (fontListState.isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        } else {
            LazyColumn {
                // Keys come from Font::id, so ids must be unique within the list, since LazyColumn
                // rejects duplicate keys. The selected item is matched by name, so every font
                // sharing the current name is marked.
                items(fontListState.fonts, key = Font::id) { item ->
                    FontItem(item, item.name == (font?.name ?: ""), onSetFont)
                }
            }
        }
    }
}

@Composable
fun FontTab(
    vm: SignatureFontViewModel,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager
) {
    val state by vm.state.collectAsStateWithLifecycle()

    // A single remembered layer is shared by the save handler and the drawing modifier, so the
    // bitmap read on save is whatever was last recorded on screen.
    val graphicsLayer = rememberGraphicsLayer()
    // Only SaveClicked events whose tabInd equals the Font tab's index are acted on. Other events
    // and tabs are ignored here.
    EventCollector(vm.events) { event ->
        if (event is SignatureEvent.SaveClicked) {
            when (event.tabInd) {
                CreateSignatureScreenTab.Font.index -> {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    // The handler can suspend, so this pause leaves time for the focus and
                    // keyboard changes to be redrawn before the layer is read.
                    delay(100)
                    vm.submitBitmap(
                        graphicsLayer
                            .toImageBitmap()
                            .asAndroidBitmap()
                    )
                }
            }
        }
    }

    // Delegates to the stateless overload. Text edits go to the view model and come back through
    // state, which keeps the field and the measured size in step.
    FontTab(
        state,
        graphicsLayer,
        keyboardController,
        focusManager,
        vm::setCurrentText
    )
}

@Composable
private fun FontTab(
    state: SignatureFontState,
    graphicsLayer: GraphicsLayer,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onTextChange: (String) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = 16.dp)
            .border(1.dp, MaterialTheme.colors.getDialogContentColor())
    ) {
        // The white background and placeholder belong to this outer Box, outside the recorded
        // layer, so neither appears in the captured bitmap.
        Box(
            modifier = Modifier.background(Color.White)
        ) {

            if (state.currentText.isEmpty()) {
                Text(
                    stringResource(R.string.forms_signature_font_placeholder),
                    style = MaterialTheme.typography.body1, color = colorResource(R.color.color_gray)
                )
            }
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawWithContent {
                        // The content is redrawn into the layer on every draw pass and then drawn
                        // from the layer. Without drawLayer the field would not show on screen.
                        graphicsLayer.record {
                            this@drawWithContent.drawContent()
                        }
                        drawLayer(graphicsLayer)
                    }
                    .padding(horizontal = 4.dp, vertical = 8.dp)
            ) {
                BasicTextField(
                    value = state.currentText,
                    onValueChange = onTextChange,
                    textStyle = TextStyle.Default.copy(
                        fontSize = calculateShrunkFontSize(this, state.currentText, FontFamily.Default)
                    ),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    })
                )
            }
        }
    }
}

// Shrinks the font size by 10% steps until the text fits the available width.
@Composable
private fun calculateShrunkFontSize(
    boxScope: BoxWithConstraintsScope,
    text: String,
    fontFamily: FontFamily
): TextUnit {
    var fontSize = 72.sp
    // The lambda reads the mutable fontSize each time it runs, so each call measures at the latest
    // reduced size without laying the text out.
    val measure = @Composable {
        ParagraphIntrinsics(
            text = text,
            style = TextStyle.Default.copy(
                fontSize = fontSize,
                fontFamily = fontFamily
            ),
            density = LocalDensity.current,
            fontFamilyResolver = createFontFamilyResolver(LocalContext.current),
        )
    }
    var result = measure()
    val density = LocalDensity.current

    // Empty text has zero width and keeps 72sp. Width scales roughly with size. For example, text
    // 900px wide at 72sp in a 600px box steps through about 810, 729, 656 and 590px. It ends near
    // 47.2sp (72 × 0.9⁴). There is no lower bound on the size.
    while (result.maxIntrinsicWidth > with(density) { boxScope.maxWidth.toPx() }) {
        fontSize = fontSize * 0.9f
        result = measure()
    }
    return fontSize
}
