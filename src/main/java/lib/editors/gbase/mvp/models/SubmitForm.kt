/*
 * Carries the submit-form state as two optional fields, each defaulting to null.
 */
package lib.editors.gbase.mvp.models

data class SubmitForm(val visible: Boolean? = null, val resultMessage: String? = null)
