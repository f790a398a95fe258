/*
 * Carries one find request: the text to look for plus isNext and isMatchCase flags.
 */
package lib.editors.base.data

class SearchFindText(val text: String, val isNext: Boolean, val isMatchCase: Boolean) {
}
