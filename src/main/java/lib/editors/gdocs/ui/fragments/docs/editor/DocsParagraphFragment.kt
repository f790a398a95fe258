/*
 * Shows the paragraph panel as a three-row list and keeps it in step with two injected subjects:
 * the style name fills the first row and the paragraph shading colour fills the second. Rows are
 * filled once in initViews from the subjects' current values, then updated by subscriptions tied
 * to the view lifecycle. Taps are wired through onItemClick by row position.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.recyclerview.widget.RecyclerView
import lib.editors.base.data.Color
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.databinding.DocsBottomParagraphFragmentBinding
import lib.editors.gdocs.mvp.models.docs.paragraph.UiArrow
import lib.editors.gdocs.mvp.models.docs.paragraph.UiColor
import lib.editors.gdocs.rx.DocsParagraphStyleSubject
import lib.editors.gdocs.ui.adapters.docs.ParagraphSettingsAdapter
import lib.editors.gdocs.ui.adapters.docs.factory.ParagraphHolderFactory
import lib.toolkit.base.ui.adapters.ItemClickListener
import org.koin.android.ext.android.inject
import lib.toolkit.base.ui.adapters.holder.ViewType

/**
 * Paragraph panel: a list of the paragraph style, the background colour and the advanced settings;
 * each row opens its own screen on this stack.
 */
class DocsParagraphFragment : BasePropertyFragment<DocsBottomParagraphFragmentBinding>(
    R.layout.docs_bottom_paragraph_fragment,
    R.string.docs_settings_paragraph_title,
    DocsBottomParagraphFragmentBinding::bind
), ItemClickListener {

    companion object {
        val TAG: String = DocsParagraphFragment::class.java.simpleName

        fun newInstance() = DocsParagraphFragment()
    }

    private val paragraphPropertySubject: ParagraphPropertySubject by inject()
    private val paragraphStyleSubject: DocsParagraphStyleSubject by inject()

    /**
     * The fragment itself is the click listener, so every holder the factory creates calls back
     * into onItemClick.
     */
    private val adapter = ParagraphSettingsAdapter<ViewType>(ParagraphHolderFactory(this))

    override fun initViews() {
        childBinding?.paragraphStyleRecyclerView?.adapter = adapter
        // Row order matters, because onItemClick maps positions 0, 1 and 2 to the style, colour
        // and advanced screens. With no current style name the first row shows a generic title,
        // and with no shading the colour is null.
        adapter.setItemsList(
            listOf(
                UiArrow(paragraphStyleSubject.current ?: getString(R.string.docs_settings_paragraph_style_title)),
                colorItem(paragraphPropertySubject.current?.shd?.color),
                UiArrow(getString(R.string.docs_paragraph_advanced_setting_title))
            )
        )
        paragraphPropertySubject.subscribe(viewLifecycleOwner, block = { pr ->
            adapter.setColor(colorItem(pr.shd?.color))
        })
        // Only the first row is renamed in place and redrawn; if that row is not a UiArrow,
        // nothing changes.
        paragraphStyleSubject.subscribe(viewLifecycleOwner, block = { name ->
            (adapter.getItemsList().firstOrNull() as? UiArrow)?.let {
                it.text = name
                adapter.notifyItemChanged(0)
            }
        })
    }

    /**
     * Converts a shading colour to an ARGB int for the row; a null colour stays null.
     */
    private fun colorItem(color: Color?) =
        UiColor(getString(R.string.docs_settings_paragraph_background), color?.let(Color::argbToInt))

    /** Each holder is handed over once, at creation; its row opens the screen for its item. */
    override fun onItemClick(holder: RecyclerView.ViewHolder) {
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so the row's current place in the adapter decides.
            // Any other value, such as NO_POSITION, does nothing.
            when (holder.bindingAdapterPosition) {
                0 -> showFragment(DocsParagraphStyleFragment.newInstance())
                1 -> showFragment(DocsParagraphColorFragment.newInstance())
                2 -> showFragment(DocsParagraphAdvancedSettingsFragment.newInstance())
            }
        }
    }
}
