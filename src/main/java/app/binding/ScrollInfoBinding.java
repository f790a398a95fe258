/*
 * Binds a scrolling info screen. `inflate` builds it from MenuIds.scrollInfo, then `bind` resolves
 * four LinearLayout sections, an image and a text, in that order. All six are kept with the
 * ScrollView root. The first absent child stops the bind with a NullPointerException naming its
 * ID.
 */
package app.binding;

import app.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.resources.MenuIds;
import app.resources.StringIds;

public final class ScrollInfoBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ScrollView and returned by getRoot.
     */
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout first;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout second;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final LinearLayout fourth;

    @NonNull
    public final LinearLayout third;

    /**
     * The four sections come before the image and text here, unlike the field declarations. Each
     * parameter is assigned to the same-named field, so only the call in bind must keep the
     * positions.
     */
    private ScrollInfoBinding(@NonNull ScrollView rootView, @NonNull LinearLayout first,
            @NonNull LinearLayout second, @NonNull LinearLayout third,
            @NonNull LinearLayout fourth,
            @NonNull ImageView imageView, @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.first = first;
        this.imageView = imageView;
        this.second = second;
        this.textView = textView;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    @NonNull
    public ScrollView getRoot() { return rootView; }

    public static ScrollInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false for parent layout params. addView attaches the root when
        // requested.
        final View view = inflater.inflate(MenuIds.scrollInfo, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ScrollInfoBinding bind(@NonNull final View view) {
        int id;
        missingId: {
            // If the first three sections exist but StringIds.infoFourth does not, id holds that
            // ID when the block ends. The image and text are then never searched.
            id = StringIds.infoFirst;
            final LinearLayout first = ViewBindings.findChildViewById(view, id);
            if (first != null) {
                id = StringIds.infoSecond;
                final LinearLayout second = ViewBindings.findChildViewById(view, id);
                if (second != null) {
                    id = StringIds.infoThird;
                    final LinearLayout third = ViewBindings.findChildViewById(view, id);
                    if (third != null) {
                        id = StringIds.infoFourth;
                        final LinearLayout fourth = ViewBindings.findChildViewById(view, id);
                        if (fourth != null) {
                            // The image and text IDs come from R.id, while the sections' IDs come
                            // from StringIds.
                            id = R.id.infoImage;
                            final ImageView imageView = ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.infoText;
                                // The generic lookup result is cast to MaterialTextView, so the
                                // view under R.id.infoText must be one.
                                final MaterialTextView textView = ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    // The root cast runs only after all six children are found.
                                    return new ScrollInfoBinding((ScrollView) view, first, second, third, fourth, imageView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
