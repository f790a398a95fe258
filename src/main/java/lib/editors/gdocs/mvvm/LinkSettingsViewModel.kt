/*
 * Backs a hyperlink form. On creation it fills the link and display fields either from the current
 * hyperlink or from text that eventComponent offers for a new one. The stackSubject flag decides
 * both this prefill and whether insertion sends the edit event or the insert event. checkFields
 * validates the link after a default https scheme is added. obtainEvent turns each LinkEvent into
 * either a Hyperlink object event or an empty remove event.
 */
package lib.editors.gdocs.mvvm

import androidx.lifecycle.ViewModel
import lib.editors.base.data.Hyperlink
import lib.editors.base.data.constants.Events
import lib.editors.gbase.mvp.models.LinkTextFieldState
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gdocs.di.EventComponent
import org.koin.core.component.KoinComponent
import app.util.DocFileKinds

class LinkSettingsViewModel(
   hyperlinkSubject: HyperlinkSubject,
   private val stackSubject: StackSubject,
   private val fragmentEvents: FragmentEventSubject,
   private val eventComponent: EventComponent
) : ViewModel(), KoinComponent {

   companion object {
      val TAG = LinkSettingsViewModel::class.java.simpleName
   }

   val fieldState = LinkTextFieldState()

   init {
      // isHyperLink is declared below, but it has no backing field and stackSubject is already
      // assigned, so reading it here in init works.
      if (isHyperLink) {
         hyperlinkSubject.current?.let { current ->
            fieldState.link.value = current.value ?: ""
            fieldState.display.value = current.text ?: ""
         }
      } else {
         eventComponent.canAddHyperlink()?.let { text ->
            fieldState.display.value = text
            fieldState.isDisplayChanged.value = text.isNotEmpty()
         }
      }
   }

   private fun checkScheme(link: String): String {
      val schemeAvailable = when {
         link.startsWith("https://") -> link
         link.startsWith("http://") -> link
         else -> null
      }

      return schemeAvailable ?: "https://$link"
   }

   private fun insertHyperLink(hyperlink: Hyperlink) {
      if (isHyperLink) {
         eventComponent.sendObjectEvent(Events.KTEventTypeHyperlink.value, hyperlink)
      } else {
         eventComponent.sendObjectEvent(Events.KTEventTypeInsertHyperlink.value, hyperlink)
      }
   }

   private fun removeLink() {
      eventComponent.sendEmptyEvent(Events.KTEventTypeRemoveHyperlink.value)
   }

   fun checkFields(): Boolean {
      return DocFileKinds.isValidLink(checkScheme(fieldState.link.value))
   }

   val isHyperLink: Boolean
      get() = stackSubject.isHyperlink()

   fun obtainEvent(event: LinkEvent) {
      when (event) {
         LinkEvent.InsertLink -> {
            val linkValue = fieldState.link.value
            val displayValue = fieldState.display.value

            // A non-empty display text equal to the link is replaced by the link with its scheme
            val finalDisplayValue = when {
               displayValue != linkValue -> displayValue
               displayValue.isNotEmpty() -> null
               else -> displayValue
            }

            insertHyperLink(
               Hyperlink(
                  finalDisplayValue ?: checkScheme(linkValue),
                  checkScheme(linkValue),
                  null
               )
            )
         }

         LinkEvent.RemoveLink -> removeLink()
      }
   }
}
