/*
 * Suspends while delegating to the converter's setDependencies, adding no logic of its own.
 */
package lib.editors.gbase.managers.tools

internal class SetChartDependencies(private val converter: DocumentConverter) {
    suspend operator fun invoke() {
        converter.setDependencies()
    }
}
