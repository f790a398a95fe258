/*
 * Wraps the fragment_viewer_web layout, whose root is a SwipeRefreshLayout holding a WebView, in
 * an object with typed fields. Both inflate overloads end in bind, which casts the root and looks
 * up the WebView by id. The binding holds no other state, and each call builds a new one.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class FragmentViewerWebBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Not a separate child view: bind fills it with the same object as rootView, so this field and
   * getRoot() refer to one layout.
   */
  @NonNull
  public final SwipeRefreshLayout webViewerLayout;

  @NonNull
  public final WebView webViewerWebview;

  private FragmentViewerWebBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout webViewerLayout, @NonNull WebView webViewerWebview) {
    this.rootView = rootView;
    this.webViewerLayout = webViewerLayout;
    this.webViewerWebview = webViewerWebview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewerWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters for it. Attaching is done by
    // hand below, and when attachToParent is true the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_viewer_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewerWebBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // before the WebView is checked.
    SwipeRefreshLayout webViewerLayout = (SwipeRefreshLayout) rootView;

    int id = R.id.web_viewer_webview;
    WebView webViewerWebview = ViewBindings.findChildViewById(rootView, id);
    if (webViewerWebview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentViewerWebBinding((SwipeRefreshLayout) rootView, webViewerLayout,
        webViewerWebview);
  }
}
