/*
 * Binds fragment_about_license, a RelativeLayout root holding a WebView. inflate builds the tree
 * and bind returns a holder only if the WebView is present. Otherwise it throws with the view's
 * resource name.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class FragmentAboutLicenseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView licenseWebview;

  private FragmentAboutLicenseBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView licenseWebview) {
    this.rootView = rootView;
    this.licenseWebview = licenseWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching happens explicitly and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutLicenseBinding bind(@NonNull View rootView) {
    int id = R.id.license_webview;
    WebView licenseWebview = ViewBindings.findChildViewById(rootView, id);
    // A missing WebView produces an exception whose message ends with a name of the form
    // package:id/license_webview.
    if (licenseWebview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new FragmentAboutLicenseBinding((RelativeLayout) rootView, licenseWebview);
  }
}
