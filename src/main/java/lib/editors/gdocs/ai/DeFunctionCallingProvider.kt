/*
 * Names the JSON file the base provider reads its function-calling data from, loading it at
 * construction.
 */
package lib.editors.gdocs.ai

import android.content.Context
import lib.editors.gbase.ai.functioncalling.BaseFunctionCallingProvider

class DeFunctionCallingProvider(context: Context) : BaseFunctionCallingProvider(context) {

    init {
        initFunctionCallingData()
    }

    override fun getFunctionCallingJsonFileName() = "DEAiFunctionCalling.json"
}
