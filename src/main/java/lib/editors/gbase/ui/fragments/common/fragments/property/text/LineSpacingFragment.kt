/*
 * Lists six fixed line spacing multiples and applies the tapped one to the current paragraph.
 * initViews builds the list, whose adapter pushes clicked values into onItemClick, and subscribes
 * to paragraphPropertySubject so updateView marks the current paragraph's spacing. onItemClick
 * reads paragraphPropertySubject.current, so taps do nothing until a paragraph property with
 * spacing has arrived.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.text

import androidx.recyclerview.widget.LinearLayoutManager
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.ParagraphSpacing
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.databinding.LineSpacingLayoutBinding
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.ui.adapters.SingleLineSpacingAdapter
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import org.koin.android.ext.android.inject

class LineSpacingFragment : BasePropertyFragment<LineSpacingLayoutBinding>(
    R.layout.line_spacing_layout,
    R.string.settings_line_spacing,
    LineSpacingLayoutBinding::bind,
) {

    private val paragraphPropertySubject: ParagraphPropertySubject by inject()

    private var adapter: SingleLineSpacingAdapter? = null

    override fun initViews() {
        initRecyclerView()
        paragraphPropertySubject.subscribe(this::updateView, TAG)
    }

    private fun initRecyclerView() {
        childBinding?.lineSpacingRecyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = SingleLineSpacingAdapter().apply {
                listItem = SPACINGS
                // The click subscription is held in the adapter's own disposable.
                disposable.add(subject.subscribe(this@LineSpacingFragment::onItemClick))
                // Kept in a field so updateView can move the selection later.
                this@LineSpacingFragment.adapter = this
            }
        }
    }

    private fun onItemClick(spacing: Double) {
        paragraphPropertySubject.current?.apply {
            this.spacing?.let {
                editor.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeParagraph.value, ParagraphPr().apply {
                    this.spacing = ParagraphSpacing(
                        spacing, it.lineRule, it.before, it.beforeAuto, it.after, it.afterAuto
                    )
                }))
            }
        }
    }

    private fun updateView(property: ParagraphPr?) {
        adapter?.let { it.selectedItem = it.listItem?.indexOf(property?.spacing?.line) ?: -1 }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener registered under TAG in initViews.
        paragraphPropertySubject.unsubscribe(TAG)
    }

    companion object {
        val TAG: String = LineSpacingFragment::class.java.simpleName
        private val SPACINGS = arrayOf(
            1.0,
            1.15,
            1.5,
            2.0,
            2.5,
            3.0
        )

        fun newInstance(): LineSpacingFragment = LineSpacingFragment()
    }

}
