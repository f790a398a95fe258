package compat.android;

import vm.c_2;

/**
 * Returns the newer implementation unless the Android SDK level is known to be below 34,
 * otherwise falls back to the inherited one.
 */
public class SdkGatedProvider extends mm.a_2 {
    private final boolean isSdkAtLeast(final int sdk) {
        final Integer level = SdkVersion.sdkInt;
        // An unknown level (reflection failed, or a value of zero or below) counts as new enough,
        // so the newer implementation is chosen.
        if (level == null) {
            return true;
        }
        return level >= sdk;
    }

    @Override
    public c_2 b() {
        // Level 34 is the cutoff; only a known level below it falls back to the inherited result.
        if (isSdkAtLeast(34)) {
            return new wm.a_2();
        }
        return super.b();
    }

    private static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
        static {
            Integer value;
            try {
                Object field = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);
                value = field instanceof Integer ? (Integer) field : null;
            } catch (Throwable throwable) {
                value = null;
            }
            sdkInt = (value == null || value <= 0) ? null : value;
        }
    }
}
