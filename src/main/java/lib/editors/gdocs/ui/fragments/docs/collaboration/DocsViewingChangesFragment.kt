/*
 * Shows tracked revision changes in a property panel and lets the user accept, reject or step
 * between them. initViews wires the bottom buttons to the view model, then collects its state.
 * Empty clears the review view and hides the buttons. ChangesList shows the buttons, binds the
 * changes and toggles the go-to button.
 */
package lib.editors.gdocs.ui.fragments.docs.collaboration

import android.view.View
import androidx.fragment.app.FragmentManager
import app.util.performTransaction
import org.koin.androidx.viewmodel.ext.android.viewModel
import lib.editors.base.data.review.RevisionChange
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gdocs.R
import lib.editors.gdocs.databinding.DocsShowReviewLayoutBinding
import lib.editors.gdocs.mvvm.DocsViewingChangesState
import lib.editors.gdocs.mvvm.DocsViewingChangesViewModel
import lib.editors.gdocs.ui.views.ReviewView

class DocsViewingChangesFragment :
    BasePropertyFragment<DocsShowReviewLayoutBinding>(
        R.layout.docs_show_review_layout,
        R.string.review_viewing_changes,
        DocsShowReviewLayoutBinding::bind
    ) {

    companion object {
        val TAG: String = DocsViewingChangesFragment::class.java.simpleName

        fun newInstance(): DocsViewingChangesFragment {
            return DocsViewingChangesFragment()
        }

        /**
         * With a null manager nothing is shown; otherwise a new instance goes into
         * fragmentContainer under TAG.
         */
        fun show(manager: FragmentManager?) {
            manager?.let {
                it.performTransaction(
                    newInstance(),
                    R.id.fragmentContainer,
                    TAG,
                    true
                )
            }
        }
    }

    /**
     * Set in initViews before state collection is started, so onEmpty and onRevisionChange can use
     * it.
     */
    private lateinit var reviewView: ReviewView
    private val viewModel: DocsViewingChangesViewModel by viewModel()

    private fun onEmpty() {
        reviewView.setEmpty()
        // With no change to act on, the whole button bar is hidden.
        childBinding?.bottomNavigation?.root?.visibility = View.GONE
    }

    private fun onRevisionChange(changes: List<RevisionChange>, goTo: Boolean) {
        childBinding?.bottomNavigation?.root?.visibility = View.VISIBLE
        reviewView.bind(changes.toTypedArray())
        // The go-to button follows the state's showGoTo flag, while the rest of the bar stays
        // visible.
        childBinding?.bottomNavigation?.gotoButton?.visibility = if (goTo) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        childBinding?.apply {
            // Inside apply, the binding's reviewView shadows this field, so the qualified this is
            // needed to assign it.
            this@DocsViewingChangesFragment.reviewView = reviewView
            bottomNavigation.acceptButton.setOnClickListener { viewModel.acceptChange() }
            bottomNavigation.rejectButton.setOnClickListener { viewModel.rejectChange() }
            bottomNavigation.nextButton.setOnClickListener { viewModel.nextChange() }
            bottomNavigation.backButton.setOnClickListener { viewModel.previousChange() }
        }

        launchOnStart {
            viewModel.state.collect { state ->
                when (state) {
                    // Every emitted state redraws the panel; Empty and ChangesList are the only
                    // cases handled.
                    DocsViewingChangesState.Empty -> onEmpty()
                    is DocsViewingChangesState.ChangesList -> onRevisionChange(state.changes, state.showGoTo)
                }
            }
        }
    }
}
