/*
 * Builds JavaScript source strings and runs them in the editor through callJsSync or callJs,
 * converting Kotlin arguments to CValue and results back to Kotlin types. The spreadsheet
 * functions read the selection or a named range as text rows with cells joined by '|', and write
 * such text back one cell at a time. The document functions read the selected text, read or select
 * the current paragraph, or insert an empty paragraph next to it. Range and content strings are
 * passed through escape before they are put into JS source. The document helpers log failures and
 * return null or nothing, while getSpreadsheetContext lets the exception reach its caller.
 */
package lib.editors.gbase.ai.utils

import android.graphics.Bitmap
import android.util.Log

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import kotlin.reflect.typeOf

object SdkHelper {
    private const val TAG = "SdkHelper"

    /**
     * Backslashes are doubled first so that the backslashes added by the later replacements are
     * not doubled again; for example a"b becomes a\"b, which is then safe inside a double-quoted
     * JS string literal.
     */
    private fun escape(str: String): String {
        return str.replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
    }

    // Calls a JS function of the editor synchronously and converts its result to T
    private inline fun <reified T> callJsSync(functionName: String, vararg args: Any?): T {
        // A blank name is rejected before any argument is converted, so no CValue is created that
        // would need closing.
        if (functionName.isBlank()) {
            throw IllegalArgumentException("Function name cannot be blank")
        }

        // Each argument becomes one CValue by its runtime type, and a Float is widened to Double.
        // If a conversion yields null, it falls back to a null CValue, so the array has no null
        // entries.
        val values = args.map { arg ->
            when (arg) {
                null -> CValue.createNull()
                is Boolean -> CValue.fromBoolean(arg)
                is Int -> CValue.fromInt(arg)
                is Double -> CValue.fromDouble(arg)
                is Float -> CValue.fromDouble(arg.toDouble())
                is String -> CValue.fromString(arg)
                is Bitmap -> CValue.fromBitmap(arg)
                is List<*> -> convertListToCValue(arg)
                is Enum<*> -> convertEnumToCValue(arg)
                else -> {
                    // Objects need @CValueObject; data classes without it are still accepted with a warning
                    val annotation = arg::class.annotations.firstOrNull { it is CValueObject }
                    if (annotation != null) {
                        convertAnnotatedObjectToCValue(arg)
                    } else {
                        if (!arg::class.isData) {
                            throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                        }
                        Log.w("CVALUE", "Data class " + arg::class.simpleName + " is missing @CValueObject annotation")
                        convertDataClassToCValue(arg)
                    }
                }
            } ?: CValue.createNull()
        }.toTypedArray()

        try {
            // use closes the result CValue after fromCValue has turned it into T through the
            // reified type; the cast to T is unchecked.
            return Native.callFunctionSync(functionName, *values).use { result ->
                fromCValue(result, typeOf<T>()) as T
            }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            // The exception is logged and then rethrown, so the caller still sees the failure.
            throw e
        } finally {
            // Every argument CValue is closed whether the call succeeds or throws.
            values.forEach { it.close() }
        }
    }

    /**
     * A null or empty range means the current selection is read; otherwise the range is looked up
     * by address on the active sheet.
     */
    fun getSpreadsheetContext(range: String? = null): String {
        val scopeRange = escape(range.orEmpty());

        // A 2D result is joined with '|' between cells and a newline between rows. A cell that
        // contains a comma, CR, LF or quote is wrapped in quotes, with its inner quotes doubled.
        // For example [["a","b,c"],[1,null]] becomes a|"b,c" then a newline, then 1| with the null
        // cell empty. A value that is not an array is returned unchanged.
        val command = """
            function() {
                let scopeRange = ${if (scopeRange.isEmpty()) "null" else "\"$scopeRange\""};
                let ws = Api.GetActiveSheet();
                let _range;

                if (!scopeRange) {
                    _range = Api.GetSelection();
                } else {
                    _range = ws.GetRange(scopeRange);
                }

                let insertRes = _range.GetValue2();
                let csv = insertRes;
            
                if (Array.isArray(insertRes)) {
                    csv = insertRes.map(function(item) {
                        return item.map(function(value) {
                            if (value == null) return '';
                            var str = String(value);
                            if (str.indexOf(',') !== -1 || str.indexOf('\n') !== -1 || str.indexOf('\r') !== -1 || str.indexOf('"') !== -1) {
                                return '"' + str.replace(/"/g, '""') + '"';
                            }
                            return str;
                        }).join('|')
                    }).join('\n')
                }
            
                return csv;
            }
            """;

        return callJsSync<String>("callCommand", command);
    }

