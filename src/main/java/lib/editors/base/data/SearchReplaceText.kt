/*
 * Carries one replace request: the text, its replacement, and flags for replace-all and case
 * matching.
 */
package lib.editors.base.data

class SearchReplaceText(val text: String, val replaceWith: String, val isReplaceAll: Boolean, val isMatchCase: Boolean) {
}
