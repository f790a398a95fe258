/*
 * Binds fragment_dialog_base_layout: a LinearLayout root that also serves as accountsLayout, an
 * app bar with its toolbar and toolbar button, and a FragmentContainerView. inflate builds the
 * tree and passes its root to bind. bind checks the four child views in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * @noinspection ALL
 */
public final class FragmentDialogBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout accountsLayout;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FragmentContainerView frameContainer;

  @NonNull
  public final MaterialButton toolbarButton;

  private FragmentDialogBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountsLayout, @NonNull MaterialToolbar appToolbar,
      @NonNull AppBarLayout appbarLayout, @NonNull FragmentContainerView frameContainer,
      @NonNull MaterialButton toolbarButton) {
    this.rootView = rootView;
    this.accountsLayout = accountsLayout;
    this.appToolbar = appToolbar;
    this.appbarLayout = appbarLayout;
    this.frameContainer = frameContainer;
    this.toolbarButton = toolbarButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root; attaching, if asked for, is done
    // by addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_base_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes accountsLayout, so this step needs no null check and does not set
      // id. A root that is not a LinearLayout fails here with ClassCastException before any
      // lookup.
      LinearLayout accountsLayout = (LinearLayout) rootView;

      // id is first assigned here, which is why the root cast above can never lead to the
      // missing-view message.
      id = R.id.appToolbar;
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FragmentContainerView frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.toolbarButton;
      MaterialButton toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      // Casts the same root again for the rootView parameter, so rootView and accountsLayout refer
      // to one view.
      return new FragmentDialogBaseLayoutBinding((LinearLayout) rootView, accountsLayout,
          appToolbar, appbarLayout, frameContainer, toolbarButton);
    }
    // Reached only through a break. For example, if frame_container is absent, id holds
    // R.id.frame_container and toolbarButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
