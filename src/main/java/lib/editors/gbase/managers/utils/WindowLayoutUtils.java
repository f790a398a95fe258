/*
 * Sets the display cutout mode on window layout parameters through one static helper, so callers
 * need not touch the field directly.
 */
package lib.editors.gbase.managers.utils;

import android.view.WindowManager;

public abstract class WindowLayoutUtils {

    /**
     * Устанавливает параметр layoutInDisplayCutoutMode для WindowManager.LayoutParams.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        // The mode is stored exactly as given, with no range check.
        params.layoutInDisplayCutoutMode = mode;
    }

}
