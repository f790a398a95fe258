/*
 * Builds a holder for the text format panel, which has seven alignment radio buttons and a
 * wrap-text switch row under a FrameLayout root. bind looks up the radios in alphabetical ID
 * order, then the switch row, which it wraps with SettingSwitchItemBinding.bind. Every lookup is
 * nested inside the previous one, so the first absent ID stops the search and is the one reported.
 * Callers read the public fields directly once the instance exists.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import lib.editors.gbase.databinding.SettingSwitchItemBinding;
import lib.editors.gcells.R;

/**
 * Generated convenience wrapper for binding the cells_text_format_layout.xml layout.
 */
public final class CellsTextFormatLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object bind received, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The fields follow the same alphabetical order as the lookups in bind and the constructor
     * parameters, so adding a radio means editing all three places in step.
     */
    @NonNull
    public final MaterialRadioButton alignBottomRadio;

    @NonNull
    public final MaterialRadioButton alignCenterRadio;

    @NonNull
    public final MaterialRadioButton alignJustifiedRadio;

    @NonNull
    public final MaterialRadioButton alignLeftRadio;

    @NonNull
    public final MaterialRadioButton alignMiddleRadio;

    @NonNull
    public final MaterialRadioButton alignRightRadio;

    @NonNull
    public final MaterialRadioButton alignTopRadio;

    /**
     * A nested binding, not a view: bind wraps the found row view before storing it.
     */
    @NonNull
    public final SettingSwitchItemBinding wrapTextSwitch;

    /**
     * Private and reached only from bind after all eight lookups succeed; the arguments must keep
     * this order.
     */
    private CellsTextFormatLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull MaterialRadioButton alignBottomRadio,
            @NonNull MaterialRadioButton alignCenterRadio,
            @NonNull MaterialRadioButton alignJustifiedRadio,
            @NonNull MaterialRadioButton alignLeftRadio,
            @NonNull MaterialRadioButton alignMiddleRadio,
            @NonNull MaterialRadioButton alignRightRadio,
            @NonNull MaterialRadioButton alignTopRadio,
            @NonNull SettingSwitchItemBinding wrapTextSwitch) {
        this.rootView = rootView;
        this.alignBottomRadio = alignBottomRadio;
        this.alignCenterRadio = alignCenterRadio;
        this.alignJustifiedRadio = alignJustifiedRadio;
        this.alignLeftRadio = alignLeftRadio;
        this.alignMiddleRadio = alignMiddleRadio;
        this.alignRightRadio = alignRightRadio;
        this.alignTopRadio = alignTopRadio;
        this.wrapTextSwitch = wrapTextSwitch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsTextFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached result with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsTextFormatLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. attachToParent true adds the
        // view afterwards and so requires a non-null parent.
        View root = inflater.inflate(R.layout.cells_text_format_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsTextFormatLayoutBinding bind(@NonNull View rootView) {
        // Each success reassigns nextBindingId before the next search, so at the throw it always
        // holds the first ID not found.
        int nextBindingId = R.id.alignBottomRadio;
        MaterialRadioButton alignBottomRadio =
                ViewBindings.findChildViewById(rootView, nextBindingId);
        if (alignBottomRadio != null) {
            nextBindingId = R.id.alignCenterRadio;
            MaterialRadioButton alignCenterRadio =
                    ViewBindings.findChildViewById(rootView, nextBindingId);
            if (alignCenterRadio != null) {
                nextBindingId = R.id.alignJustifiedRadio;
                MaterialRadioButton alignJustifiedRadio =
                        ViewBindings.findChildViewById(rootView, nextBindingId);
                if (alignJustifiedRadio != null) {
                    nextBindingId = R.id.alignLeftRadio;
                    MaterialRadioButton alignLeftRadio =
                            ViewBindings.findChildViewById(rootView, nextBindingId);
                    if (alignLeftRadio != null) {
                        nextBindingId = R.id.alignMiddleRadio;
                        // Reaching here means the bottom, center, justified and left radios were
                        // all found.
                        MaterialRadioButton alignMiddleRadio =
                                ViewBindings.findChildViewById(rootView, nextBindingId);
                        if (alignMiddleRadio != null) {
                            nextBindingId = R.id.alignRightRadio;
                            MaterialRadioButton alignRightRadio =
                                    ViewBindings.findChildViewById(rootView, nextBindingId);
                            if (alignRightRadio != null) {
                                nextBindingId = R.id.alignTopRadio;
                                MaterialRadioButton alignTopRadio =
                                        ViewBindings.findChildViewById(rootView, nextBindingId);
                                if (alignTopRadio != null) {
                                    nextBindingId = R.id.wrapTextSwitch;
                                    // Found as a plain View because it is wrapped by its own
                                    // binding class rather than stored directly.
                                    View wrapTextSwitch = ViewBindings.findChildViewById(rootView, nextBindingId);
                                    if (wrapTextSwitch != null) {
                                        // The nested bind runs only after all seven radios exist,
                                        // so a missing radio is reported before the switch row is
                                        // ever wrapped.
                                        SettingSwitchItemBinding wrapTextSwitchBinding =
                                                SettingSwitchItemBinding.bind(wrapTextSwitch);
                                        // The root is cast without a check as the final step; a
                                        // root that is not a FrameLayout raises
                                        // ClassCastException.
                                        return new CellsTextFormatLayoutBinding(
                                                (FrameLayout) rootView,
                                                alignBottomRadio,
                                                alignCenterRadio,
                                                alignJustifiedRadio,
                                                alignLeftRadio,
                                                alignMiddleRadio,
                                                alignRightRadio,
                                                alignTopRadio,
                                                wrapTextSwitchBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if alignMiddleRadio is missing, nextBindingId holds R.id.alignMiddleRadio,
        // the right, top and switch lookups never run, and getResourceName gives the name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(nextBindingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
