/*
 * Connects the GL renderer lifecycle to the native core. On surface creation it initialises
 * CoreExtDocs, subscribes the callbacks and then signals onInit. On resize it passes the view
 * size, and on each frame it draws.
 */
package lib.editors.docs.view

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import lib.editors.base.CoreExtBase
import lib.editors.base.view.BaseNativeRender
import lib.editors.docs.CoreExtDocs

class DocNativeRender(private val callback: DocJniCallbacks) : BaseNativeRender(callback) {

    override fun onDrawFrame(gl: GL10) {
        super.onDrawFrame(gl)
        CoreExtBase.draw()
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        super.onSurfaceChanged(gl, width, height)
        CoreExtBase.setControlSize(viewWidth, viewHeight)
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        super.onSurfaceCreated(gl, config)
        // The core is initialised and subscribed before onInit, so whatever onInit triggers runs
        // against a ready core.
        CoreExtDocs.init()
        CoreExtBase.subscribe(callback)
        callback.onInit()
    }
}
