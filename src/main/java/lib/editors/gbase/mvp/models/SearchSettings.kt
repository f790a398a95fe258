/*
 * Contract for search options, exposing only whether matching results get highlighted.
 */
package lib.editors.gbase.mvp.models

interface SearchSettings {
    val highlightResults: Boolean
}
