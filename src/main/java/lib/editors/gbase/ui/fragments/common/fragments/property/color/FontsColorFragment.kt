package lib.editors.gbase.ui.fragments.common.fragments.property.color

import android.os.Bundle
import android.view.View
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.rx.TextPropertySubject
import org.koin.android.ext.android.inject

/**
 * Text colour of the selection, with the automatic colour offered above the palette.
 */
class FontsColorFragment : ColorSettingsFragment(R.string.settings_font_color) {

    private val textPropertySubject: TextPropertySubject by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAutoContainerVisible()
    }

    override fun autoClick() {
        colorClick(colorAutomatic)
    }

    override fun colorClick(intColor: Int) {
        // Only color is set on the TextPr, so the event changes no other text property.
        editor.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeText.value, TextPr().apply {
            color = getArgbColor(intColor, false)
        }))
    }

    override fun subscribe() {
        subscribe(textPropertySubject, TAG) { updateView(it.color) }
    }

    companion object {
        val TAG: String = FontsColorFragment::class.java.simpleName

        fun newInstance(): FontsColorFragment = FontsColorFragment()
    }
}
