/*
 * Shows a screen for adding a new comment, or editing one passed in the arguments, with mention
 * suggestions while typing. AddCommentFragment reads the comment and parent id from its arguments,
 * gets an AddCommentViewModel built with that comment, and renders AddCommentScreen from the
 * model's state. Each edit of the text field runs getCurrentMention on the text before the cursor
 * and reports the word and its range to the model, whose state supplies the suggestion list shown
 * by CommentMentions. Picking a suggestion replaces the word at the model's replacedWordRange; the
 * check button sends the comment with the edited text, and the model's effects either show an
 * error snackbar or close the fragment.
 */
package lib.editors.gbase.ui.fragments.collaboration

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.documents.shared.models.SharedUser
import app.util.DateTimeUtils
import app.util.DeviceUtils
import app.ui.ActionButton
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.DecoratedTextField
import app.util.performTransaction
import app.util.withArguments
import java.util.ArrayList
import java.util.Date
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.utils.ribbonToolbarHeight
import lib.editors.gbase.models.types.asc_CCommentData
import lib.editors.gbase.mvvm.AddCommentEffect
import lib.editors.gbase.mvvm.AddCommentState
import lib.editors.gbase.mvvm.AddCommentViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gbase.ui.views.compose.EditorsUserRow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

class AddCommentFragment : BaseComposeSettingsFragment() {

