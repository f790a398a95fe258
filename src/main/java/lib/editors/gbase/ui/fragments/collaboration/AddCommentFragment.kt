package lib.editors.gbase.ui.fragments.collaboration

import android.os.Build
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import app.util.performTransaction
import app.util.withArguments
import lib.editors.gbase.R
import lib.editors.gbase.models.types.asc_CCommentData
import lib.editors.gbase.mvvm.AddCommentEffect
import lib.editors.gbase.mvvm.AddCommentViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

class AddCommentFragment : BaseComposeSettingsFragment() {

    /**
     * Null when no comment was passed. AddCommentScreen receives whether one was given as its
     * first argument, and the same value is handed to the view model.
     */
    private val comment: asc_CCommentData? by lazy {
        arguments?.run {
            // API 33 added the typed getSerializable overload. Older releases use the untyped call
            // with a safe cast, so a stored value of another type yields null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(KEY_COMMENT, asc_CCommentData::class.java)
            } else {
                @Suppress("DEPRECATION") getSerializable(KEY_COMMENT) as? asc_CCommentData
            }
        }
    }

    private val parentCommentId: String? by lazy { arguments?.getString(KEY_PARENT_COMMENT_ID) }

    @Composable
    override fun ComposeContent() {
        val model: AddCommentViewModel =
            koinViewModel { parametersOf(comment) }
        val state by model.state.collectAsState()
        val scaffoldState = rememberScaffoldState()

        // Keyed on the view model, so effects are collected once per model instance. Success
        // closes the fragment; Error keeps it open and shows a snackbar.
        LaunchedEffect(model) {
            model.effect.collect { effect ->
                when (effect) {
                    AddCommentEffect.Error -> scaffoldState.snackbarHostState.showSnackbar(getString(R.string.comment_error))
                    AddCommentEffect.Success -> dismiss()
                }
            }
        }

        AddCommentScreen(
            comment != null,
            canNavigateBack,
            state,
            scaffoldState,
            { comment -> model.accept(comment, parentCommentId) },
            model::checkMentions,
            ::backStack
        )
    }

    companion object {
        val TAG: String = AddCommentFragment::class.java.simpleName
        private const val KEY_COMMENT = "KEY_COMMENT"
        private const val KEY_PARENT_COMMENT_ID = "KEY_PARENT_COMMENT_ID"

        fun newInstance(
            comment: asc_CCommentData? = null,
            parentCommentId: String? = null
        ): AddCommentFragment {
            return AddCommentFragment().withArguments(
                KEY_COMMENT to comment,
                KEY_PARENT_COMMENT_ID to parentCommentId
            )
        }

        /**
         * This never sets a parent comment id, so replies must be created through newInstance
         * directly. The fullscreen flag is added on top of the arguments newInstance sets.
         */
        fun show(fm: FragmentManager?, comment: asc_CCommentData? = null) {
            fm?.performTransaction(
                newInstance(comment).withArguments("key_fullscreen" to true),
                R.id.fragmentContainer,
                TAG,
                true
            )
        }
    }
}
