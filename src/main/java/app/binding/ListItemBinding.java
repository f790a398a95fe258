/*
 * Binds an item layout whose root is a CardView, with no inflate method, so the caller inflates
 * the layout and passes the root to bind. bind finds thirteen child views in a fixed order,
 * casting each to its declared type, and throws a NullPointerException naming the first ID not
 * found. The root card is stored twice, as rootView and as cardSecond. Several IDs are shared with
 * BadgeListItemBinding, such as image_view, item_title_label, item_left, item_right and
 * item_caption_view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemBinding implements ViewBinding {
    /**
     * Same object as cardSecond; a root view that is not a CardView makes bind throw
     * ClassCastException.
     */
    private final CardView rootView;

    public final ShapeableImageView image;

    public final TextView titleView;

    public final CardView cardFirst;

    /**
     * Never looked up: bind fills it with the root card, since findChildViewById only searches
     * below the root.
     */
    public final CardView cardSecond;

    /**
     * The icon fields are numbered by lookup order, not by ID: iconFirst comes from
     * item_third_icon, iconSecond from item_fifth_icon, iconThird from item_sixth_icon, iconFourth
     * from item_extra_icon, iconFifth from item_left, iconSixth from item_right and iconSeventh
     * from item_end_icon.
     */
    public final ImageView iconFirst;

    public final ImageView iconSecond;

    /**
     * Found by item_content_layout; it sits between iconSecond and iconThird in the lookup order
     * and the constructor arguments.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView iconThird;

    public final ImageView iconFourth;

    public final ImageView iconFifth;

    public final ImageView iconSixth;

    public final ImageView iconSeventh;

    public final TextView subtitleView;

    public final MaterialTextView captionView;

    /**
     * Arguments are positional, and many share the ImageView type, so a reordering here or in the
     * call at the end of bind compiles without error but binds the wrong views.
     */
    private ListItemBinding(@NonNull CardView rootView, @NonNull ShapeableImageView image,
            @NonNull TextView titleView, @NonNull CardView cardFirst,
            @NonNull CardView cardSecond, @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconThird, @NonNull ImageView iconFourth,
            @NonNull ImageView iconFifth, @NonNull ImageView iconSixth,
            @NonNull ImageView iconSeventh, @NonNull TextView subtitleView,
            @NonNull MaterialTextView captionView) {
        this.rootView = rootView;
        this.image = image;
        this.titleView = titleView;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.contentLayout = contentLayout;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its ID into id, so a break leaves the failing ID for the report
        // below, and every lookup after it is skipped.
        missingId: {
            id = R.id.image_view;
            // The generic lookup casts at assignment, so a view with a matching ID but another
            // class throws ClassCastException rather than being reported as missing.
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.item_title_label;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.item_first_badge_card;
            CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            // Cast placed after three lookups: a missing image, title or first card is reported
            // first; otherwise a non-CardView root throws ClassCastException here before any later
            // lookup runs.
            CardView root = (CardView) rootView;

            id = R.id.item_third_icon;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.item_fifth_icon;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.item_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.item_sixth_icon;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.item_extra_icon;
            ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = R.id.item_left;
            ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
            if (iconFifth == null) {
                break missingId;
            }

            id = R.id.item_right;
            ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
            if (iconSixth == null) {
                break missingId;
            }

            id = R.id.item_end_icon;
            ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
            if (iconSeventh == null) {
                break missingId;
            }

            id = R.id.item_subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.item_caption_view;
            MaterialTextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            // root takes the cardSecond position; rootView is cast again for the first argument,
            // so both hold the same card.
            return new ListItemBinding((CardView) rootView, image, titleView, cardFirst, root,
                    iconFirst, iconSecond, contentLayout, iconThird, iconFourth, iconFifth, iconSixth, iconSeventh, subtitleView,
                    captionView);
        }
        // Reports the resource name of the last ID tried, for example the item_extra_icon entry
        // when only iconFourth is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
