/*
 * Binds the web storage layout: a LinearLayoutCompat root around a SwipeRefreshLayout and a
 * WebView. inflate builds the tree from R.layout.fragment_storage_web and hands it to bind, which
 * checks the two children and throws NullPointerException naming the first missing ID. The root is
 * exposed twice, through getRoot and through webStorageLayout, and both hold the same object.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class FragmentStorageWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat webStorageLayout;

  @NonNull
  public final SwipeRefreshLayout webStorageSwipe;

  @NonNull
  public final WebView webStorageWebview;

  private FragmentStorageWebBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat webStorageLayout,
      @NonNull SwipeRefreshLayout webStorageSwipe, @NonNull WebView webStorageWebview) {
    this.rootView = rootView;
    this.webStorageLayout = webStorageLayout;
    this.webStorageSwipe = webStorageSwipe;
    this.webStorageWebview = webStorageWebview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater only uses parent for layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_storage_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, because ViewBindings.findChildViewById searches
      // only the root's descendants. This cast runs before id is set, so a wrong root type throws
      // ClassCastException rather than reaching the missing-ID message.
      LinearLayoutCompat webStorageLayout = (LinearLayoutCompat) rootView;

      id = R.id.web_storage_swipe;
      SwipeRefreshLayout webStorageSwipe = ViewBindings.findChildViewById(rootView, id);
      if (webStorageSwipe == null) {
        break missingId;
      }

      id = R.id.web_storage_webview;
      WebView webStorageWebview = ViewBindings.findChildViewById(rootView, id);
      if (webStorageWebview == null) {
        break missingId;
      }

      return new FragmentStorageWebBinding((LinearLayoutCompat) rootView, webStorageLayout,
          webStorageSwipe, webStorageWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
