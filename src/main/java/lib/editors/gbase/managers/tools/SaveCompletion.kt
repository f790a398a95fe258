/*
 * Holds a conversion result and hands it to the save callback only when invoked.
 */
package lib.editors.gbase.managers.tools

import lib.x2t.X2t

internal class SaveCompletion(private val complete: (X2t.ConvertResult) -> Unit, private val result: X2t.ConvertResult) {
    operator  fun invoke() {
        complete(result)
    }
}
