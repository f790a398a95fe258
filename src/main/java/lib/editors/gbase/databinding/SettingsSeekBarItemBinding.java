/*
 * Wraps the settings_seek_bar_item resource: a LinearLayoutCompat root with a Material Slider, a
 * value text, a ConstraintLayout and a title text. bind looks up the slider, value text, layout
 * and title by id in that order. It returns the binding only when all four are found; inflate
 * creates the layout and delegates to bind.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsSeekBarItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as a Material Slider; the child with id seekBar must be that class or the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final Slider seekBar;

    @NonNull
    public final MaterialTextView seekBarValue;

    @NonNull
    public final ConstraintLayout sliderLayout;

    @NonNull
    public final MaterialTextView titleTextView;

    private SettingsSeekBarItemBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull Slider seekBar,
            @NonNull MaterialTextView seekBarValue,
            @NonNull ConstraintLayout sliderLayout,
            @NonNull MaterialTextView titleTextView
    ) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.seekBarValue = seekBarValue;
        this.sliderLayout = sliderLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsSeekBarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsSeekBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflated detached so the LinearLayoutCompat root, not the parent, reaches bind;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.settings_seek_bar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsSeekBarItemBinding bind(View view) {
        int id;
        // A null lookup breaks this labeled block, so id names the first missing child; e.g. with
        // seekBar and seekBarValue found but no sliderLayout, the message names sliderLayout.
        missingId:
        {
            id = R.id.seekBar;
            Slider seekBar = (Slider) ViewBindings.findChildViewById(view, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.seekBarValue;
            MaterialTextView seekBarValue = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (seekBarValue == null) {
                break missingId;
            }

            id = R.id.sliderLayout;
            ConstraintLayout sliderLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (sliderLayout == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            MaterialTextView titleTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout root is not a
            // LinearLayoutCompat.
            return new SettingsSeekBarItemBinding((LinearLayoutCompat) view, seekBar, seekBarValue, sliderLayout,
                    titleTextView);
        }
        // Reached only via break, with id set by the last assignment made before it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
