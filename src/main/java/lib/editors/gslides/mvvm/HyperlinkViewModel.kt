/*
 * Backs the slide hyperlink dialog. At construction it builds the list of slide targets and fills
 * the text fields, either from the hyperlink being edited or from text the editor offers for a new
 * link. The UI then calls setType and setSlide, checks the input with checkFields, and sends
 * LinkEvent2 actions to obtainEvent. obtainEvent turns linkType, slide and fieldState into a
 * Hyperlink and sends an insert, modify or remove event. linkType and slide are StateFlows the UI
 * observes; fieldState holds the link text, the display text and whether the display text was
 * edited.
 */
package lib.editors.gslides.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import lib.editors.base.data.Hyperlink
import lib.editors.base.data.constants.Events
import lib.editors.gbase.mvp.models.LinkTextFieldState
import lib.editors.gbase.mvp.models.LinkType
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gslides.rx.SlidesCountSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.files.ResourcesProvider
import app.weldetix.SlideEventComponent
import app.util.DocFileKinds

class HyperlinkViewModel(
    hyperlinkSubject: HyperlinkSubject,
    private val eventComponent: SlideEventComponent,
    private val stackSubject: StackSubject,
    private val fragmentEvents: FragmentEventSubject
) : ViewModel(), KoinComponent {

    companion object {
        val TAG: String = HyperlinkViewModel::class.java.simpleName
    }

    private val _linkType = MutableStateFlow<LinkType>(LinkType.External())
    val linkType = _linkType.asStateFlow()
    private val _slide = MutableStateFlow<SlideLink?>(null)
    val slide = _slide.asStateFlow()
    val fieldState = LinkTextFieldState()
    /**
     * The four relative targets come first, and init appends the numbered slides after them in
     * order.
     */
    val slides = mutableListOf<SlideLink>(SlideLink.NextSlideLink(), SlideLink.PreviousSlideLink(), SlideLink.FirstSlideLink(), SlideLink.LastSlideLink())

    init {
        // SlidesCountSubject comes from Koin. A count of 3 appends slides 1, 2 and 3; a null or
        // zero count appends none.
        get<SlidesCountSubject>().current?.let { count ->
            slides.addAll((1..count).map { SlideLink.NumberedSlideLink(it) })
        }
        // When editing, a url that getSlide recognises makes the link internal and keeps only the
        // display text; otherwise the link is external and fills both fields. Null values become
        // empty strings.
        if (isHyperlink()) {
            hyperlinkSubject.current?.let { hl ->
                val sl = getSlide(hl.value)
                if (sl != null) {
                    _slide.value = sl
                    _linkType.value = LinkType.Internal()
                    fieldState.display.value = hl.text ?: ""
                } else {
                    _linkType.value = LinkType.External()
                    fieldState.link.value = hl.value ?: ""
                    fieldState.display.value = hl.text ?: ""
                }
            }
        } else {
            // A non-empty suggested text is marked as changed so that setSlide will not overwrite
            // it.
            eventComponent.canAddHyperlink()?.let {
                fieldState.display.value = it
                fieldState.isDisplayChanged.value = it.isNotEmpty()
            }
        }
    }

    private fun checkScheme(link: String) = // Add scheme to server link if not contains
        (link.takeIf {
            it.startsWith("https://") || it.startsWith("http://")}
            ?: "https://$link")

    /**
     * Builds a label from the link's string resource and adds the number for numbered links, so
     * slide 3 gets the slide title string followed by " 3". A null link gives "".
     */
    private fun getDisplay(link: SlideLink?) = link?.let {
        get<ResourcesProvider>().getString(it.text) + if (it is SlideLink.NumberedSlideLink) " ${it.number}" else ""
    } ?: ""

    private fun getSlide(url: String?) = when (url) {
        SlideLink.NEXT_SLIDE -> SlideLink.NextSlideLink()
        SlideLink.LAST_SLIDE -> SlideLink.LastSlideLink()
        SlideLink.PREVIOUS_SLIDE -> SlideLink.PreviousSlideLink()
        SlideLink.FIRST_SLIDE -> SlideLink.FirstSlideLink()
        else -> {
            // The url holds the zero-based slide index
            url?.takeIf { it.startsWith(SlideLink.NUM_SLIDE) }?.split(SlideLink.NUM_SLIDE)?.last()?.let { number -> SlideLink.NumberedSlideLink(number.toInt() + 1) }
        }
    }

    /**
     * Relative links use their resource string with spaces removed, or "" if the lookup fails;
     * numbered links use their number as text.
     */
    fun getTitle(link: SlideLink?) = link?.let {
        if (it !is SlideLink.NumberedSlideLink) {
            runCatching { get<ResourcesProvider>().getString(it.text) }.getOrDefault("").replace(" ", "")
        } else {
            it.number.toString()
        }
    } ?: ""

    /**
     * If the stack currently points at a hyperlink, the existing link is modified; otherwise a new
     * one is inserted.
     */
    private fun insertHyperLink(hyperlink: Hyperlink) {
        if (isHyperlink()) {
            eventComponent.sendObjectEvent(Events.KTEventTypeHyperlink.value, hyperlink)
        } else {
            eventComponent.sendObjectEvent(Events.KTEventTypeInsertHyperlink.value, hyperlink)
        }
    }

    private fun removeLink() {
        eventComponent.sendEmptyEvent(Events.KTEventTypeRemoveHyperlink.value)
    }

    /**
     * This value decides both how init fills the fields and which event insertHyperLink sends.
     */
    fun isHyperlink() = stackSubject.isHyperlink()
    fun checkFields(): Boolean {
        val link = fieldState.link.value
        return if (linkType.value is LinkType.External) DocFileKinds.isValidUrl(checkScheme(link)) else true
    }

    /**
     * Switching the type clears the link text. Choosing internal with no slide picked selects the
     * next slide, which may also fill the display text.
     */
    fun setType(linkType: LinkType) {
        _linkType.value = linkType
        fieldState.link.value = ""
        if (linkType is LinkType.Internal && slide.value == null) {
            setSlide(SlideLink.NextSlideLink())
        }
    }

    fun setSlide(slide: SlideLink) {
        _slide.value = slide
        // The display text follows the chosen slide only while it is empty or not marked as
        // edited. Resetting the flag lets later picks keep updating it.
        if (fieldState.display.value.isEmpty() || !fieldState.isDisplayChanged.value) {
            fieldState.display.value = getDisplay(slide)
            fieldState.isDisplayChanged.value = false
        }
    }

    fun obtainEvent(event: LinkEvent2) {
        when (event) {
            is LinkEvent2.Apply -> {
                val link = fieldState.link.value
                val display = fieldState.display.value
                // The InternalDataRange type sends nothing from here.
                when (linkType.value) {
                    is LinkType.External -> {
                        val value = checkScheme(link)
                        val text = display.takeUnless { it == link || it.isEmpty() } ?: checkScheme(link)
                        insertHyperLink(Hyperlink(text, value, null))
                    }
                    is LinkType.Internal -> {
                        // The url is null if no slide was chosen, and empty display text is filled
                        // from the slide's label.
                        val url = slide.value?.url
                        val text = display.ifEmpty { getDisplay(slide.value) }
                        insertHyperLink(Hyperlink(text, url, null))
                    }
                    is LinkType.InternalDataRange -> Unit
                }
            }
            is LinkEvent2.Remove -> removeLink()
        }
    }
}
