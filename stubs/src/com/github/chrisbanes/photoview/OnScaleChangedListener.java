// Stand-in for com.github.chrisbanes:PhotoView's scale listener (not on Maven Central).
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
