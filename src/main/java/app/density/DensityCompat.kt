/*
 * Declares a factory for DensityValue; make() passes one shared DensityCompatImpl through a
 * transformer that returns it unchanged by default.
 */
package app.density

import android.content.Context

interface DensityCompat {
    fun create(context: Context): DensityValue

    companion object {
        private var transformer: (DensityCompat) -> DensityCompat = { it }
        private val defaultHelper = DensityCompatImpl()

        fun make(): DensityCompat = transformer(defaultHelper)
    }
}
