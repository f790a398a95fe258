/*
 * Holds the review_header_layout: a ConstraintLayout root with date and user-name TextViews and an
 * included avatar wrapped in a ProfileAvatarLayoutBinding. bind finds each piece by ID and binds
 * the avatar view through ProfileAvatarLayoutBinding.bind. It builds the holder only if every
 * piece is found.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewHeaderLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * A nested holder, giving access to the avatar's user-name text through
     * avatarImage.avatarUserName.
     */
    @NonNull
    public final ProfileAvatarLayoutBinding avatarImage;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView userName;

    private ReviewHeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ProfileAvatarLayoutBinding avatarImage, @NonNull TextView date, @NonNull TextView userName) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.date = date;
        this.userName = userName;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    public static ReviewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReviewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.review_header_layout, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReviewHeaderLayoutBinding bind(@NonNull View rootView) {
        ReviewHeaderLayoutBinding result = null;
        int i = R.id.avatarImage;
        // The avatar is bound as soon as its view is found, before date and userName are looked
        // up. If it lacks avatarUserName, that nested bind throws naming avatarUserName and this
        // method's later checks never run.
        View avatarImageView = ViewBindings.findChildViewById(rootView, i);
        if(avatarImageView != null) {
            ProfileAvatarLayoutBinding avatarImage = ProfileAvatarLayoutBinding.bind(avatarImageView);
            i = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, i);
            if(date != null) {
                i = R.id.userName;
                TextView userName = (TextView) ViewBindings.findChildViewById(rootView, i);
                if(userName != null) {
                    result = new ReviewHeaderLayoutBinding((ConstraintLayout)rootView, avatarImage, date, userName);
                }
            }
        }
        if(result != null) {
            return result;
        }
        // Example: if the avatar and date are present but userName is missing, i stays at
        // R.id.userName, so the message names userName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
