/*
 * Source-retained annotation, dropped at compile time, used only as a marker.
 */
package lib.editors.gbase.ui.views.common.scrolls

@Retention(AnnotationRetention.SOURCE)
annotation class AnimationState
