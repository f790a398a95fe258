/*
 * Connects a Material slider's change callback to a border-size binder. On each change, the
 * untyped slider argument is cast to Slider. The slider, value and user flag then go, together
 * with the held binder, to a static handler on the binder class.
 */
package lib.editors.gbase.ui.binders.editor;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class BorderSizeSliderListener implements BaseOnChangeListener {

    public final BorderSizeSeekbarItemBinder binder;

    public BorderSizeSliderListener(
            BorderSizeSeekbarItemBinder binder
    ) {
        this.binder = binder;
    }

    @Override
    final public void onValueChange(
            Object slider,
            float value,
            boolean fromUser
    ) {
        // The cast throws ClassCastException if this listener is attached to anything other than a
        // Slider.
        applyValue(
                (Slider) slider,
                value,
                fromUser
        );
    }

    final public void applyValue(Slider slider,
                                 float value,
                                 boolean fromUser) {
        BorderSizeSeekbarItemBinder.handleSliderChange(binder, slider, value, fromUser);
    }

}
