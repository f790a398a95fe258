/*
 * Binds the toolbar info layout, a LinearLayout root holding one required TextView, to typed
 * fields; inflate builds it from include_toolbar_info, and bind checks for infoText and throws if
 * it is absent.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class IncludeToolbarInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Same object as the root, taken by cast in bind rather than by an id lookup.
     */
    public final LinearLayout infoLayout;

    public final TextView infoText;

    private IncludeToolbarInfoBinding(LinearLayout rootView, LinearLayout infoLayout,
                                      TextView infoText) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeToolbarInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeToolbarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params; attaching is done by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_toolbar_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    @NonNull
    public static IncludeToolbarInfoBinding bind(@NonNull View rootView) {
        int id;
        // With only one required child, the labeled block has a single exit to the error path,
        // reached when infoText is absent.
        missingId:
        {
            // The root is cast first, so a root of another type fails with ClassCastException
            // before infoText is checked.
            LinearLayout infoLayout = (LinearLayout) rootView;

            id = R.id.infoText;

            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            return new IncludeToolbarInfoBinding((LinearLayout) rootView, infoLayout, infoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
