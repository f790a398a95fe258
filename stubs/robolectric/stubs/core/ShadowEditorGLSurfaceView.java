// Stands in for the host's GL surface under Robolectric: no EGL surface exists there, so the
// renderer would never get onSurfaceCreated/onSurfaceChanged. This keeps the renderer, runs it and
// queued events on a GL-thread stand-in, creates/changes the "surface" once the view is attached
// and laid out, and draws a frame on requestRender. The project's views are unchanged.
package stubs.core;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowEditorGLSurfaceView extends ShadowGLSurfaceView {

    /** A GL10 whose calls do nothing and return zero/null. */
    public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> {
                Class<?> t = method.getReturnType();
                if (t == boolean.class) return false;
                if (t == int.class) return 0;
                if (t == float.class) return 0f;
                if (t == long.class) return 0L;
                if (t == double.class) return 0d;
                if (t == short.class) return (short) 0;
                if (t == byte.class) return (byte) 0;
                return null;
            });
    public static final EGLConfig CONFIG = new EGLConfig() { };
    private static final List<ExecutorService> glThreads = new CopyOnWriteArrayList<>();

    @RealObject private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private ExecutorService gl;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean created;
    private int width, height;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer r) {
        if (renderer != null) throw new IllegalStateException("setRenderer has already been called for this instance.");
        renderer = r;
        gl = Executors.newSingleThreadExecutor(task -> new Thread(task, "GLThread stand-in"));
        glThreads.add(gl);
        view.addOnLayoutChangeListener((v, l, t, r2, b, ol, ot, or, ob) -> onLayout(v.getWidth(), v.getHeight()));
    }

    private void onLayout(int w, int h) {
        if (w <= 0 || h <= 0 || !view.isAttachedToWindow() || (created && w == width && h == height)) return;
        boolean first = !created;
        created = true;
        width = w;
        height = h;
        gl.execute(() -> {
            if (first) renderer.onSurfaceCreated(GL, CONFIG);
            renderer.onSurfaceChanged(GL, w, h);
            renderer.onDrawFrame(GL);
        });
    }

    @Implementation protected void queueEvent(Runnable r) {
        if (r == null) throw new IllegalArgumentException("r must not be null");
        gl.execute(r);
    }

    @Implementation protected void requestRender() {
        if (created) gl.execute(() -> renderer.onDrawFrame(GL));
    }

    @Implementation protected void setRenderMode(int mode) { renderMode = mode; }

    @Implementation protected int getRenderMode() { return renderMode; }

    /** Waits until every GL-thread stand-in has run what was queued so far. */
    public static void idleGl() {
        for (ExecutorService e : glThreads) {
            try { e.submit(() -> { }).get(10, TimeUnit.SECONDS); } catch (Exception ignored) { }
        }
    }

    @Resetter
    public static void resetGl() {
        ShadowGLSurfaceView.reset();
        for (ExecutorService e : glThreads) e.shutdownNow();
        glThreads.clear();
    }
}
