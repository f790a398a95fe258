/*
 * Presentation GL view whose renderer is built with callbacks bound to this view, so native events
 * are emitted on it.
 */
package lib.editors.slides.view

import android.content.Context
import android.util.AttributeSet
import lib.editors.base.view.BaseNativeRender
import lib.editors.base.view.BaseNativeView

/**
 * GL surface of the presentation editor.
 */
class SlideNativeView : BaseNativeView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Each call builds a new renderer holding its own callbacks instance.
     */
    override fun getRender(): BaseNativeRender = SlideNativeRender(SlideJniCallbacks(this))

    companion object {
        val TAG: String = SlideNativeView::class.java.simpleName
    }
}
