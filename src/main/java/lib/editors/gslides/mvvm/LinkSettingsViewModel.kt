/*
 * Drives the slide editor's hyperlink dialog: it holds the chosen link type, the target slide and
 * the text fields, and turns them into hyperlink events. On creation it builds the list of slide
 * targets from the slide count. When editing an existing hyperlink it fills the fields from that
 * link; otherwise it asks the editor for the selected text to use as the display. setType and
 * setSlide change the state as the user edits, and checkFields validates it. obtainEvent then
 * builds a Hyperlink and sends an edit or insert event, chosen by isHyperlink, or sends a remove
 * event.
 */
package lib.editors.gslides.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import lib.editors.base.data.Hyperlink
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.mvp.models.LinkTextFieldState
import lib.editors.gbase.mvp.models.LinkType
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gslides.di.EventComponent
import lib.editors.gslides.rx.SlidesCountSubject
import app.files.ResourcesProvider
import lib.toolkit.base.managers.utils.StringUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class LinkSettingsViewModel(
    hyperlinkSubject: HyperlinkSubject,
    private val eventComponent: EventComponent,
    private val stackSubject: StackSubject,
    private val fragmentEvents: FragmentEventSubject
) : ViewModel(), KoinComponent {

    companion object {
        val TAG: String = LinkSettingsViewModel::class.java.simpleName
    }

    private val _linkType = MutableStateFlow<LinkType>(LinkType.External())
    val linkType = _linkType.asStateFlow()

    private val _slide = MutableStateFlow<LinkSlide?>(null)
    val slide = _slide.asStateFlow()

    val fieldState = LinkTextFieldState()

    /**
     * The four relative targets come first, and init appends the numbered slides after them.
     */
    private val _slides: MutableList<LinkSlide> =
        mutableListOf(LinkSlide.Next(), LinkSlide.Previous(), LinkSlide.First(), LinkSlide.Last())
    val slides: List<LinkSlide>
        get() = _slides

    init {
        // A count of 3 appends Number(1), Number(2) and Number(3); a null count appends nothing,
        // and a count of 0 gives an empty range.
        get<SlidesCountSubject>().current?.let { count ->
            for (i in 1..count) {
                _slides.add(LinkSlide.Number(i))
            }
        }
        // When not editing, the editor's reply carries the selected text. A non-blank selection
        // marks the display as user-set, so setSlide will not overwrite it.
        if (!isHyperlink()) {
            eventComponent.sendEvent(
                InternalEvent.Event(Events.KTEventTypeCanAddHyperlink.value) { value ->
                    (value as String).trim().let { display ->
                        fieldState.display.value = display
                        fieldState.isDisplayChanged.value = display.isNotEmpty()
                    }
                }
            )
        } else
            hyperlinkSubject.current?.let { hyperlink ->
                getSlide(hyperlink.value)?.let {
                    // Reached only when the stored URL maps to a slide target; any other URL falls
                    // through to the external branch below and is kept as the raw link.
                    _slide.value = it
                    _linkType.value = LinkType.Internal()
                    fieldState.display.value = hyperlink.text.orEmpty()
                }
                    ?: let {
                        _linkType.value = LinkType.External()
                        fieldState.link.value = hyperlink.value.orEmpty()
                        fieldState.display.value = hyperlink.text.orEmpty()
                    }
            }
    }

    fun isHyperlink() = stackSubject.isHyperlink()

    fun setSlide(slide: LinkSlide) {
        _slide.value = slide
        // The display is replaced by the slide label only if it is empty or was not set by the
        // user. Resetting the flag lets later slide picks keep updating it.
        if (fieldState.display.value.isNullOrEmpty() || !fieldState.isDisplayChanged.value) {
            fieldState.display.value = getDisplay(slide)
            fieldState.isDisplayChanged.value = false
        }

    }

    fun setType(linkType: LinkType) {
        _linkType.value = linkType
        // Switching type clears the external URL, and choosing Internal with no slide yet defaults
        // to Next.
        fieldState.link.value = ""
        if (linkType is LinkType.Internal && slide.value == null) setSlide(LinkSlide.Next())
    }

    fun obtainEvent(event: LinkEvent) {
        when (event) {
            is LinkEvent.InsertLink -> {
                val linkValue = fieldState.link.value
                val displayValue = fieldState.display.value
                val hyperlink = when (linkType.value) {
                    is LinkType.External -> {
                        val scheme = checkScheme(linkValue)
                        val display =
                            displayValue?.takeUnless { it == linkValue && it.isNotEmpty() }
                                ?: checkScheme(linkValue)
                        Hyperlink(display, scheme, null)
                    }

                    is LinkType.Internal -> {
                        val internalLink = slide.value?.url
                        val displayNotEmpty =
                            displayValue?.takeIf { it.isNotEmpty() } ?: getDisplay(slide.value)
                        Hyperlink(displayNotEmpty, internalLink, null)
                    }

                    else -> null
                }
                // The hyperlink is null only for LinkType variants other than External and
                // Internal, and then nothing is sent.
                hyperlink?.run(::insertHyperLink)
            }

            is LinkEvent.RemoveLink -> removeLink()
        }
    }

    fun checkFields(): Boolean {
        val link = fieldState.link.value
        return when (linkType.value) {
            is LinkType.Internal -> true
            is LinkType.External -> StringUtils.isWebUrl(checkScheme(link))
            else -> true
        }
    }

    fun getTitle(slide: LinkSlide?): String {
        return if (slide != null) {
            if (slide is LinkSlide.Number) slide.number.toString()
            else {
                // For named targets everything after the first space is cut off, so the title
                // keeps only the first word and its trailing space.
                get<ResourcesProvider>().getString(
                    slide.text,
                    "",
                ).replaceAfter(" ", "")
            }
        } else ""
    }

    private fun getDisplay(slide: LinkSlide?): String {
        return slide?.let {
            var value = get<ResourcesProvider>().getString(slide.text)
            if (slide is LinkSlide.Number) {
                // A numbered slide gets a space and its one-based number appended to the resource
                // label.
                value = (value.plus(" ")) + slide.number.toString()
            }
            value
        } ?: ""
    }

    private fun getSlide(url: String?): LinkSlide? {
        if (url != null) {
            when (url) {
                LinkSlide.NEXT_SLIDE -> return LinkSlide.Next()
                LinkSlide.PREVIOUS_SLIDE -> return LinkSlide.Previous()
                LinkSlide.LAST_SLIDE -> return LinkSlide.Last()
                LinkSlide.FIRST_SLIDE -> return LinkSlide.First()
            }
            // For example, NUM_SLIDE followed by 2 gives Number(3). A non-numeric suffix makes
            // toInt throw.
            if (url.contains(LinkSlide.NUM_SLIDE)) {
                // The URL holds the zero-based slide index
                return LinkSlide.Number(url.split(LinkSlide.NUM_SLIDE).last().toInt() + 1)
            }
        }
        return null
    }

    private fun checkScheme(link: String) =
        link.takeIf { link.contains("https://") || link.contains("http://") } ?: "https://$link"

    /**
     * Editing an existing hyperlink sends a different event type than inserting a new one.
     */
    private fun insertHyperLink(value: Hyperlink) = when {
        isHyperlink() -> eventComponent.sendObjectEvent(Events.KTEventTypeHyperlink.value, value)
        else -> eventComponent.sendObjectEvent(Events.KTEventTypeInsertHyperlink.value, value)
    }

    private fun removeLink() = eventComponent.sendEmptyEvent(Events.KTEventTypeRemoveHyperlink.value)
}
