/*
 * Creates and destroys the EGL rendering context for a GLSurfaceView, first asking for an OpenGL
 * ES 3 client version and retrying with version 2 when that gives no context. EGL errors are
 * drained and logged before and after creation, so stale errors are not mixed with new ones.
 */
package lib.editors.base.view

import android.opengl.GLSurfaceView
import android.util.Log

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay

class BaseContextFactory : GLSurfaceView.EGLContextFactory {

    override fun createContext(egl: EGL10, display: EGLDisplay, eglConfig: EGLConfig): EGLContext {
        Log.d(TAG, "creating OpenGL ES context")
        checkEglError("Before eglCreateContext", egl)
        // Passing EGL_NO_CONTEXT as the share context means no objects are shared with another
        // context.
        var context = egl.eglCreateContext(
            display,
            eglConfig,
            EGL10.EGL_NO_CONTEXT,
            intArrayOf(EGL_CONTEXT_CLIENT_VERSION, 3, EGL10.EGL_NONE)
        )
        if (context == null || context == EGL10.EGL_NO_CONTEXT) {
            Log.w(TAG, "OpenGL ES 3.0 not supported, falling back to OpenGL ES 2.0")
            // Logs the error left by the failed ES 3 attempt before the retry.
            checkEglError("After eglCreateContext ES 3.0", egl)
            context = egl.eglCreateContext(
                display,
                eglConfig,
                EGL10.EGL_NO_CONTEXT,
                intArrayOf(EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
            )
        }

        checkEglError("After eglCreateContext", egl)

        return context ?: throw RuntimeException("Failed to create EGL context")
    }

    override fun destroyContext(egl: EGL10, display: EGLDisplay, context: EGLContext) {
        egl.eglDestroyContext(display, context)
    }

    companion object {

        private val TAG = BaseContextFactory::class.java.simpleName

        /** EGL attribute key for the requested OpenGL ES client version.  */
        private const val EGL_CONTEXT_CLIENT_VERSION = 0x3098

        /**
         * Check egl errors while at creating egl context.
         */
        fun checkEglError(prompt: String, egl: EGL10) {
            // eglGetError reports one pending error per call and resets it, so the loop logs every
            // queued code until EGL_SUCCESS comes back.
            while (true) {
                val error = egl.eglGetError()
                if (error == EGL10.EGL_SUCCESS) {
                    break
                }
                Log.e(
                    TAG, String.format("%s: EGL error: 0x%x", prompt, error)
                )
            }
        }
    }

}
