// Registers the native core's stand-in with Robolectric so that its state is reset after every test
// (with the process-wide Koin context the editors start, as a new app process would have none)
// (Robolectric runs @Resetter methods only for shadows that a ShadowProvider lists).
package stubs.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

public class CoreShadowProvider implements ShadowProvider {

    @Override public void reset(ClassTracker classTracker) {
        NativeCore.reset();
        ShadowEditorGLSurfaceView.resetGl();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Override public String[] getProvidedPackageNames() { return new String[0]; }

    @Override public Collection<Map.Entry<String, String>> getShadows() { return Collections.emptyList(); }
}