    /**
     * Writes starting at the top-left cell of the given range, or of the selection when range is
     * null or empty, however large the target range is.
     */
    fun setSpreadsheetContent(csv: String, range: String? = null) {
        val scopeRange = escape(range.orEmpty());
        // Escaping turns real newlines into \n escapes, so the JS literal holds the same text and
        // splits it into rows again.
        val content = escape(csv);

        // The trimmed text is split into rows on newline and into cells on '|'. The code subtracts
        // one from GetRow and GetCol before adding the offsets. For example, "a|b\nc" with a start
        // at row 3, column 2 writes a to (2,1), b to (2,2) and c to (3,1) in GetRangeByNumber
        // numbering.
        val command = """
            function() {
                let scopeRange = ${if (scopeRange.isEmpty()) "null" else "\"$scopeRange\""};
                let ws = Api.GetActiveSheet();
                let _range;

                if (!scopeRange) {
                    _range = Api.GetSelection();
                } else {
                    _range = ws.GetRange(scopeRange);
                }
            
                let data = "$content".trim().split('\n').map(function(row) {
                    return row.split('|');
                });
            
                let row = _range.GetRow();
                let col = _range.GetCol();
            
                for (let i = 0; i < data.length; ++i) {
                    for (let j = 0; j < data[i].length; ++j) {
                        ws.GetRangeByNumber(row - 1 + i, col - 1 + j).SetValue(data[i][j]);
                    }
                }
            }
            """;

        // Sent through callJs, so no result is converted or returned here.
        callJs("callCommand", command)
    }

    //
    // DOCX related
    //

    fun selectText(): String? {
        try {
            val expr = "GetSelectedText"

            // Calls the editor method named GetSelectedText with no arguments.
            return callJsSync<String>("callMethod", expr)
        } catch (e: Exception) {
            Log.e(TAG, "Error getting selected text", e)
        }

        return null
    }

    //
    // DOCX related
    //

    fun currentParagraphText(): String? {
        try {
            // Returns an empty string when there is no current paragraph, so a null from this
            // function only follows an exception.
            val command = """
                function() {
                    let doc = Api.GetDocument();
                    let par = doc.GetCurrentParagraph();
                    if (!par)
                        return "";
                    return par.GetText();
                }
            """.trimIndent()

            return callJsSync<String>("callCommand", command)
        } catch (e: Exception) {
            Log.e(TAG, "Error getting current paragraph text", e)
        }

        return null
    }

    fun selectCurrentParagraph() {
        try {
            // Does nothing when there is no current paragraph.
            val command = """
                function() {
                    let doc = Api.GetDocument();
                    let par = doc.GetCurrentParagraph();
                    if (!par)
                        return;
                    par.Select();
                }
            """.trimIndent()

            callJsSync<Unit>("callCommand", command)
        } catch (e: Exception) {
            Log.e(TAG, "Error selecting current paragraph", e)
        }
    }

    fun appendParagraphBeforeCurrent() {
        try {
            // Inserts an empty paragraph before the current one and selects it; nothing happens
            // when there is no current paragraph.
            val command = """
                function() {
                    let doc = Api.GetDocument();
                    let curPara = doc.GetCurrentParagraph();
                    if (curPara) {
                        curPara = curPara.InsertParagraph("", "before", true);
                        curPara.Select();
                    }
                }
            """.trimIndent()

            callJsSync<Unit>("callCommand", command)
        } catch (e: Exception) {
            Log.e(TAG, "Error appending paragraph before current", e)
        }
    }

    fun appendParagraphAfterCurrent() {
        try {
            // Same as appendParagraphBeforeCurrent, but the empty paragraph is placed after the
            // current one.
            val command = """
                function() {
                    let doc = Api.GetDocument();
                    let curPara = doc.GetCurrentParagraph();
                    if (curPara) {
                        curPara = curPara.InsertParagraph("", "after", true);
                        curPara.Select();
                    }
                }
            """.trimIndent()

            callJsSync<Unit>("callCommand", command)
        } catch (e: Exception) {
            Log.e(TAG, "Error appending paragraph after current", e)
        }
    }
}
