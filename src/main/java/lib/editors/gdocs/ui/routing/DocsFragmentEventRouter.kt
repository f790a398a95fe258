/*
 * Maps fragment events to the Docs editor fragments that show them. createFragment checks the
 * shared FragmentEvent cases first, then the Docs-specific DocsFragmentEvent cases, and builds
 * each fragment through its factory. Anything unmatched goes to the base router.
 */
package lib.editors.gdocs.ui.routing

import androidx.fragment.app.Fragment
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.ui.routing.BaseFragmentEventRouter
import lib.editors.gdocs.mvp.models.views.DocsFragmentEvent
import lib.editors.gdocs.ui.fragments.docs.collaboration.DocsAcceptChangesFragment
import lib.editors.gdocs.ui.fragments.docs.collaboration.DocsDisplayModeReviewFragment
import lib.editors.gdocs.ui.fragments.docs.collaboration.DocsRejectChangesFragment
import lib.editors.gdocs.ui.fragments.docs.collaboration.DocsTrackChangesFragment
import lib.editors.gdocs.ui.fragments.docs.editor.DocsBreaksFragment
import lib.editors.gdocs.ui.fragments.docs.editor.DocsColumnFragment
import lib.editors.gdocs.ui.fragments.docs.editor.DocsFormatFragment
import lib.editors.gdocs.ui.fragments.docs.editor.DocsInsertFootnotesFragment
import lib.editors.gdocs.ui.fragments.docs.editor.DocsLinkSettingsFragment
import lib.editors.gdocs.ui.fragments.docs.editor.DocsOrientationFragment
import lib.editors.gdocs.ui.fragments.docs.editor.DocsPageNumberFragment
import lib.editors.gdocs.ui.fragments.docs.editor.DocsParagraphFragment
import lib.editors.gdocs.ui.fragments.docs.editor.add.DocsTOCInsertFragment
import lib.editors.gdocs.ui.fragments.docs.editor.headings.DocsHeadingsFragment
import lib.editors.gdocs.ui.fragments.docs.editor.table.DocsTableOptionsFragment
import lib.editors.gdocs.ui.fragments.docs.editor.table.DocsTablePropertyFragment
import lib.editors.gdocs.ui.fragments.docs.editor.table.DocsTableWrapFragment
import lib.editors.gdocs.ui.fragments.docs.editor.toc.DocsTOCSettingsFragment
import lib.editors.gdocs.ui.fragments.docs.margins.PageMarginsFragment
import lib.editors.gdocs.ui.fragments.docs.settings.DocsLineNumbersFragment

/**
 * The only override is createFragment, so adding a Docs screen means adding a branch there.
 */
class DocsFragmentEventRouter : BaseFragmentEventRouter() {

    /**
     * Plain events are matched by equality. Headings and Breaks are matched by type check, because
     * they are instances that can carry data.
     */
    override fun createFragment(event: FragmentEvent): Fragment? {
        return when (event) {
            // Generic FragmentEvent values listed here are resolved before the fallback, so the
            // base router is never asked for them.
            FragmentEvent.InsertHyperlink -> DocsLinkSettingsFragment.newInstance()
            FragmentEvent.Paragraph -> DocsParagraphFragment.newInstance()
            FragmentEvent.PageNumbering -> DocsPageNumberFragment.newInstance()
            FragmentEvent.Footnotes -> DocsInsertFootnotesFragment.newInstance()
            FragmentEvent.Orientation -> DocsOrientationFragment.newInstance()
            FragmentEvent.Format -> DocsFormatFragment.newInstance()
            FragmentEvent.Columns -> DocsColumnFragment.newInstance()
            FragmentEvent.TableSettings -> DocsTablePropertyFragment.newInstance()
            DocsFragmentEvent.TrackChanges -> DocsTrackChangesFragment.newInstance()
            DocsFragmentEvent.DisplayMode -> DocsDisplayModeReviewFragment.newInstance()
            DocsFragmentEvent.AcceptChanges -> DocsAcceptChangesFragment.newInstance()
            DocsFragmentEvent.RejectChanges -> DocsRejectChangesFragment.newInstance()
            DocsFragmentEvent.InsertTableOfContents -> DocsTOCInsertFragment.newInstance()
            DocsFragmentEvent.TableOfContents -> DocsTOCSettingsFragment.newInstance()
            is DocsFragmentEvent.Headings -> DocsHeadingsFragment.newInstance()
            DocsFragmentEvent.Margins -> PageMarginsFragment.newInstance()
            DocsFragmentEvent.TableWrap -> DocsTableWrapFragment.newInstance()
            DocsFragmentEvent.TableOptions -> DocsTableOptionsFragment.newInstance()
            DocsFragmentEvent.LineNumbers -> DocsLineNumbersFragment.newInstance()
            is DocsFragmentEvent.Breaks -> DocsBreaksFragment.newInstanceFromRibbon(event.includePageBreak)
            else -> super.createFragment(event)
        }
    }
}
