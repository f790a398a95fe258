/*
 * Screen for writing a new reply to a comment or editing an existing one, backed by
 * AddReplyPresenter. initViews hands the fragment arguments to the presenter and shows the parent
 * comment as a quote. Through the AddReplyView callbacks, initEditReply or initAddReply then fills
 * the form and sets the toolbar Accept action, which calls presenter.updateReply or
 * presenter.addReply. onSetComment forwards the resulting data to the editor and closes the
 * screen, and onError shows a snackbar.
 */
package lib.editors.gbase.ui.fragments.collaboration

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import java.util.Date
import kotlinx.coroutines.launch
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.databinding.AddReplyLayoutBinding
import app.util.showKeyboard
import lib.editors.gbase.mvp.models.comments.UiReply
import lib.editors.gbase.mvp.presenters.editor.AddReplyPresenter
import lib.editors.gbase.mvp.views.editor.AddReplyView
import lib.editors.gbase.ui.binders.appbar.ToolbarAction
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.toolkit.base.managers.utils.KeyboardUtils
import lib.toolkit.base.managers.utils.StringUtils
import lib.toolkit.base.managers.utils.TimeUtils
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.koin.android.ext.android.get

class AddReplyFragment : BasePropertyFragment<AddReplyLayoutBinding>(
    R.layout.add_reply_layout,
    fragmentTitle = R.string.collaboration_add_reply,
    childBinder = AddReplyLayoutBinding::bind
), AddReplyView {

    companion object {
        private const val KEY_REPLY = "KEY_REPLY"
        private const val KEY_COMMENT = "KEY_COMMENT"

        val TAG: String = AddReplyFragment::class.java.simpleName

        /**
         * The reply may be null; both values are read back in initViews and passed to
         * presenter.init.
         */
        fun newInstance(comment: String, reply: String?) = AddReplyFragment().apply {
            arguments = bundleOf(KEY_COMMENT to comment, KEY_REPLY to reply)
        }
    }

    @InjectPresenter
    lateinit var presenter: AddReplyPresenter

    @ProvidePresenter
    fun providePresenter(): AddReplyPresenter = get()

    override fun initViews() {
        childBinding?.let {
            showKeyboard(it.dataEdit)
            // init runs before getParentCommentText, so the quote is read only after the presenter
            // has received the arguments.
            presenter.init(arguments?.getString(KEY_REPLY), arguments?.getString(KEY_COMMENT))
            presenter.getParentCommentText().let { text ->
                it.quote.isVisible = true
                it.quote.text = text
            }
        }
    }

    override fun initEditReply(uiReply: UiReply) {
        childBinding?.let {
            // If the reply has no author, the literal name "User" is used for both the name field
            // and the avatar initials.
            val userName = uiReply.userName ?: "User"
            it.dataEdit.setText(uiReply.text)
            // Puts the cursor after the existing text; null text gives position 0.
            it.dataEdit.setSelection(uiReply.text?.length ?: 0)
            it.userName.setText(userName)
            it.avatarLayout.avatarUserName.text = StringUtils.getAvatarName(userName)
            propertyToolbar?.setMode(ToolbarAction.Accept(it.dataEdit) {
                // Accept changes the same UiReply in place: the time becomes now and the name and
                // text are read from the fields before updateReply runs.
                uiReply.date = System.currentTimeMillis()
                uiReply.userName = it.userName.text.toString()
                uiReply.text = "${it.dataEdit.text}"
                presenter.updateReply(uiReply)
            })
            setFragmentTitle(R.string.collaboration_edit_reply)
        }
    }

    override fun initAddReply() {
        childBinding?.let {
            lifecycleScope.launch {
                // Collects for the life of the lifecycle scope, so every emitted user name
                // refreshes the name field and the avatar initials.
                presenter.userNameFlow.collect { userName ->
                    it.userName.setText(userName)
                    it.avatarLayout.avatarUserName.text = StringUtils.getAvatarName(userName)
                }
            }
            it.date.text = TimeUtils.formatDate(Date(System.currentTimeMillis()))
            propertyToolbar?.setMode(ToolbarAction.Accept(it.dataEdit) {
                presenter.addReply("${it.dataEdit.text}", it.userName.text.toString())
            })
        }
    }

    /**
     * The data goes to the editor as a change-comment event; phones dismiss the screen and tablets
     * pop the back stack.
     */
    override fun onSetComment(data: String) {
        editor.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeDoChangeComment.value, data))
        if (!isTablet()) {
            dismiss()
        } else {
            backStack()
        }
    }

    override fun onError() = showSnackBar(R.string.comment_error)

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard that initViews opened.
        KeyboardUtils.hideKeyboard(requireActivity())
    }
}
