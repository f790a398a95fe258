/*
 * Drives the cells native core from the GL thread's lifecycle. On surface creation it initialises
 * CoreExtCells, subscribes the callbacks and then calls onInit, in that order. On resize it passes
 * the base view size, and it draws once per frame after the base class work.
 */
package lib.editors.cells.view

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import lib.editors.base.CoreExtBase
import lib.editors.base.view.BaseNativeRender
import lib.editors.cells.CoreExtCells

class CellNativeRender(private val callback: CellJniCallbacks) : BaseNativeRender(callback) {

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        super.onSurfaceCreated(gl, config)
        CoreExtCells.init()
        CoreExtBase.subscribe(callback)
        callback.onInit()
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        super.onSurfaceChanged(gl, width, height)
        CoreExtBase.setControlSize(viewWidth, viewHeight)
    }

    override fun onDrawFrame(gl: GL10) {
        super.onDrawFrame(gl)
        CoreExtBase.draw()
    }

}