    /**
     * The comment to edit, or null when adding a new one, read from the arguments on first access.
     * On API 33 and up the typed getSerializable is used; on older versions the untyped result is
     * cast with as?, so a value of another type also gives null.
     */
    private val comment: asc_CCommentData? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(KEY_COMMENT, asc_CCommentData::class.java)
            } else {
                @Suppress("DEPRECATION") getSerializable(KEY_COMMENT) as? asc_CCommentData
            }
        }
    }

    /**
     * Id of the comment being replied to, passed to the model together with the accepted comment;
     * null when the argument is absent.
     */
    private val parentCommentId: String? by lazy { arguments?.getString(KEY_PARENT_COMMENT_ID) }

    @Composable
    override fun ComposeContent() {
        // The model is created through Koin with the comment argument as its parameter, so its
        // state can start from the comment being edited.
        val model: AddCommentViewModel =
            koinViewModel { parametersOf(comment) }
        val state by model.state.collectAsState()
        val scaffoldState = rememberScaffoldState()

        // Keyed on the model, so effect collection starts once and lasts as long as this
        // composition. An Error effect suspends the collector while the snackbar shows; Success
        // closes the fragment.
        LaunchedEffect(model) {
            model.effect.collect { effect ->
                when (effect) {
                    AddCommentEffect.Error -> scaffoldState.snackbarHostState.showSnackbar(getString(R.string.comment_error))
                    AddCommentEffect.Success -> dismiss()
                }
            }
        }

        // Edit mode is inferred from a comment argument being present, and the top bar's isClose
        // is set only when the fragment manager's back stack is empty.
        AddCommentScreen(
            comment != null,
            currentFragmentManager.backStackEntryCount > 0,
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
         * Opens the screen for a new or edited comment with no parent id, adding the
         * key_fullscreen flag to the arguments before the transaction.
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

private val mentions = ArrayList<SharedUser>(10).also { list ->
    repeat(10) { index ->
        list.add(
            SharedUser(
                id = index.toString(),
                displayName = "User name",
                email = "email@email.ru",
                avatarUrl = "https://"
            )
        )
    }
}

@Composable
private fun AddCommentPreview() {
    DocsTheme {
    }
}

@Preview("tablet|landscape", group = "tablet", device = "spec:width=800dp,height=1280dp,dpi=240")
@Composable
private fun AddCommentPreviewTablets() {
    DocsTheme {
    }
}

@Composable
internal fun AddCommentScreen(
    isEdit: Boolean,
    canNavigateBack: Boolean,
    state: AddCommentState,
    scaffoldState: ScaffoldState,
    onAccept: (asc_CCommentData) -> Unit,
    onCheckMention: (String, IntRange) -> Unit,
    onBack: () -> Unit
) {
    // The field is seeded from the state's comment text only on first composition; because
    // remember has no key, later changes to state.comment.text do not reset what the user has
    // typed.
    val commentState =
        remember { mutableStateOf(TextFieldValue(state.comment.text ?: "")) }
    val context = LocalContext.current
    // The check action is enabled only for non-blank text; it sends state.comment with its text
    // replaced by the field's text, and the fragment's callback adds the parent id.
    AppScaffold(
        scaffoldState = scaffoldState,
        topBar = {
            AppTopBar(
                modifier = Modifier.ribbonToolbarHeight(DeviceUtils.isTablet(context)),
                title = if (isEdit) R.string.collaboration_edit_comment else R.string.collaboration_add_comment,
                isClose = !canNavigateBack,
                actions = {
                    ActionButton(
                        icon = R.drawable.ic_checked,
                        enabled = commentState.value.text.isNotBlank(),
                        onClick = { onAccept(state.comment.copy(text = commentState.value.text)) }
                    )
                },
                onBack = onBack
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
            ) {
                // Shows the author and time of the comment. The time string is parsed as a
                // millisecond count; a null or non-numeric value falls back to -1, one millisecond
                // before the epoch.
                EditorsUserRow(
                    modifier = Modifier.fillMaxWidth(),
                    userName = state.comment.userName ?: "",
                    subtitle = DateTimeUtils.formatDateTime(
                        Date(
                            (state.comment.time?.toLongOrNull()) ?: -1
                        )
                    ),
                    showIcon = false,
                    avatarGlideUrl = state.avatarGlideUrl
                )

                // Every change stores the new value first, then looks for a mention ending at the
                // cursor. When there is none, the callback still fires with an empty word and
                // range, so the model is told of that case too.
                DecoratedTextField(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    value = commentState.value,
                    onValueChange = {
                        commentState.value = it
                        getCurrentMention(
                            commentState.value.text,
                            cursor = commentState.value.selection.end
                        ).also { (word, range) -> onCheckMention(word, range) }
                    },
                    singleLine = false,
                    labelRes = R.string.comment_add_label,
                )

                // Selecting a suggestion replaces the text at state.replacedWordRange, which comes
                // from the model rather than from the field. runCatching swallows any exception,
                // so a range that no longer fits the text leaves it unchanged.
                CommentMentions(
                    list = state.mentions,
                    onClick = { mention ->
                        runCatching {
                            val value = commentState.value
                            val text = mention.email
                            val range = state.replacedWordRange

                            // Example: text "hi @an" with range 3..5 and a 5-character email keeps
                            // the character at index 3, builds a 7-character replacement, yields
                            // text of length 10 and puts the cursor at 3 + 7 = 10, after the
                            // trailing space. An empty or negative range changes nothing.
                            if (!range.isEmpty() && range.first >= 0 && range.last <= value.text.length) {
                                // Keep the mention prefix character and append a trailing space
                                val replacedWord = "${value.text[range.first]}$text "

                                commentState.value = TextFieldValue(
                                    text = value.text.replaceRange(range, replacedWord),
                                    selection = TextRange(range.first + replacedWord.length)
                                )

                                // Reports an empty word and range, the same result
                                // getCurrentMention gives when no mention is under the cursor.
                                onCheckMention("", IntRange.EMPTY)
                            }
                        }
                    }
                )
            }
        }
    )
}

/**
 * Fades a card of suggestions in and out over 150 ms, visible only while list is non-empty.
 */
@Composable
private fun CommentMentions(
    list: List<SharedUser>,
    onClick: (SharedUser) -> Unit
) {
    val savedMentions = remember {
        mutableStateOf<List<SharedUser>>(emptyList())
    }
    val shape = RoundedCornerShape(4.dp)
    // Rows are taken as 64dp tall, so the card caps at 192dp and scrolls beyond three entries.
    val itemHeight = 64.dp

    // Keep the last non-empty list so items stay visible while fading out
    LaunchedEffect(list) {
        if (list.isNotEmpty()) {
            savedMentions.value = list
        }
    }

    AnimatedVisibility(
        visible = list.isNotEmpty(),
        enter = fadeIn(animationSpec = tween(150)),
        exit = fadeOut(animationSpec = tween(150))
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .heightIn(max = itemHeight * 3)
                .shadow(4.dp, shape)
                .clip(shape)
                .background(MaterialTheme.colors.surface)
        ) {
            // Items come from savedMentions, not list, and are keyed by id; ids must be unique, as
            // LazyColumn rejects duplicate keys.
            itemsIndexed(
                items = savedMentions.value,
                key = { _, mention -> mention.id }
            ) { index, mention ->
                EditorsUserRow(
                    userName = mention.displayName,
                    subtitle = mention.email,
                    showIcon = false,
                    avatarGlideUrl = mention.avatarGlideUrl,
                    onClick = { onClick(mention) }
                )
            }
        }
    }
}

/**
 * Finds the word that starts with a mention prefix and ends just before the cursor, returning it
 * with its inclusive index range. It returns an empty string with IntRange.EMPTY when the cursor
 * is out of bounds, the text is empty, whitespace comes before any prefix, or the walk reaches the
 * text start without one.
 */
private fun getCurrentMention(text: String, cursor: Int): Pair<String, IntRange> {
    val result = "" to IntRange.EMPTY
    if (cursor < 0 || cursor > text.length) return result
    if (text.isEmpty()) return result

    val mentionChars = AddCommentViewModel.mentionPrefixes
    // end is the index of the character before the cursor; a cursor of 0 gives -1, the loop never
    // runs and the check below returns the empty result.
    val end = cursor - 1
    var start = end

    // Walk back from the cursor to a mention prefix that starts a word
    while (start >= 0) {
        val ch = text[start]
        // A prefix inside a word, such as the middle of "a@b" if '@' is a prefix, is skipped and
        // the walk continues left; only a prefix at index 0 or after whitespace stops it.
        if (mentionChars.contains(ch)) {
            if (start == 0 || text[start - 1].isWhitespace()) {
                break
            } else {
                start--
                continue
            }
        }
        if (ch.isWhitespace()) return result
        start--
    }

    // Example, if '@' is in mentionPrefixes: text "hi @ann" with cursor 7 walks from index 6 back
    // to 3, where '@' follows a space, and returns "@ann" with 3..6. With the cursor right after
    // the prefix, start equals end and the word is the prefix alone.
    if (start < 0 || !mentionChars.contains(text[start])) return result

    val mentionRange = IntRange(start, maxOf(start, end))
    val mentionText = text.substring(mentionRange)

    return mentionText to mentionRange
}
