/*
 * Wraps an inflated row holding an included sub-layout, an icon and a text. `bind` finds the
 * included view under R.id.included and binds it through SingleViewBinding, then finds the icon
 * and text. It stores all three with the LinearLayout root.
 */
package app.binding;

import app.resources.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemInfoBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final SingleViewBinding included;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ItemInfoBinding2(@NonNull LinearLayout rootView, @NonNull SingleViewBinding included,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.included = included;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    public static ItemInfoBinding2 bind(@NonNull final View view) {
        int id;
        missingId: {
            id = R.id.included;
            final View includedView = ViewBindings.findChildViewById(view, id);
            if (includedView != null) {
                // The nested binding is created before the icon and text are checked. It has
                // therefore already run when a later lookup fails and the exception names
                // R.id.icon or R.id.text.
                final SingleViewBinding included = SingleViewBinding.bind(includedView);
                id = R.id.icon;
                final ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.text;
                    final TextView textView = ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The LinearLayout cast runs only after all three children are found.
                        return new ItemInfoBinding2((LinearLayout) view, included, imageView, textView);
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
