/*
 * Binds a notification popup layout whose root is a CardView with no child views to look up, so
 * the binding keeps only the root. inflate inflates the layout, optionally attaches it to a parent
 * and passes the root to bind. bind checks for null and casts.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import lib.editors.gdocs.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code popup_mobile_view_notification} layout.
 */
public final class PopupMobileViewNotificationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private PopupMobileViewNotificationBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMobileViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMobileViewNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The inflater is not asked to attach, so it returns the card itself. When attachToParent
        // is true, the parent must be non-null.
        View root = inflater.inflate(R.layout.popup_mobile_view_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PopupMobileViewNotificationBinding.bind(root);
    }

    @NonNull
    public static PopupMobileViewNotificationBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast below and yield a binding with a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a CardView.
        return new PopupMobileViewNotificationBinding((CardView) rootView);
    }
}
