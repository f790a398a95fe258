/*
 * Holds a conversion result and passes it to the export callback when invoked.
 */
package lib.editors.gbase.managers.tools

import lib.x2t.X2t

internal class StartExportCompletion(private val complete: (X2t.ConvertResult) -> Unit, private val result: X2t.ConvertResult) {
    operator  fun invoke() {
        complete(result)
    }

}
