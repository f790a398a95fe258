/*
 * Wraps the settings_font_style_layout resource, whose root is a ComposeView and which has no
 * children looked up by id. inflate builds the layout and passes the root to bind, which only
 * checks for null and casts.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;

public final class SettingsFontStyleLayoutBinding implements ViewBinding {
    private final ComposeView rootView;

    private SettingsFontStyleLayoutBinding(ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ComposeView getRoot() {
        return rootView;
    }

    public static SettingsFontStyleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsFontStyleLayoutBinding inflate(
         LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_font_style_layout, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsFontStyleLayoutBinding bind( View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new SettingsFontStyleLayoutBinding((ComposeView) rootView);
    }
}
