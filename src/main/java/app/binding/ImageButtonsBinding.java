package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources.MenuIds;
import app.resources.StringIds;

/**
 * A view binding class for the {@link MenuIds#imageButtons} layout.
 */
public final class ImageButtonsBinding implements ViewBinding {
    /**
     * The root is typed as View, so bind accepts any root type without a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @Nullable
    public final ImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final View view;

    private ImageButtonsBinding(@NonNull View rootView, @NonNull MaterialButton button1,
            @NonNull MaterialButton button2, @Nullable ImageView icon, @NonNull ImageView image,
            @NonNull MaterialTextView title, @NonNull View view) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.icon = icon;
        this.image = image;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of this class from the specified {@code parent}
     * and optionally attaches it.
     * @param inflater the inflater to use to inflate the layout
     * @param parent the parent to attach the inflated layout to (if attachToParent)
     * @param attachToParent whether to attach the inflated layout to the given parent
     * @return the inflated binding instance
     */
    @NonNull
    public static ImageButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root; attaching is done by the addView
        // below, not by the inflater.
        View view = inflater.inflate(MenuIds.imageButtons, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided view to this class.
     * @param rootView the view to bind
     * @return the bound binding instance
     */
    @NonNull
    public static ImageButtonsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Required lookups run image, title, button1, button2; the first null one is the id
            // named in the error.
            id = StringIds.imageButtonsImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = StringIds.imageButtonsTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // view is the root itself, so view and getRoot() return the same object.
            View view = rootView;

            // Not required; may be null.
            ImageView icon = ViewBindings.findChildViewById(rootView, StringIds.imageButtonsIcon);

            // id is reassigned only for required lookups. The optional icon lookup above neither
            // breaks out nor changes which id a failure reports.
            id = StringIds.imageButtonsButton1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = StringIds.imageButtonsButton2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            return new ImageButtonsBinding(rootView, button1, button2, icon, image, title, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
