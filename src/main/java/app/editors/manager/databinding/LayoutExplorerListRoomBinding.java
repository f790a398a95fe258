/*
 * Wraps the room row layout in a binding that exposes its root ConstraintLayout and eleven
 * required child views as final fields. Either inflate method creates the view tree and passes it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind searches for each child
 * in a set order and throws on the first one missing, so a binding exists only when every child
 * was found. The object shares nothing beyond these references and never changes them.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding class for view with room representation.
 */
public final class LayoutExplorerListRoomBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The badge view.
     */
    @NonNull
    public final ShapeableImageView badge;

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
     * The button for room context.
     */
    @NonNull
    public final MaterialButton contextButton;

    /**
     * The button container for room context.
     */
    @NonNull
    public final FrameLayout contextButtonLayout;

    /**
     * The image view for external room badge.
     */
    @NonNull
    public final ImageView externalBadge;

    /**
     * The image view for pinned room in list.
     */
    @NonNull
    public final ImageView iconPinned;

    /**
     * The image view for select icon.
     */
    @NonNull
    public final ImageView selectIcon;

    /**
     * The text view for room subtitle.
     */
    @NonNull
    public final MaterialTextView subtitle;

    /**
     * The text view for room title.
     */
    @NonNull
    public final MaterialTextView title;

    /**
     * Called only from bind with every child already resolved; the root arrives twice, as rootView
     * and as constraintRootLayout.
     */
    private LayoutExplorerListRoomBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView badge,
            @NonNull ImageView cardImage,
            @NonNull CardView cardImageLayout,
            @NonNull TextView cardText,
            @NonNull ConstraintLayout constraintRootLayout,
            @NonNull MaterialButton contextButton,
            @NonNull FrameLayout contextButtonLayout,
            @NonNull ImageView externalBadge,
            @NonNull ImageView iconPinned,
            @NonNull ImageView selectIcon,
            @NonNull MaterialTextView subtitle,
            @NonNull MaterialTextView title
    ) {
        this.rootView = rootView;
        this.badge = badge;
        this.cardImage = cardImage;
        this.cardImageLayout = cardImageLayout;
        this.cardText = cardText;
        this.constraintRootLayout = constraintRootLayout;
        this.contextButton = contextButton;
        this.contextButtonLayout = contextButtonLayout;
        this.externalBadge = externalBadge;
        this.iconPinned = iconPinned;
        this.selectIcon = selectIcon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Gives the ViewBinding contract the row's root, the same ConstraintLayout that
     * constraintRootLayout holds.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached root: a null parent and attachToParent false mean no parent-based
     * layout parameters and no addView.
     */
    @NonNull
    public static LayoutExplorerListRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches here; attaching is a separate addView step taken only when
     * attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static LayoutExplorerListRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_explorer_list_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child lookup stores its ID in id first, then breaks out of the labeled block on null,
     * so id identifies the failing child. Example: with badge, cardImage and cardImageLayout
     * present but cardText absent, the break happens at the fourth lookup, id equals
     * R.id.cardText, and the thrown message names cardText. A view found with the wrong class
     * fails its cast with ClassCastException instead.
     */
    @NonNull
    public static LayoutExplorerListRoomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.badge;
            // badge is cast to the Material ShapeableImageView, so a plain ImageView under this ID
            // would fail the cast.
            ShapeableImageView badge = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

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

            // Between the card lookups and the context button, the root is cast rather than
            // searched; id keeps its previous value through this step.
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

            id = R.id.externalBadge;
            ImageView externalBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (externalBadge == null) {
                break missingId;
            }

            id = R.id.iconPinned;
            ImageView iconPinned = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconPinned == null) {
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

            // Reached only after all eleven lookups succeed; the second cast of the root fills
            // rootView.
            return new LayoutExplorerListRoomBinding((ConstraintLayout) rootView, badge, cardImage, cardImageLayout, cardText, constraintRootLayout, contextButton, contextButtonLayout, externalBadge, iconPinned, selectIcon, subtitle, title);
        }
        // Looks up the full package:id/entry name of the failing numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure passes unchanged through both inflate overloads, so a partially bound room
        // row is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
