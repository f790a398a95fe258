/*
 * Shows a dialog where the user picks a text encoding and, optionally, a delimiter, then passes
 * both to `listener` and dismisses itself. The caller must assign `encodings` before the view is
 * created, because `init` throws otherwise. `delimiters` is optional: when it is null, the
 * delimiter label and spinner are hidden. Both setters re-apply their data straight away only
 * while the fragment is visible; otherwise `init` applies it when the view is created. If the user
 * picks the custom delimiter entry, a text field appears, and on OK its text is wrapped into a new
 * delimiter setting.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import android.os.Build
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import lib.editors.gbase.R
import lib.editors.gbase.databinding.FragmentEncodingSettingsBinding
import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.mvp.models.EncodingCustomDelimiterSettings
import lib.editors.gbase.mvp.models.EncodingDelimiterSettings
import lib.editors.gbase.ui.fragments.base.BaseEditorsFragment
import app.util.hideKeyboard
import app.util.showKeyboard

class SettingsEncoding : BaseEditorsFragment(), View.OnClickListener {

    /**
     * Receives the chosen item's `index`, or -1 when nothing resolves, together with the delimiter
     * item, which is null when none could be read.
     */
    var listener: ((encoding: Int, delimiter: Any?) -> Unit)? = null

    /**
     * Assigning null while the fragment is visible hides the delimiter row instead of clearing the
     * spinner's adapter.
     */
    var delimiters: List<EncodingDelimiterSettings>? = null
        set(value) {
            field = value
            if (isVisible) setDelimiterData()
        }

    var encodings: List<EncodingCodeSettings>? = null
        set(value) {
            field = value
            if (isVisible) setEncodingsData()
        }

    /**
     * Switches between the free-text delimiter field and the preset delimiters as the spinner
     * selection changes.
     */
    private val delimiterListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val item = parent.getItemAtPosition(position)
            when {
                item is EncodingCustomDelimiterSettings -> {
                    // Animates the edit field appearing or disappearing within the root layout.
                    TransitionManager.beginDelayedTransition(rootView as ViewGroup)
                    viewBinding?.encodingSettingsDelimiterEdit?.visibility = View.VISIBLE
                    // The field is emptied each time the custom entry is chosen, so text typed
                    // earlier is not reused.
                    viewBinding?.encodingSettingsDelimiterEdit?.text?.clear()
                    showKeyboard(viewBinding?.encodingSettingsDelimiterEdit)
                }

                item is EncodingDelimiterSettings -> {
                    TransitionManager.beginDelayedTransition(rootView as ViewGroup)
                    viewBinding?.encodingSettingsDelimiterEdit?.visibility = View.GONE
                    // A preset delimiter needs no typed input, so OK is enabled here.
                    viewBinding?.encodingSettingsOkButton?.isEnabled = true
                    hideKeyboard(viewBinding?.encodingSettingsDelimiterEdit)
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    private var viewBinding: FragmentEncodingSettingsBinding? = null
    private lateinit var rootView: View

    private var encodingsAdapter: EncodingSpinnerAdapter? = null
    private var delimitersAdapter: DelimiterSpinnerAdapter? = null

    /**
     * Both adapters are created here, before the two `set...Data` calls, because those calls
     * dereference the adapters with `!!`.
     */
    private fun init() {
        // `error` throws IllegalStateException, so showing the dialog without encodings crashes at
        // view creation.
        if (encodings == null) error("Data for spinner adapter must be init before dialog show!")
        encodingsAdapter = EncodingSpinnerAdapter(requireContext())
        delimitersAdapter = DelimiterSpinnerAdapter(requireContext())

        setEncodingsData()
        setDelimiterData()
        setTitle()
    }

    private fun setDelimiterData() {
        if (delimiters != null) {
            delimitersAdapter!!.data = delimiters
            // The label and spinner are made visible again here, because an earlier null value may
            // have hidden them.
            viewBinding?.encodingSettingsDelimiterText?.visibility = View.VISIBLE
            viewBinding?.encodingSettingsDelimiterSpinner?.visibility = View.VISIBLE
            viewBinding?.encodingSettingsDelimiterSpinner?.onItemSelectedListener = delimiterListener
            viewBinding?.encodingSettingsDelimiterSpinner?.adapter = delimitersAdapter
        } else {
            viewBinding?.encodingSettingsDelimiterSpinner?.visibility = View.GONE
            viewBinding?.encodingSettingsDelimiterText?.visibility = View.GONE
        }
    }

    private fun setEncodingsData() {
        encodingsAdapter!!.data = encodings
        // The OK click handler is attached here, so it exists only after encodings data has been
        // applied.
        viewBinding?.encodingSettingsOkButton?.setOnClickListener(this)
        viewBinding?.encodingSettingsEncodingSpinner?.adapter = encodingsAdapter
        viewBinding?.encodingSettingsEncodingSpinner?.setSelection(encodingsAdapter!!.getPosition(46))
    }

    private fun setTitle() {
        // Reads the `Extension` from the arguments, using the typed `getSerializable` overload on
        // API 33 and later and a cast on older versions. Missing arguments or an unknown value
        // give an empty title.
        viewBinding?.encodingSettingsHeaderText?.text = when (arguments?.let {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getSerializable(KEY_EXTENSION, Extension::class.java)
                else -> it.getSerializable(KEY_EXTENSION) as? Extension
            }
        }) {
            Extension.TXT -> "TXT"
            Extension.CSV -> "CSV"
            else -> ""
        }
    }

    override fun onBackPressed(): Boolean = true

    override fun onClick(view: View) {
        when {
            view.id == R.id.encodingSettingsOkButton -> {
                // Each missing link in the chain (binding, adapter or item) falls back to -1. For
                // example, with no binding the position becomes -1 and, if `getItem` gives null,
                // the encoding is -1.
                val encoding = encodingsAdapter?.getItem(viewBinding?.encodingSettingsEncodingSpinner?.selectedItemPosition ?: -1)?.index ?: -1
                // A custom entry is replaced by a new setting holding the typed text with -1 as
                // its last argument; any preset entry is passed through unchanged.
                val delimiter = delimitersAdapter?.getItem(viewBinding?.encodingSettingsDelimiterSpinner?.selectedItemPosition ?: -1)?.let {
                    when (it) {
                        is EncodingCustomDelimiterSettings -> {
                            EncodingDelimiterSettings("", viewBinding?.encodingSettingsDelimiterEdit?.text.toString(), -1)
                        }

                        else -> it
                    }
                }
                listener?.invoke(encoding, delimiter)
                // The listener is invoked before `dismiss`, so it runs while the fragment is still
                // attached.
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEncodingSettingsBinding.inflate(inflater, container, false)
        viewBinding = binding
        rootView = binding.root
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the binding is cleared, the `viewBinding?.` calls do nothing, so late setter calls
        // cannot touch destroyed views.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after `onCreateView` has set `viewBinding` and `rootView`, which `init` and the
        // selection listener both rely on.
        init()
    }

    enum class Extension {
        TXT, CSV
    }

    companion object {

        private const val KEY_EXTENSION = "KEY_EXTENSION"

        /**
         * The extension is stored in the arguments bundle and read back by `setTitle`. `listener`,
         * `encodings` and `delimiters` must be assigned separately on the returned instance.
         */
        fun newInstance(extension: Extension): SettingsEncoding {
            return SettingsEncoding().apply {
                arguments = Bundle(1).apply {
                    putSerializable(KEY_EXTENSION, extension)
                }
            }
        }

    }

}
