/*
 * Chart insertion screen for slides that permits adding only while the injected slide counter
 * reports at least one slide.
 */
package lib.editors.gslides.ui.fragments.slides.editors.add

import org.koin.android.ext.android.inject
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.base.chart.InsertChartFragment
import lib.editors.gslides.rx.SlidesCountSubject

class InsertChartSlidesFragment : InsertChartFragment(R.string.settings_chart) {

    companion object {
        fun newInstance(): InsertChartFragment = InsertChartSlidesFragment()
    }

    private val slidesCountSubject: SlidesCountSubject by inject()

    /**
     * A null current count is treated like zero, so adding is refused.
     */
    override val canAdd: Boolean
        get() = slidesCountSubject.current?.let {
            it > 0
        } ?: false
}
