/*
 * Drives an app-bar search-and-replace panel by forwarding search and replace requests to an
 * OnClickListener and reflecting its reported match count in the UI. Typing in the search field
 * schedules a debounced search, while the buttons and keyboard actions call the same onSearch and
 * onReplace paths directly. The listener answers each search through a callback, which updates the
 * suffix text and enables or disables the previous and next buttons. The SearchMode passed to show
 * or setMode decides whether the replace controls are visible and which label the replace button
 * carries.
 */
package lib.editors.gbase.ui.binders.appbar

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.editors.gbase.R
import lib.editors.gbase.databinding.AppbarSearchBinding
import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.ui.binders.BaseBinder

class SearchBinder(
    view: View,
    private val blockControls: Boolean = true,
    private val listener: OnClickListener,
) : BaseBinder(view),
    TextView.OnEditorActionListener {

    private val binding: AppbarSearchBinding = AppbarSearchBinding.bind(view)
    /**
     * Resolved once at construction, so if the view has no lifecycle owner yet, typing never
     * launches a debounced search.
     */
    private val coroutineScope: LifecycleCoroutineScope? = view.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope

    /**
     * Holds only the latest pending search, because each text change cancels the one before it.
     */
    private var searchJob: Job? = null
    val settingsButton: View
        get() = binding.settingsSearchButton

    init {
        binding.replaceButton.isEnabled = false
        binding.searchLayout.suffixText = ""

        initEndIconMode(binding.replaceEdit, binding.replaceLayout)
        initEndIconMode(binding.searchEdit, binding.searchLayout)
        binding.replaceEdit.setOnEditorActionListener(this)
        binding.searchEdit.setOnEditorActionListener(this)

        binding.searchEdit.doAfterTextChanged { s ->
            if (s.isNullOrEmpty()) {
                binding.searchLayout.suffixText = ""
            }

            binding.replaceButton.isEnabled = !s.isNullOrBlank()

            // Debounce search while the user is typing
            searchJob?.cancel()
            // If "a" and then "ab" are typed within 300 ms, the job for "a" is cancelled and only
            // "ab" is searched.
            searchJob = coroutineScope?.launch {
                delay(300)
                onSearch(true)
            }
        }

        binding.searchEdit.requestFocus()

        binding.previousSearchButton.setOnClickListener { onSearch(false) }
        binding.nextSearchButton.setOnClickListener { onSearch(true) }
        binding.replaceButton.setOnClickListener { onReplace() }
        binding.settingsSearchButton.setOnClickListener { listener.onSearchSettings() }
    }

    /**
     * Always returns true, so the editor action is consumed even for action ids that the when
     * block ignores.
     */
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean = true.also {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> onSearch(true)
            EditorInfo.IME_ACTION_DONE -> onReplace()
        }
    }

    private fun onReplace() {
        val srcText = binding.searchEdit.textOrEmpty()
        // Guards the keyboard DONE path as well, since that path does not check whether
        // replaceButton is enabled.
        if (srcText.isNotBlank()) {
            val replaceText = binding.replaceEdit.textOrEmpty()
            listener.onReplace(srcText, replaceText)
        }
    }

    private fun onSearch(isNext: Boolean) {
        // A result n > 0 shows n as the suffix and enables both arrows, and 0 shows "0" and
        // disables them. A null result clears the suffix and enables the arrows only when
        // blockControls is false.
        listener.onSearch(binding.searchEdit.textOrEmpty(), isNext) {
            if (it != null) {
                binding.searchLayout.suffixText = it.toString()

                binding.nextSearchButton.isEnabled = it > 0
                binding.previousSearchButton.isEnabled = it > 0
            } else {
                binding.searchLayout.suffixText = ""

                binding.nextSearchButton.isEnabled = !blockControls
                binding.previousSearchButton.isEnabled = !blockControls
            }
        }
    }

    private fun TextInputEditText.textOrEmpty(): String = text?.toString() ?: ""

    /**
     * The clear icon appears only while the field has text. Clicking it empties the field, which
     * fires this watcher again and removes the icon.
     */
    private fun initEndIconMode(editText: TextInputEditText, layout: TextInputLayout) {
        layout.endIconMode = END_ICON_NONE
        editText.doAfterTextChanged {
            if (it.isNullOrEmpty()) {
                layout.endIconMode = END_ICON_NONE
            } else {
                layout.endIconMode = END_ICON_CUSTOM

                layout.setEndIconOnClickListener {
                    editText.setText("")
                }
            }
        }
    }

    private fun clearFields() {
        binding.searchLayout.suffixText = ""
        // Emptying the search field fires its text watcher, which schedules a debounced search for
        // an empty string when a scope exists.
        binding.searchEdit.setText("")
        binding.replaceEdit.setText("")
    }

    fun setMode(mode: SearchMode) {
        // Search mode hides the replace field and button, and every other mode shows them.
        binding.replaceButton.visibility = if (mode == SearchMode.Search) View.GONE else View.VISIBLE
        binding.replaceLayout.visibility = if (mode == SearchMode.Search) View.GONE else View.VISIBLE
        when (mode) {
            SearchMode.Replace -> binding.replaceButton.setText(R.string.dialog_search_replace)
            SearchMode.ReplaceAll -> binding.replaceButton.setText(R.string.dialog_search_replace_all)
            else -> {}
        }
    }

    fun show(mode: SearchMode) {
        setMode(mode)
        setVisible(true)
    }

    fun hide() {
        setVisible(false)
        clearFields()
    }

    interface OnClickListener {
        fun onSearch(text: String, isNext: Boolean = true, onResult: (Int?) -> Unit = {})
        fun onReplace(searchText: String, replaceText: String)
        fun onSearchSettings()
    }
}
