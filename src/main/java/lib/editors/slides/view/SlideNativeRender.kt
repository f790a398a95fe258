package lib.editors.slides.view

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import lib.editors.base.CoreExtBase
import lib.editors.base.view.BaseNativeRender
import lib.editors.slides.CoreExtSlides

class SlideNativeRender(private val callback: SlideJniCallbacks) : BaseNativeRender(callback) {

    override fun onDrawFrame(gl: GL10) {
        super.onDrawFrame(gl)
        CoreExtBase.draw()
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        super.onSurfaceChanged(gl, width, height)
        CoreExtBase.setControlSize(viewWidth, viewHeight)
    }

    /**
     * The slides core is initialized on the GL thread first, then callbacks are subscribed, and
     * only then is onInit reported.
     */
    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        super.onSurfaceCreated(gl, config)
        CoreExtSlides.init()
        CoreExtBase.subscribe(callback)
        callback.onInit()
    }
}
