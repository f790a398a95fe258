package lib.editors.gbase.managers.tools

import com.google.mlkit.vision.text.Text
import org.json.JSONObject

/**
 * Builds the document-builder script that inserts recognised text at the cursor: one paragraph per
 * text block, its lines joined by spaces.
 */
class OCRScriptBuilder {

    fun createScript(text: Text): String = buildString {
        append("(function(){var oDocument = Api.GetDocument(); var aContent = [];")
        text.textBlocks.forEach { block ->
            val value = block.lines.joinToString(" ") { it.text }
            append("var oParagraph = Api.CreateParagraph(); oParagraph.AddText(")
            append(JSONObject.quote(value))
            append("); aContent.push(oParagraph);")
        }
        append("oDocument.InsertContent(aContent);})();")
    }
}
