/*
 * Lets the user set a paragraph's background colour. The subscription, keyed by TAG, shows the
 * current paragraph's shading colour, and each colour tap sends a paragraph object event holding
 * the new shading. The subscription is removed when the view is destroyed.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import lib.editors.base.data.Color
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.ParagraphShd
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import lib.editors.gdocs.R
import org.koin.android.ext.android.inject

class DocsParagraphColorFragment : ColorSettingsFragment(R.string.docs_settings_paragraph_background) {

    companion object {
        val TAG: String = DocsParagraphColorFragment::class.java.simpleName

        fun newInstance() = DocsParagraphColorFragment()
    }

    private val paragraphPropertySubject: ParagraphPropertySubject by inject()

    override fun autoClick() {}

    override fun colorClick(intColor: Int) {
        val prototype = paragraphPropertySubject.current

        editor.sendEvent(
            InternalEvent.ObjectEvent(
                Events.KTEventTypeParagraph.value,
                ParagraphPr().apply {
                    // Shading is sent once the current paragraph's properties are known. Otherwise
                    // an empty ParagraphPr goes to the editor.
                    if (prototype != null) {
                        // The current properties only decide whether shading is set; none of their
                        // fields are copied into the new ParagraphPr.
                        shd = ParagraphShd(0, getArgbColor(intColor, false))
                    }
                }
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same TAG as subscribe, so the listener stops updating the view once it is gone.
        paragraphPropertySubject.unsubscribe(TAG)
    }

    override fun subscribe() {
        // A paragraph without shading passes null on to updateView.
        paragraphPropertySubject.subscribe({ pr ->
            updateView(pr.shd?.color)
        }, TAG)
    }

    override fun updateView(color: Color?) {
        color?.apply {
            // Sets alpha to fully opaque on the received Color object itself, before the base
            // class draws it. A null colour goes to super as it is.
            a = 255.toByte()
        }
        super.updateView(color)
    }
}
