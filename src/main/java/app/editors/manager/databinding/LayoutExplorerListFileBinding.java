/*
 * Holds direct references to the views of the file row layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an already inflated root straight to bind. bind looks up each
 * required child under the root in a fixed order and passes them all to the private constructor.
 * The first child that is absent stops binding with an exception naming its resource ID. The
 * object keeps no state other than these view references, which never change after construction.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;
import app.editors.manager.ui.views.badge.BadgeCardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding class for view with file representation.
 */
public final class LayoutExplorerListFileBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with form status badge data.
     */
    @NonNull
    public final BadgeCardView badgeFormStatus;

    /**
     * The view for badge "New".
     */
    @NonNull
    public final TextView badgeNew;

    /**
     * The view for badge "New" card.
     */
    @NonNull
    public final CardView badgeNewCard;

    /**
     * The text view for badge "Version".
     */
    @NonNull
    public final TextView badgeVersion;

    /**
     * The card view for "Version" badge.
     */
    @NonNull
    public final CardView badgeVersionCard;

    /**
     * The constraint layout of the component root view.
     */
    @NonNull
    public final ConstraintLayout constraintRootLayout;

    /**
     * The button for file context.
     */
    @NonNull
    public final MaterialButton contextButton;

    /**
     * The button container for file context.
     */
    @NonNull
    public final FrameLayout contextButtonLayout;

    /**
     * The image view for custom filter.
     */
    @NonNull
    public final ImageView customFilter;

    /**
     * The image view for drag icon.
     */
    @NonNull
    public final ImageView dragIcon;

    /**
     * The image view for editing icon.
     */
    @NonNull
    public final ImageView editing;

    /**
     * The image view for favorite icon.
     */
    @NonNull
    public final ImageView favorite;

    /**
     * The image view for file image.
     */
    @NonNull
    public final ImageView image;

    /**
     * The linear layout container for left status layout.
     */
    @NonNull
    public final LinearLayout leftStatusLayout;

    /**
     * The image view for locked icon.
     */
    @NonNull
    public final ImageView locked;

    /**
     * The image view for select icon.
     */
    @NonNull
    public final ImageView selectIcon;

    /**
     * The linear layout container for status icons.
     */
    @NonNull
    public final LinearLayout statusLayout;

    /**
     * The text view for file subtitle.
     */
    @NonNull
    public final MaterialTextView subtitle;

    /**
     * The text view for file title.
     */
    @NonNull
    public final MaterialTextView title;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null; rootView and constraintRootLayout receive the same object.
     */
    private LayoutExplorerListFileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BadgeCardView badgeFormStatus,
            @NonNull TextView badgeNew,
            @NonNull CardView badgeNewCard,
            @NonNull TextView badgeVersion,
            @NonNull CardView badgeVersionCard,
            @NonNull ConstraintLayout constraintRootLayout,
            @NonNull MaterialButton contextButton,
            @NonNull FrameLayout contextButtonLayout,
            @NonNull ImageView customFilter,
            @NonNull ImageView dragIcon,
            @NonNull ImageView editing,
            @NonNull ImageView favorite,
            @NonNull ImageView image,
            @NonNull LinearLayout leftStatusLayout,
            @NonNull ImageView locked,
            @NonNull ImageView selectIcon,
            @NonNull LinearLayout statusLayout,
            @NonNull MaterialTextView subtitle,
            @NonNull MaterialTextView title
    ) {
        // The root is kept private and reached only through getRoot, while every child view is
        // exposed as a public final field.
        this.rootView = rootView;
        this.badgeFormStatus = badgeFormStatus;
        this.badgeNew = badgeNew;
        this.badgeNewCard = badgeNewCard;
        this.badgeVersion = badgeVersion;
        this.badgeVersionCard = badgeVersionCard;
        this.constraintRootLayout = constraintRootLayout;
        this.contextButton = contextButton;
        this.contextButtonLayout = contextButtonLayout;
        this.customFilter = customFilter;
        this.dragIcon = dragIcon;
        this.editing = editing;
        this.favorite = favorite;
        this.image = image;
        this.leftStatusLayout = leftStatusLayout;
        this.locked = locked;
        this.selectIcon = selectIcon;
        this.statusLayout = statusLayout;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Satisfies ViewBinding; the root is the same ConstraintLayout that constraintRootLayout
     * points to, so either reference can be used for layout changes on the row.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a view with no parent: it delegates with a null parent and
     * attachToParent false, so the returned root is detached and gets no layout parameters derived
     * from a parent.
     */
    @NonNull
    public static LayoutExplorerListFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the inflater uses parent only to
     * build the root's layout parameters; attaching is a separate addView step. parent must be
     * non-null whenever attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static LayoutExplorerListFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_explorer_list_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing child throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Walks the children in field-name order, storing the ID about to be searched in id before
     * each search, so when a lookup returns null and the labeled block is left, id still holds the
     * failing ID. Example: if badgeFormStatus and badgeNew are found but badgeNewCard is not, the
     * break leaves id equal to R.id.badgeNewCard and the exception names that ID. A view found
     * under the right ID but of another class fails its cast with a ClassCastException instead.
     */
    @NonNull
    public static LayoutExplorerListFileBinding bind(@NonNull View rootView) {
        // Assigned before every break, so it is always set when read after the block.
        int id;
        // Leaving this block by break is the only way to reach the exception below; success
        // returns from inside it.
        missingId:
        {
            id = R.id.badgeFormStatus;
            // findChildViewById searches the root's descendants and returns null when no view
            // carries the ID.
            BadgeCardView badgeFormStatus = (BadgeCardView) ViewBindings.findChildViewById(rootView, id);
            if (badgeFormStatus == null) {
                break missingId;
            }

            id = R.id.badgeNew;
            TextView badgeNew = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeNew == null) {
                break missingId;
            }

            id = R.id.badgeNewCard;
            CardView badgeNewCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (badgeNewCard == null) {
                break missingId;
            }

            id = R.id.badgeVersion;
            TextView badgeVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeVersion == null) {
                break missingId;
            }

            id = R.id.badgeVersionCard;
            CardView badgeVersionCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (badgeVersionCard == null) {
                break missingId;
            }

            // The root itself is not looked up but cast directly, so a root that is not a
            // ConstraintLayout throws ClassCastException, and id is not touched at this step.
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

            id = R.id.customFilter;
            ImageView customFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (customFilter == null) {
                break missingId;
            }

            id = R.id.dragIcon;
            ImageView dragIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dragIcon == null) {
                break missingId;
            }

            id = R.id.editing;
            ImageView editing = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editing == null) {
                break missingId;
            }

            id = R.id.favorite;
            ImageView favorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.leftStatusLayout;
            LinearLayout leftStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftStatusLayout == null) {
                break missingId;
            }

            id = R.id.locked;
            ImageView locked = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (locked == null) {
                break missingId;
            }

            id = R.id.selectIcon;
            ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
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

            // The root is cast again for the private rootView field, giving it and
            // constraintRootLayout the same object.
            return new LayoutExplorerListFileBinding((ConstraintLayout) rootView, badgeFormStatus, badgeNew, badgeNewCard, badgeVersion, badgeVersionCard, constraintRootLayout, contextButton, contextButtonLayout, customFilter, dragIcon, editing, favorite, image, leftStatusLayout, locked, selectIcon, statusLayout, subtitle, title);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, for example with
        // an entry of badgeNewCard, so the message names the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate receive either a
        // fully populated binding or none at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
