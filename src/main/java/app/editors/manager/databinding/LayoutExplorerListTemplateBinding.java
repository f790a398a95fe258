/*
 * Binds the template row layout: its root ConstraintLayout plus eight required children. Control
 * flows from inflate to bind to the private constructor, and bind may also be given a tree that
 * was inflated elsewhere. Lookups run in a fixed order, and the first missing child stops binding
 * with an exception naming its ID. The binding holds only the final view references.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding class for view with template representation.
 */
public final class LayoutExplorerListTemplateBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The card image view.
     */
    @NonNull
    public final ImageView cardImage;

    /**
     * The card image holder layout.
     */
    @NonNull
    public final CardView cardImageLayout;

    /**
     * The card text view.
     */
    @NonNull
    public final TextView cardText;

    /**
     * The constraint layout of the component root view.
     */
    @NonNull
    public final ConstraintLayout constraintRootLayout;

    /**
     * The button for template context.
     */
    @NonNull
    public final MaterialButton contextButton;

    /**
     * The button container for template context.
     */
    @NonNull
    public final FrameLayout contextButtonLayout;

    /**
     * The image view for select icon.
     */
    @NonNull
    public final ImageView selectIcon;

    /**
     * The text view for template subtitle.
     */
    @NonNull
    public final MaterialTextView subtitle;

    /**
     * The text view for template title.
     */
    @NonNull
    public final MaterialTextView title;

    /**
     * Invoked only by bind once all eight children are found; rootView and constraintRootLayout
     * are the same view.
     */
    private LayoutExplorerListTemplateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView cardImage,
            @NonNull CardView cardImageLayout,
            @NonNull TextView cardText,
            @NonNull ConstraintLayout constraintRootLayout,
            @NonNull MaterialButton contextButton,
            @NonNull FrameLayout contextButtonLayout,
            @NonNull ImageView selectIcon,
            @NonNull MaterialTextView subtitle,
            @NonNull MaterialTextView title
    ) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.cardImageLayout = cardImageLayout;
        this.cardText = cardText;
        this.constraintRootLayout = constraintRootLayout;
        this.contextButton = contextButton;
        this.contextButtonLayout = contextButtonLayout;
        this.selectIcon = selectIcon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Returns the root that constraintRootLayout also references.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root unattached for the caller to place.
     */
    @NonNull
    public static LayoutExplorerListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, with parent used only for layout
     * parameters. When attachToParent is true, the root is then added to parent, which must not be
     * null in that case. bind runs afterwards on the root, whether attached or detached.
     */
    @NonNull
    public static LayoutExplorerListTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_explorer_list_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is written just before each search, and a null result breaks out of the labeled block
     * with that ID stored. Example: if cardImage is found but cardImageLayout is not, id is
     * R.id.cardImageLayout at the break and the exception names it; later children are not
     * searched.
     */
    @NonNull
    public static LayoutExplorerListTemplateBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cardImage;
            ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.cardImageLayout;
            CardView cardImageLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardImageLayout == null) {
                break missingId;
            }

            id = R.id.cardText;
            TextView cardText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardText == null) {
                break missingId;
            }

            // The root is cast rather than searched, so it never triggers the missing-ID path; a
            // root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout constraintRootLayout = (ConstraintLayout) rootView;

            id = R.id.contextButton;
            MaterialButton contextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (contextButton == null) {
                break missingId;
            }

            id = R.id.contextButtonLayout;
            FrameLayout contextButtonLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contextButtonLayout == null) {
                break missingId;
            }

            id = R.id.selectIcon;
            ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All eight searches succeeded; the root is cast once more for rootView.
            return new LayoutExplorerListTemplateBinding((ConstraintLayout) rootView, cardImage, cardImageLayout, cardText, constraintRootLayout, contextButton, contextButtonLayout, selectIcon, subtitle, title);
        }
        // Translates the stored numeric ID to its package:id/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means neither bind nor inflate ever returns a template binding with
        // missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
