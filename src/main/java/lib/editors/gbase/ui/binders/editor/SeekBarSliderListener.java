/*
 * Connects a Material slider's change callback to a seek bar binder. Each change is cast to Slider
 * and forwarded to a static notify method on the binder class. The stored binder and onChange
 * function travel along with the slider, value and user flag.
 */
package lib.editors.gbase.ui.binders.editor;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import kotlin.jvm.functions.Function1;

public final class SeekBarSliderListener implements BaseOnChangeListener {

    public final SeekBarItemBinder binder;
    /**
     * Only passed through on every change; this class never calls it itself.
     */
    public final Function1 onChange;

    public SeekBarSliderListener(
            SeekBarItemBinder binder,
            Function1 onChange
    ) {
        this.binder = binder;
        this.onChange = onChange;
    }

    @Override
    final public void onValueChange(
            Object slider,
            float value,
            boolean fromUser
    ) {
        // A non-Slider source makes this cast throw ClassCastException.
        applyValue(
                (Slider) slider,
                value,
                fromUser
        );
    }

    final public void applyValue(Slider slider,
                                 float value,
                                 boolean fromUser) {
        SeekBarItemBinder.notifySliderChange(binder, onChange, slider, value, fromUser);
    }

}
