// Stand-in for com.github.chrisbanes:PhotoView (not on Maven Central): an ImageView with the zoom API callers use.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zooms by scaling the whole view with setScaleX and setScaleY, unlike PhotoView, which zooms the
 * image matrix within it.
 */
public class PhotoView extends AppCompatImageView {
    private float scale = 1f;
    private boolean allowParentInterceptOnEdge = true;
    private OnScaleChangedListener onScaleChangedListener;

    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public float getScale() { return scale; }

    public void setScale(float scale) {
        float factor = scale / this.scale;
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
        if (onScaleChangedListener != null) onScaleChangedListener.onScaleChange(factor, getWidth() / 2f, getHeight() / 2f);
    }

    public void setAllowParentInterceptOnEdge(boolean allow) { allowParentInterceptOnEdge = allow; }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) { onScaleChangedListener = listener; }
}
