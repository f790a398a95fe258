/*
 * Wraps a no-argument callback so that invoking the object simply runs it.
 */
package lib.editors.gbase.managers.tools

internal class SetChartCompletion(private val complete: () -> Unit) {
    operator  fun invoke() {
        complete()
    }
}
