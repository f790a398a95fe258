/*
 * Offers portrait and landscape choices for the document's page orientation and marks the current
 * one. The current orientation comes from a synchronous native call made while composing.
 * Arguments are converted to CValues and passed to Native.callFunctionSync. The result is
 * converted to a Boolean, and every CValue is closed afterwards. Tapping either button sends the
 * chosen orientation through EventComponent and dismisses the screen.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.LabeledButton
import app.ui.NestedColumn
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gdocs.di.EventComponent
import org.koin.compose.koinInject

class DocsOrientationFragment : BaseComposeSettingsFragment(R.string.settings_screen_orientation) {

    companion object {
        val TAG: String = DocsOrientationFragment::class.java.simpleName

        fun newInstance(): DocsOrientationFragment =
            DocsOrientationFragment()
    }

    @Composable
    override fun ComposeContent() {
        NestedColumn(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
        ) {
            val eventComponent = koinInject<EventComponent>()

            // Synchronous native call; arguments are converted to CValues and closed afterwards
            val functionName = "get_DocumentOrientation"
            // With no arguments, values becomes an empty array, so the conversion below produces
            // nothing and the finally block has nothing to close.
            val args = arrayOf<Any?>()
            require(!functionName.isBlank()) { "Function name cannot be blank" }
            // Each argument is mapped by its runtime type: null becomes a null CValue, and a Float
            // is widened to Double before conversion.
            val values = args.map { arg ->
                if (arg == null) {
                    CValue.createNull()
                } else {
                    when (arg) {
                        is Boolean -> CValue.fromBoolean(arg)
                        is Int -> CValue.fromInt(arg)
                        is Double -> CValue.fromDouble(arg)
                        is Float -> CValue.fromDouble(arg.toDouble())
                        is String -> CValue.fromString(arg)
                        is Bitmap -> CValue.fromBitmap(arg)
                        is List<*> -> convertListToCValue(arg)
                        is Enum<*> -> convertEnumToCValue(arg)
                        else -> {
                            // Other types need @CValueObject for annotated conversion. A data
                            // class without it is still converted but logs a warning. Any other
                            // class throws IllegalArgumentException.
                            val annotation = arg::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
                            if (annotation != null) {
                                convertAnnotatedObjectToCValue(arg)
                            } else {
                                if (!arg::class.isData) {
                                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                                }
                                Log.w("CVALUE", "Data class ${arg::class.simpleName} is missing @CValueObject annotation")
                                convertDataClassToCValue(arg)
                            }
                        }
                    } ?: CValue.createNull()
                }
            }.toTypedArray()

            // The call sits directly in composition rather than in a remembered value, so it is
            // repeated whenever this column recomposes.
            val isDocOrientPortrait = try {
                // use closes the result CValue once the Boolean has been read. true is treated as
                // portrait and false as landscape by the buttons below.
                Native.callFunctionSync(functionName, *values).use { result ->
                    fromCValue(result, Boolean::class)
                } as Boolean
            } catch (e: Exception) {
                Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
                // The error is logged and rethrown, so a failed native call propagates out of
                // composition and no buttons are drawn.
                throw e
            } finally {
                // Runs on both success and failure, so every argument CValue is released whether
                // or not the call throws.
                values.forEach { it.close() }
            }

            // Only one of the two buttons shows its icon, because the landscape button uses the
            // negated value. Choosing portrait sends true to setDocumentOrientation.
            LabeledButton(
                title = stringResource(R.string.settings_screen_orientation_portrait),
                icon = isDocOrientPortrait,
                onClick = {
                    eventComponent.setDocumentOrientation(true)
                    dismiss()
                }
            )

            // Choosing landscape sends false, the inverse of the portrait button, and then closes
            // the screen the same way.
            LabeledButton(
                title = stringResource(R.string.settings_screen_orientation_landscape),
                icon = isDocOrientPortrait.not(),
                onClick = {
                    eventComponent.setDocumentOrientation(false)
                    dismiss()
                }
            )
        }
    }
}
