/*
 * Tags content control properties with the kind of form field they describe, one subclass per
 * kind. Callers branch on the subclass, and isSignature decides whether a field acts as a
 * signature.
 */
package lib.editors.gdocs.managers.tools

import lib.editors.gbase.models.types.CContentControlPr

sealed class FormFieldType(val data: CContentControlPr) {
    class None(data: CContentControlPr) : FormFieldType(data)
    /**
     * Singleton variant holding a freshly built default CContentControlPr instead of
     * caller-supplied properties.
     */
    data object NoneField : FormFieldType(CContentControlPr())
    class TOC(data: CContentControlPr): FormFieldType(data)
    class Signature(data: CContentControlPr) : FormFieldType(data)
    class Picture(data: CContentControlPr) : FormFieldType(data)
    class CheckBox(data: CContentControlPr) : FormFieldType(data)
    class ComboBox(data: CContentControlPr) : FormFieldType(data)
    class DropDownList(data: CContentControlPr) : FormFieldType(data)
    class DateTime(data: CContentControlPr) : FormFieldType(data)

    /**
     * None and Picture defer to the data flag, so a null flag counts as false; Signature is always
     * true and other kinds false.
     */
    val isSignature: Boolean
        get() = when(this) {
            is None -> data.isSignature == true
            is Picture -> data.isSignature == true
            is Signature -> true
            else -> false
        }
}
