/*
 * Shows a Compose menu of insert actions for the document editor: comment, chart, breaks, table of
 * contents, link, page number, scan, footnote, endnote and drawing. Seven entries open another
 * fragment through the parent fragment's parentFragmentManager. The footnote, endnote and drawing
 * entries act directly and then call dismiss(). Whether an entry is enabled or shown comes from
 * editor-state subjects that are fetched from Koin, read when the menu is composed.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.add

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.TitledItem
import app.util.performTransaction
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.base.ScanDocumentFragment
import lib.editors.gbase.ui.fragments.base.chart.InsertChartFragment
import lib.editors.gbase.ui.fragments.collaboration.AddCommentFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.mvvm.DocsFootnoteViewModel
import lib.editors.gdocs.ui.fragments.docs.editor.DocsBreaksFragment
import lib.editors.gdocs.ui.fragments.docs.editor.DocsLinkSettingsFragment
import lib.editors.gdocs.ui.fragments.docs.editor.DocsPageNumberFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocsAddOtherFragment : BaseEditorsComposeFragment() {

    companion object {

        val TAG: String = DocsAddOtherFragment::class.java.simpleName

        fun newInstance(): DocsAddOtherFragment {
            return DocsAddOtherFragment()
        }

        /**
         * With a null manager nothing happens, so callers can pass a manager that may be absent.
         */
        fun show(manager: FragmentManager?) {
            if (manager != null) {
                manager.performTransaction(newInstance(), R.id.fragmentContainer, TAG, true)
            }
        }
    }

    /**
     * The lazy get defers the Koin lookup to first use, which happens during the first composition
     * of the menu.
     */
    private val textPr by lazy {
        get<TextPropertySubject>()
    }

    private val stackSubject by lazy {
        get<StackSubject>()
    }

    private val onFocusSubject by lazy {
        get<OnFocusSubject>()
    }

    private val eventComponent by lazy {
        get<BaseEventComponent>()
    }

    /**
     * Koin's viewModel delegate binds this view model to the fragment, so footnote and endnote
     * inserts go through one instance for its lifetime.
     */
    private val viewModel: DocsFootnoteViewModel by viewModel()

    @Composable
    override fun FragmentScope.ComposeContent() {

        AppScaffold {
            NestedColumn {

                // Enabled when the stack is not a shape, or when it is a paragraph. For example, a
                // shape that is not a paragraph disables it, while a paragraph inside a shape
                // keeps it enabled.
                TitledItem(
                    onClick = { AddCommentFragment.show(parentFragment?.parentFragmentManager) },
                    title = lib.editors.gbase.R.string.collaboration_add_comment,
                    icon = lib.editors.resources.R.drawable.gd_ic_comment,
                    enabled = !stackSubject.isShape() || stackSubject.isParagraph()
                )

                // Has no enabled condition, so it is always offered.
                TitledItem(
                    onClick = { InsertChartFragment.show(parentFragment?.parentFragmentManager) },
                    title = lib.editors.gbase.R.string.settings_chart,
                    icon = lib.editors.resources.R.drawable.gd_ic_chart
                )

                // This entry is left out rather than disabled. It is hidden in a header. It is
                // also hidden when text properties are present and the stack is both a paragraph
                // and a shape. With textPr.current null, only the header check can hide it.
                if (!((textPr.current != null) && stackSubject.isParagraph() && stackSubject.isShape()) && !stackSubject.isHeader()) {
                    TitledItem(
                        onClick = { DocsBreaksFragment.show(parentFragment?.parentFragmentManager) },
                        title = R.string.docs_add_other_breaks,
                        icon = lib.editors.resources.R.drawable.gd_ic_breaks
                    )
                }

                TitledItem(
                    onClick = { DocsTOCInsertFragment.show(parentFragment?.parentFragmentManager) },
                    title = R.string.docs_toc_title,
                    icon = lib.editors.resources.R.drawable.gd_ic_table_of_content
                )

                // All three conditions must hold: the stack is a paragraph, no table is selected,
                // and canAddHyperlink() returns non-null. Any one of them failing greys the entry
                // out.
                TitledItem(
                    onClick = { DocsLinkSettingsFragment.show(parentFragment?.parentFragmentManager) },
                    title = lib.editors.gbase.R.string.settings_add_other_link,
                    icon = lib.editors.resources.R.drawable.gd_ic_insert_link,
                    enabled = stackSubject.isParagraph() && !onFocusSubject.isTableSelected() && eventComponent.canAddHyperlink() != null
                )

                TitledItem(
                    onClick = { DocsPageNumberFragment.show(parentFragment?.parentFragmentManager) },
                    title = R.string.docs_add_other_page_number,
                    icon = lib.editors.resources.R.drawable.gd_ic_docs_page_number
                )

                TitledItem(
                    onClick = { ScanDocumentFragment.show(parentFragment?.parentFragmentManager) },
                    title = lib.editors.gbase.R.string.scan_document_title,
                    icon = lib.editors.resources.R.drawable.gd_ic_scan_document,
                    isNew = true
                )

                // The view model call runs before dismiss(), so the insert is requested while the
                // fragment is still attached.
                TitledItem(
                    onClick = {
                        viewModel.addFootnote()
                        dismiss()
                    },
                    title = R.string.docs_add_other_footnote,
                    icon = lib.editors.resources.R.drawable.gd_ic_docs_footnote
                )

                TitledItem(
                    onClick = {
                        viewModel.addEndnote()
                        dismiss()
                    },
                    title = R.string.docs_add_other_endnote,
                    icon = lib.editors.resources.R.drawable.gd_ic_docs_endnote,
                    isNew = true
                )

                // DrawSubject is looked up at click time and is not cached like the other
                // subjects. Drawing is started before the menu is dismissed.
                TitledItem(
                    onClick = {
                        this@DocsAddOtherFragment.get<DrawSubject>().startDrawing()
                        dismiss()
                    },
                    title = lib.editors.gbase.R.string.settings_add_draw,
                    icon = lib.editors.resources.R.drawable.gd_ic_draw,
                    isNew = false
                )
            }
        }
    }
}
