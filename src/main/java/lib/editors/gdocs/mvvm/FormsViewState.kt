/*
 * Immutable view state: optional form field type and text, both null by default.
 */
package lib.editors.gdocs.mvvm

import lib.editors.gdocs.managers.tools.FormFieldType

data class FormsViewState(
   val formFieldType: FormFieldType? = null,
   val currentText: String? = null,
)
