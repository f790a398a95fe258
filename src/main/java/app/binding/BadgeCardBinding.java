/*
 * Wraps an already inflated badge card. `bind` looks up seven children in a fixed order (badge,
 * title, card, icon, then three text views) and stores them with the ConstraintLayout root. There
 * is no inflate method, so the caller must inflate the layout and hand its root to `bind`. The
 * first child that cannot be found aborts the whole bind with a NullPointerException naming its
 * ID.
 */
package app.binding;

import app.resources.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.ui.views.badge.BadgeCardView;
import app.resources.StringIds;

public final class BadgeCardBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView card;

    /**
     * The letter suffixes do not follow lookup order. textA comes from R.id.cardText, textB from
     * StringIds.detailText, and textC from R.id.text.
     */
    @NonNull
    public final TextView textC;

    @NonNull
    public final BadgeCardView badge;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textA;

    /**
     * The parameter order differs from the lookup order. The single call site in bind must keep
     * the same positions, because four of the arguments are TextViews and a swap would still
     * compile.
     */
    private BadgeCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull CardView card, @NonNull TextView textC, @NonNull BadgeCardView badge,
            @NonNull ImageView iconImage, @NonNull TextView textB, @NonNull TextView textA) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.card = card;
        this.textC = textC;
        this.badge = badge;
        this.iconImage = iconImage;
        this.textB = textB;
        this.textA = textA;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    public static BadgeCardBinding bind(@NonNull final View view) {
        int id;
        // If badge and title resolve but card is null, id equals R.id.card when control leaves the
        // block. The message names that ID and icon and the texts are never searched.
        missingId: {
            id = R.id.badge;
            final BadgeCardView badge = ViewBindings.findChildViewById(view, id);
            if (badge != null) {
                // The title and detail IDs are taken from StringIds rather than R.id. Both kinds
                // are plain ints fed to the same lookup and to getResourceName.
                id = StringIds.badgeTitle;
                final TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.card;
                    final CardView card = ViewBindings.findChildViewById(view, id);
                    if (card != null) {
                        id = R.id.icon;
                        final ImageView iconImage = ViewBindings.findChildViewById(view, id);
                        if (iconImage != null) {
                            id = R.id.cardText;
                            final TextView textA = ViewBindings.findChildViewById(view, id);
                            if (textA != null) {
                                id = StringIds.detailText;
                                final TextView textB = ViewBindings.findChildViewById(view, id);
                                if (textB != null) {
                                    id = R.id.text;
                                    final TextView textC = ViewBindings.findChildViewById(view, id);
                                    if (textC != null) {
                                        // The root cast runs only after all seven lookups succeed.
                                        // A root that is not a ConstraintLayout therefore fails
                                        // here with ClassCastException, not with the missing-ID
                                        // message.
                                        return new BadgeCardBinding((ConstraintLayout) view, titleText, card, textC, badge, iconImage, textB, textA);
                                    }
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
