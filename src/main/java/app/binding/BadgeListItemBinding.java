/*
 * Binds one card-shaped item layout to typed fields, with no inflate method: the caller inflates
 * the layout and passes its root to bind. bind finds twenty child views by ID in a fixed order and
 * stops at the first one missing, reporting it by resource name. The root card is kept twice, as
 * rootView and as cardSecond, so getRoot and cardSecond return the same object. All fields are
 * final and set once in the private constructor, so an instance always reflects the tree it was
 * built from.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.ui.views.badge.BadgeCardView;
import app.resources.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class BadgeListItemBinding implements ViewBinding {
    /**
     * Same object as cardSecond; bind casts the given view to CardView, so any other root type
     * throws ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ShapeableImageView image;

    /**
     * Declared as the custom BadgeCardView, so the view with ID item_badge_card in the layout must
     * be that class or a subclass for bind to succeed.
     */
    @NonNull
    public final BadgeCardView badgeCard;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final CardView cardFirst;

    /**
     * Not looked up by ID: bind fills it with the root card, because findChildViewById only
     * searches below the root and could never return the root itself.
     */
    @NonNull
    public final CardView cardSecond;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconFifth;

    @NonNull
    public final ImageView iconSixth;

    @NonNull
    public final ImageView iconSeventh;

    @NonNull
    public final FrameLayout progressFrame;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final TextView subtitleView;

    /**
     * Typed as MaterialTextView while the title and subtitle are plain TextView, so the layout
     * must use that Material class for the caption.
     */
    @NonNull
    public final MaterialTextView captionView;

    /**
     * Parameter order must match the argument list at the end of bind; all twenty-one views are
     * positional, and swapping two parameters of the same type compiles silently.
     */
    private BadgeListItemBinding(@NonNull CardView rootView, @NonNull ShapeableImageView image,
            @NonNull BadgeCardView badgeCard, @NonNull TextView titleLabel,
            @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
            @NonNull ImageView iconFourth, @NonNull ImageView iconFifth,
            @NonNull ImageView iconSixth, @NonNull ImageView iconSeventh,
            @NonNull FrameLayout progressFrame,
            @NonNull CircularProgressIndicator progressIndicator, @NonNull ImageView leftImage,
            @NonNull ImageView rightImage, @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow, @NonNull TextView subtitleView,
            @NonNull MaterialTextView captionView) {
        this.rootView = rootView;
        this.image = image;
        this.badgeCard = badgeCard;
        this.titleLabel = titleLabel;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.progressFrame = progressFrame;
        this.progressIndicator = progressIndicator;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeListItemBinding bind(@NonNull View rootView) {
        int id;
        // A break anywhere jumps to the exception after the block; id then holds the ID of the
        // view that was not found, and no later lookup runs.
        missingId: {
            id = R.id.image_view;
            // The generic lookup is cast to the declared type at assignment, so a view that has
            // the right ID but a wrong class throws ClassCastException here instead of breaking to
            // the missing-view report.
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.item_badge_card;
            BadgeCardView badgeCard = ViewBindings.findChildViewById(rootView, id);
            if (badgeCard == null) {
                break missingId;
            }

            id = R.id.item_title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.item_first_badge_card;
            CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            // Cast placed between lookups: if one of the first four views is missing, that is
            // reported first; otherwise a non-CardView root throws here before any later missing
            // view is reported.
            CardView root = (CardView) rootView;

            // The seven icons are looked up in order from first to seventh; the first one missing
            // ends the search.
            id = R.id.item_first_icon;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.item_second_icon;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.item_third_icon;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.item_fourth_icon;
            ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = R.id.item_fifth_icon;
            ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
            if (iconFifth == null) {
                break missingId;
            }

            id = R.id.item_sixth_icon;
            ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
            if (iconSixth == null) {
                break missingId;
            }

            id = R.id.item_seventh_icon;
            ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
            if (iconSeventh == null) {
                break missingId;
            }

            id = R.id.item_progress_frame;
            FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
            if (progressFrame == null) {
                break missingId;
            }

            id = R.id.item_progress_bar;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.item_left;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.item_right;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.item_first_row;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.item_second_row;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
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

            // root fills the cardSecond slot; the first argument repeats the same cast of
            // rootView, so both refer to one object.
            return new BadgeListItemBinding((CardView) rootView, image, badgeCard, titleLabel,
                    cardFirst, root, iconFirst, iconSecond, iconThird, iconFourth, iconFifth,
                    iconSixth, iconSeventh, progressFrame, progressIndicator, leftImage, rightImage, firstRow, secondRow, subtitleView, captionView);
        }
        // Builds the message from the resource name of the last ID tried, for example the
        // item_progress_bar entry if the progress indicator is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
