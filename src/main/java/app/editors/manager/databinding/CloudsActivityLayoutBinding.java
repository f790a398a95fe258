/*
 * Binds clouds_activity_layout: a LinearLayoutCompat root with a toolbar and a FrameLayout
 * container. inflate creates the tree and bind checks the toolbar first and then the container.
 * The first one missing ends binding with an exception naming it, so a returned holder always has
 * both fields set.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class CloudsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final FrameLayout frameContainer;

  private CloudsActivityLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialToolbar appToolbar, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives correct layout params without attaching. The addView below performs
    // the attach only when requested.
    View root = inflater.inflate(R.layout.clouds_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudsActivityLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.appToolbar;
    // id is updated before each lookup, so a break leaves it pointing at the missing view. If
    // appToolbar is absent, frame_container is never searched, and the message names appToolbar.
    missingId: {
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after both
      // children were found.
      return new CloudsActivityLayoutBinding((LinearLayoutCompat) rootView, appToolbar,
          frameContainer);
    }
    // getResourceName converts the failed int id into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
