/*
 * Binds the four image buttons of the social network login layout and their ConstraintLayout root
 * to typed fields. inflate creates the view tree from include_social_networks_layout and hands it
 * to bind. bind can also be called on a view that has already been inflated. It checks the buttons
 * in a fixed order and throws a NullPointerException that names the first missing id.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class IncludeSocialNetworksLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageButton loginSocialFacebookButton;

    public final AppCompatImageButton loginSocialGoogleButton;

    public final AppCompatImageButton loginSocialLinkedinButton;

    public final AppCompatImageButton loginSocialTwitterButton;

    /**
     * Refers to the root itself, the same object as rootView.
     */
    public final ConstraintLayout socialNetworkLayout;

    /**
     * Only bind creates instances, after all four button lookups have passed.
     */
    private IncludeSocialNetworksLayoutBinding(ConstraintLayout rootView,
                                               AppCompatImageButton loginSocialFacebookButton,
                                               AppCompatImageButton loginSocialGoogleButton,
                                               AppCompatImageButton loginSocialLinkedinButton,
                                               AppCompatImageButton loginSocialTwitterButton,
                                               ConstraintLayout socialNetworkLayout) {
        this.rootView = rootView;
        this.loginSocialFacebookButton = loginSocialFacebookButton;
        this.loginSocialGoogleButton = loginSocialGoogleButton;
        this.loginSocialLinkedinButton = loginSocialLinkedinButton;
        this.loginSocialTwitterButton = loginSocialTwitterButton;
        this.socialNetworkLayout = socialNetworkLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSocialNetworksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSocialNetworksLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the layout params here; attaching is done by addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_social_networks_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    @NonNull
    public static IncludeSocialNetworksLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being resolved so that a break can report it after leaving the block.
        int id;
        missingId:
        {
            // The order matters only for the message: facebook, google, linkedin, then twitter. If
            // both the google and twitter buttons were missing, the exception would name the
            // google button.
            id = R.id.login_social_facebook_button;

            AppCompatImageButton loginSocialFacebookButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (loginSocialFacebookButton == null) {
                break missingId;
            }

            id = R.id.login_social_google_button;

            AppCompatImageButton loginSocialGoogleButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (loginSocialGoogleButton == null) {
                break missingId;
            }

            id = R.id.login_social_linkedin_button;

            AppCompatImageButton loginSocialLinkedinButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (loginSocialLinkedinButton == null) {
                break missingId;
            }

            id = R.id.login_social_twitter_button;

            AppCompatImageButton loginSocialTwitterButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (loginSocialTwitterButton == null) {
                break missingId;
            }

            // The layout field is the root itself, taken by cast; a root of another type throws
            // ClassCastException.
            ConstraintLayout socialNetworkLayout = (ConstraintLayout) rootView;

            return new IncludeSocialNetworksLayoutBinding((ConstraintLayout) rootView, loginSocialFacebookButton, loginSocialGoogleButton, loginSocialLinkedinButton, loginSocialTwitterButton, socialNetworkLayout);
        }
        // getResourceName turns the int id into its full resource name, so the message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
