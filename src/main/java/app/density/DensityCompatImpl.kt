/*
 * Implements DensityCompat by handing each create call to the shared DensityCompatFactory
 * instance, along with the helper given at construction (DensityCompatHelper.default() when none
 * is passed).
 */
package app.density

import android.content.Context
import androidx.core.view.WindowInsetsCompat
import app.density.compat.DensityCompatFactory
import app.density.compat.DensityCompatHelper

class DensityCompatImpl(
    private val densityCompatHelper: DensityCompatHelper = DensityCompatHelper.default(),
) : DensityCompat {
    private val densities: ArrayList<Int> = arrayListOf(
        WindowInsetsCompat.Type.statusBars(),
        WindowInsetsCompat.Type.navigationBars(),
        WindowInsetsCompat.Type.captionBar(),
        WindowInsetsCompat.Type.ime(),
        WindowInsetsCompat.Type.systemGestures(),
        WindowInsetsCompat.Type.mandatorySystemGestures(),
        WindowInsetsCompat.Type.tappableElement(),
        WindowInsetsCompat.Type.displayCutout(),
    )

    override fun create(context: Context): DensityValue {
        // The factory is asked again on every call; nothing is cached here, so repeated calls may
        // return different DensityValue objects.
        return DensityCompatFactory.instance().create(context, densityCompatHelper)
    }
}
