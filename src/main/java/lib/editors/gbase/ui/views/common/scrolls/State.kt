/*
 * Declares a private annotation named State that is kept only in source.
 */
package lib.editors.gbase.ui.views.common.scrolls

@Retention(AnnotationRetention.SOURCE)
private annotation class State
