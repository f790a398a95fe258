package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class whose root is its only view.
 */
public final class SingleViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View view;

    private SingleViewBinding(@NonNull View rootView, @NonNull View view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the provided view to this class.
     * @param view the view to bind
     * @return the bound binding instance
     */
    @NonNull
    public static SingleViewBinding bind(@NonNull View view) {
        // @NonNull is not enforced at run time, so a null view is rejected here with a
        // NullPointerException naming rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // rootView and view are the same object.
        return new SingleViewBinding(view, view);
    }
}
