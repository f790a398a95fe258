/*
 * Picks an EGL framebuffer configuration for a GLSurfaceView by trying four attribute lists in
 * order and keeping the first one EGL can satisfy. The requested channel and depth sizes are
 * stored in one array, expanded into key/value attribute lists, and each list goes through a
 * single-result eglChooseConfig query. The order runs from OpenGL ES 3 with the requested sizes,
 * to any ES 3 config, to ES 2 with the sizes, to any ES 2 config.
 */
package lib.editors.base.view

import android.opengl.GLSurfaceView
import android.util.Log

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

class BaseConfigChooser(
    redSize: Int = 8, greenSize: Int = 8, blueSize: Int = 8, alphaSize: Int = 8, depthSize: Int = 16
) : GLSurfaceView.EGLConfigChooser {
    /**
     * Order is red, green, blue, alpha, depth; chooseConfig reads them by index, so with the
     * defaults it holds 8, 8, 8, 8, 16.
     */
    private var configAttributes = intArrayOf(redSize, greenSize, blueSize, alphaSize, depthSize)

    private fun doChooseConfig(egl: EGL10, display: EGLDisplay, configAttributes: IntArray): EGLConfig? {
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // Asks for at most one match; null comes back both when the call fails and when it
        // succeeds with zero matches.
        return if (egl.eglChooseConfig(display, configAttributes, configs, 1, numConfigs) && numConfigs[0] > 0) {
            configs[0]
        } else {
            null
        }
    }


    override fun chooseConfig(egl: EGL10, display: EGLDisplay): EGLConfig? {
        val r = configAttributes[0]
        val g = configAttributes[1]
        val b = configAttributes[2]
        val a = configAttributes[3]
        val d = configAttributes[4]

        // EGL attribute lists are key/value pairs ended by EGL_NONE, and the sizes given here act
        // as minimums rather than exact values.
        val config01 = intArrayOf(
            EGL10.EGL_RED_SIZE, r,
            EGL10.EGL_GREEN_SIZE, g,
            EGL10.EGL_BLUE_SIZE, b,
            EGL10.EGL_ALPHA_SIZE, a,
            EGL10.EGL_DEPTH_SIZE, d,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES3_BIT,
            EGL10.EGL_NONE
        )
        // With no size keys, any ES 3 renderable config is accepted.
        val config02 = intArrayOf(
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES3_BIT,
            EGL10.EGL_NONE
        )
        val config03 = intArrayOf(
            EGL10.EGL_RED_SIZE, r,
            EGL10.EGL_GREEN_SIZE, g,
            EGL10.EGL_BLUE_SIZE, b,
            EGL10.EGL_ALPHA_SIZE, a,
            EGL10.EGL_DEPTH_SIZE, d,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE
        )
        val config04 = intArrayOf(
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE
        )

        val configsToTry = arrayOf(
            config01,
            config02,
            config03,
            config04
        )

        for (config in configsToTry) {
            val eglConfig = doChooseConfig(egl, display, config)
            if (eglConfig != null) {
                return eglConfig
            }
        }

        // Reached only when none of the four lists yields a config, and the caller then gets null.
        Log.e("device_policy", "Can not select an EGLConfig for rendering.")
        return null
    }

    companion object {
        /** Opengl es version 2.  */
        private const val EGL_OPENGL_ES2_BIT = 4

        /** Opengl es version 3.x  */
        private const val EGL_OPENGL_ES3_BIT = 64
    }
}
