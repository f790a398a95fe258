/*
 * A base GLSurfaceView renderer that clears every frame to opaque white and records the surface
 * size for subclasses. GLSurfaceView calls these methods on its render thread, and the log lines
 * name that thread.
 */
package lib.editors.base.view

import android.annotation.SuppressLint
import android.opengl.GLSurfaceView
import android.util.Log

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

abstract class BaseNativeRender(private val callback: BaseJniCallbacks) : GLSurfaceView.Renderer {

    /**
     * Updated on each surface change; zero until the first onSurfaceChanged call.
     */
    var viewWidth = 0
    var viewHeight = 0

    @SuppressLint("MissingPermission")
    override fun onDrawFrame(gl: GL10) {
        gl.glClearColor(1f, 1f, 1f, 1f)
        // Clears the color, depth and stencil buffers together, so nothing from the previous frame
        // is left.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT or GL10.GL_DEPTH_BUFFER_BIT or GL10.GL_STENCIL_BUFFER_BIT)
    }

    @SuppressLint("MissingPermission")
    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        Log.d(
            TAG, "onSurfaceChanged(" + gl.glGetString(GL10.GL_VERSION) + ", "
                + width + ", " + height + ") - " + Thread.currentThread().name
        )

        viewWidth = width
        viewHeight = height
    }


    @SuppressLint("MissingPermission")
    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        Log.d(TAG, "onSurfaceCreated() - " + Thread.currentThread().name)
    }

    companion object {
        private val TAG = BaseNativeRender::class.java.simpleName
    }
}
