package lib.editors.gcells.ai

import android.content.Context

import lib.editors.gbase.ai.functioncalling.BaseFunctionCallingProvider

/**
 * AI function calling provider implementation for the spreadsheet editor.
 * Loads its AI functions from SEAIFunctionCalling.json.
 */
class AiFunctionCallingProvider(
    context: Context
) : BaseFunctionCallingProvider(context) {

    init {
        // Runs at construction and reads the constant file name below.
        initFunctionCallingData()
    }

    override fun getFunctionCallingJsonFileName(): String {
        return "SEAIFunctionCalling.json"
    }
}
