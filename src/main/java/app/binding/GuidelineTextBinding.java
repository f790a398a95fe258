/*
 * Wraps an inflated layout holding three text views and two guidelines. `bind` resolves the texts
 * first, then the guidelines, and keeps all five with the ConstraintLayout root. No inflate method
 * is provided, so the caller inflates the layout itself. A missing child stops the bind with a
 * NullPointerException naming its ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.resources.StringIds;

public final class GuidelineTextBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final Guideline startGuideline;

    /**
     * Unlike the other two texts this one is typed as AppCompatTextView. The generic lookup's
     * result is cast to the variable's type, so the view under StringIds.secondaryText must be at
     * least an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final MaterialTextView tertiaryText;

    /**
     * Parameters come as the three texts, then the two guidelines, which differs from the field
     * declaration order. Since two pairs share a type, the call in bind must keep these positions.
     */
    private GuidelineTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView primaryText, @NonNull AppCompatTextView secondaryText,
            @NonNull MaterialTextView tertiaryText, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    public static GuidelineTextBinding bind(@NonNull final View view) {
        int id;
        // Lookup order is primary, secondary, tertiary, start guideline, end guideline. If
        // tertiaryText is missing, id is StringIds.tertiaryText when the block ends, and neither
        // guideline is searched.
        missingId: {
            id = StringIds.primaryText;
            final MaterialTextView primaryText = ViewBindings.findChildViewById(view, id);
            if (primaryText != null) {
                id = StringIds.secondaryText;
                final AppCompatTextView secondaryText = ViewBindings.findChildViewById(view, id);
                if (secondaryText != null) {
                    id = StringIds.tertiaryText;
                    final MaterialTextView tertiaryText = ViewBindings.findChildViewById(view, id);
                    if (tertiaryText != null) {
                        id = StringIds.startGuideline;
                        final Guideline startGuideline = ViewBindings.findChildViewById(view, id);
                        if (startGuideline != null) {
                            id = StringIds.endGuideline;
                            final Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                            if(endGuideline != null) {
                                // The root cast happens last, after all five children are found.
                                return new GuidelineTextBinding((ConstraintLayout) view, primaryText, secondaryText, tertiaryText, startGuideline, endGuideline);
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
