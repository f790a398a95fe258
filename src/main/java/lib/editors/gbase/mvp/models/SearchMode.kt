/*
 * Closed set of search actions: search only, replace one match, or replace all matches.
 */
package lib.editors.gbase.mvp.models

sealed interface SearchMode {
    data object Search : SearchMode
    data object Replace : SearchMode
    data object ReplaceAll : SearchMode
}
