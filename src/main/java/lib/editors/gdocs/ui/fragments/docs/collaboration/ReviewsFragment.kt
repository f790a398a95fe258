/*
 * Builds the review settings screen of the document editor. The display-mode spinner and the
 * track-changes row both follow the current mode held by DocsDisplayModeViewModel, and the spinner
 * writes the user's choice back to that view model. Two rows open child fragments through
 * showFragment. The accept-all and reject-all rows pass a command name to callJsSync. initViews
 * has to create every binder before it wires them up.
 */
package lib.editors.gdocs.ui.fragments.docs.collaboration

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.util.performTransaction as runFragmentWithAnimations
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.callJsSync
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.ui.binders.editor.ArrowItemBinder
import lib.editors.gbase.ui.binders.editor.ImageArrowItemBinder
import lib.editors.gbase.ui.binders.editor.SpinnerItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseSettingsFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.databinding.DocsReviewsFragmentLayoutBinding
import lib.editors.gdocs.mvp.models.DisplayMode
import lib.editors.gdocs.mvvm.DocsDisplayModeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewsFragment :
    BaseSettingsFragment<DocsReviewsFragmentLayoutBinding>(
        R.layout.docs_reviews_fragment_layout,
        lib.editors.gbase.R.string.collaboration_review,
        DocsReviewsFragmentLayoutBinding::bind
    ) {

    companion object {
        val TAG: String = ReviewsFragment::class.java.simpleName

        fun newInstance() = ReviewsFragment()

        fun show(manager: FragmentManager?) {
            // Does nothing when manager is null. Otherwise it adds a new instance into
            // fragmentContainer under TAG, so the fragment can later be found by that tag.
            manager?.runFragmentWithAnimations(
                newInstance(),
                R.id.fragmentContainer,
                TAG,
                false
            )
        }
    }

    /**
     * The view model is the only holder of the display mode. The spinner both reads the mode from
     * it and sets the mode in it.
     */
    private val modeViewModel: DocsDisplayModeViewModel by viewModel()
    private val editorResources by inject<EditorResources>()

    private lateinit var displayModeSpinner: SpinnerItemBinder
    private lateinit var trackChangesItem: ArrowItemBinder
    private lateinit var reviewChangeItem: ImageArrowItemBinder
    private lateinit var acceptAllChangesItem: ImageArrowItemBinder
    private lateinit var rejectAllChangesItem: ImageArrowItemBinder

    private fun setEditMode(isEdit: Boolean) {
    }

    override fun initViews() {
        childBinding?.run {
            trackChangesItem = ArrowItemBinder(trackChangeItem.root)
            displayModeSpinner = SpinnerItemBinder(displayModeItem.root)

            // The qualifier is needed because the child binding has properties with these same
            // names, and inside run they would hide the fragment's fields. acceptAllChangesItem
            // needs no qualifier, since its view is bound as acceptChangeItem.
            this@ReviewsFragment.reviewChangeItem = ImageArrowItemBinder(reviewChangeItem.root)
            acceptAllChangesItem = ImageArrowItemBinder(acceptChangeItem.root)
            this@ReviewsFragment.rejectAllChangesItem = ImageArrowItemBinder(rejectAllChangesItem.root)
        }

        // repeatOnLifecycle ties collection to the view lifecycle. Collection stops when the view
        // drops below STARTED and starts again on return, so updates never reach a stopped view.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null mode selects spinner position 0. Track changes can be used only while the
                // mode is MARKUP, and every other mode disables that row.
                modeViewModel.currentMode.collect { mode ->
                    displayModeSpinner.setPosition(mode?.type ?: 0)
                    trackChangesItem.setEnabled(mode == DisplayMode.MARKUP)
                }
            }
        }

        displayModeSpinner.apply {
            setTitle(getString(R.string.review_display_mode))
            setAdapter(SpinnerAdapter(requireContext()).apply {
                // Every DisplayMode entry is offered, in declaration order. The selected position
                // therefore indexes straight into this array.
                reviewModes = DisplayMode.entries.toTypedArray()
            })

            // The selected position is mapped back to a DisplayMode through the adapter. If the
            // adapter has no modes, MARKUP is set instead.
            setListener { positions ->
                val adapter = displayModeSpinner.getAdapter() as SpinnerAdapter
                val mode = adapter.reviewModes?.get(positions)
                modeViewModel.setMode(mode ?: DisplayMode.MARKUP)
            }
        }

        trackChangesItem.setTitle(getString(R.string.review_track_changes))
        trackChangesItem.setOnClickListener {
            showFragment(DocsTrackChangesFragment.newInstance())
        }

        reviewChangeItem.setTitle(getString(R.string.review_changes))
        reviewChangeItem.setImage(editorResources.getIcon("ic_view_changes"))
        reviewChangeItem.setOnClickListener {
            showFragment(DocsViewingChangesFragment.newInstance())
        }

        acceptAllChangesItem.setTitle(getString(R.string.review_accept_all))
        // The arrow is hidden because this row runs its action in place and opens no further
        // screen.
        acceptAllChangesItem.isArrowVisible(false)
        acceptAllChangesItem.setImage(editorResources.getIcon("ic_accept_change"))
        acceptAllChangesItem.setOnClickListener {
            callJsSync("asc_AcceptAllChanges")
        }

        rejectAllChangesItem.setTitle(getString(R.string.review_reject_all))
        rejectAllChangesItem.isArrowVisible(false)
        rejectAllChangesItem.setImage(editorResources.getIcon("ic_decline_change"))
        rejectAllChangesItem.setOnClickListener {
            callJsSync("asc_RejectAllChanges")
        }
    }
}
