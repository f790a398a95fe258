/*
 * Binds the profile_avatar_layout: a ConstraintLayout root with one required MaterialTextView for
 * the user name. It is used both on its own through inflate and nested inside
 * ReviewHeaderLayoutBinding, whose bind calls this bind on an avatar view it has found.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileAvatarLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView avatarUserName;

    private ProfileAvatarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView avatarUserName) {
        this.rootView = rootView;
        this.avatarUserName = avatarUserName;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    public static ProfileAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_avatar_layout, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required child, bind returns directly without a result variable. If
     * avatarUserName is absent, the message names that ID, and a root that is not a
     * ConstraintLayout throws ClassCastException. When called from ReviewHeaderLayoutBinding,
     * either failure propagates out of that class's bind.
     */
    public static ProfileAvatarLayoutBinding bind(@NonNull View rootView) {
        int i = R.id.avatarUserName;
        MaterialTextView avatarUserName = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
        if(avatarUserName != null) {
            return new ProfileAvatarLayoutBinding((ConstraintLayout)rootView, avatarUserName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
