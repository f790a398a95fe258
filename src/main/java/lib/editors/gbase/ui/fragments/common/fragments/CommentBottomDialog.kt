/*
 * Bottom sheet that hosts a CommentsFragment for a single comment id. Its window is set up so the
 * activity behind it stays visible and keeps receiving touches. The sheet is created hidden in
 * onCreateDialog and expanded only in a post from onStart, after layout. Its laid-out height goes
 * to the host activity when that activity implements BottomSheetHeightListener, and 0 goes back
 * when the view is destroyed.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import lib.editors.gbase.R
import lib.editors.gbase.databinding.CommentBottomDialogBinding
import lib.editors.gbase.ui.activities.BottomSheetHeightListener
import lib.editors.gbase.ui.fragments.collaboration.CommentsFragment



import app.R as AppR

import app.util.replaceFragment
import app.util.withArguments

class CommentBottomDialog : BottomSheetDialogFragment() {

    companion object {

        /**
         * The same tag is used to show the dialog and to look it up. simpleName is nullable, hence
         * the String? type.
         */
        val TAG: String? = CommentBottomDialog::class.simpleName
        private const val KEY_COMMENT = "key_comment"

        private fun newInstance(commentId: String): CommentBottomDialog {
            return CommentBottomDialog().withArguments(KEY_COMMENT to commentId)
        }

        /**
         * Returns true if the manager holds any fragment under TAG.
         */
        fun isVisible(fragmentManager: FragmentManager): Boolean {
            return fragmentManager.findFragmentByTag(TAG) != null
        }

        fun show(fragmentManager: FragmentManager, commentId: String) {
            // Only one comment sheet per fragment manager; a second request, even for another
            // comment id, is ignored.
            if (isVisible(fragmentManager)) return
            newInstance(commentId).show(fragmentManager, TAG)
        }
    }

    private var viewBinding: CommentBottomDialogBinding? = null

    /**
     * Null when the hosting activity does not implement the listener, which makes every height
     * report a no-op.
     */
    private val bottomSheetHeightListener: BottomSheetHeightListener? by lazy {
        activity as? BottomSheetHeightListener
    }

    private fun initViews() {
        // The child manager scopes the comments fragment to this dialog. The id is null if the
        // dialog was built without arguments.
        val fragmentManager = childFragmentManager
        fragmentManager.replaceFragment(
            CommentsFragment.newInstance(
                commentId = arguments?.getString(KEY_COMMENT)
            ), R.id.fragmentContainer
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, AppR.style.Theme_Common_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.behavior?.apply {
                // Starting hidden with peek height 0 and skipCollapsed means the sheet moves only
                // between hidden and expanded, with no collapsed state.
                peekHeight = 0
                state = BottomSheetBehavior.STATE_HIDDEN
                skipCollapsed = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent container.
        viewBinding = CommentBottomDialogBinding.inflate(layoutInflater)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the host the sheet no longer takes up space.
        bottomSheetHeightListener?.onBottomSheetHeightChanged(0)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {

            // Set behaviour of window so as to appear at the bottom in fullscreen
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Touches outside this window are passed to the windows behind it.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            attributes = attributes.apply { gravity = Gravity.BOTTOM }

            // Reset Touch Outside behaviour to an empty
            // view with 0 height and width
            findViewById<View>(com.google.android.material.R.id.touch_outside)?.let {
                val layoutParams = it.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = 0
                layoutParams.width = 0
                it.layoutParams = layoutParams
            }

            // Make dim amount to be 0 so that the behind view is still visible and functional
            setDimAmount(0f)

            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                // Shifts the sheet down by 2dp converted to pixels. At a density of 3.0 that is
                // 6px.
                it.translationY =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
                // Expansion is posted so that it runs after the sheet view has been laid out.
                it.post {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Posted so that view.height is the measured pixel height after layout rather than 0.
        view.post { bottomSheetHeightListener?.onBottomSheetHeightChanged(view.height) }
    }
}
