/*
 * Binds fragment_dialog_operation, a LinearLayout root with an app bar, its toolbar, a FrameLayout
 * container and two included layouts. bind looks up each direct view by id. For each include, it
 * finds the include's root by id and passes it to that include's own binding class, so infoLayout
 * and operationPanel are nested bindings rather than views. A missing direct view stops bind with
 * a NullPointerException naming its id.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * @noinspection ALL
 */
public final class FragmentDialogOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar appBarToolbar;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A nested binding rather than a view; the included root is reached through its getRoot.
   */
  @NonNull
  public final IncludeToolbarInfoBinding infoLayout;

  @NonNull
  public final IncludeOperationPanelBinding operationPanel;

  private FragmentDialogOperationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar appBarToolbar,
      @NonNull FrameLayout frameContainer, @NonNull IncludeToolbarInfoBinding infoLayout,
      @NonNull IncludeOperationPanelBinding operationPanel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarToolbar = appBarToolbar;
    this.frameContainer = frameContainer;
    this.infoLayout = infoLayout;
    this.operationPanel = operationPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_dialog_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_toolbar;
      MaterialToolbar appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.frame_container;
      // findChildViewById is generic, so the type check happens at this assignment: a view found
      // under frame_container that is not a FrameLayout throws ClassCastException here rather than
      // the missing-view message.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // Looked up as a plain View, because its concrete type is handled by
      // IncludeToolbarInfoBinding.bind below.
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates out of this method unchanged, bypassing the
      // message at the end of this method.
      IncludeToolbarInfoBinding binding_infoLayout = IncludeToolbarInfoBinding.bind(infoLayout);

      id = R.id.operation_panel;
      View operationPanel = ViewBindings.findChildViewById(rootView, id);
      if (operationPanel == null) {
        break missingId;
      }
      // Same delegation as for infoLayout; it runs only after infoLayout has bound, so the order
      // of includes decides which failure surfaces first.
      IncludeOperationPanelBinding binding_operationPanel = IncludeOperationPanelBinding.bind(operationPanel);

      return new FragmentDialogOperationBinding((LinearLayout) rootView, appBarLayout,
          appBarToolbar, frameContainer, binding_infoLayout, binding_operationPanel);
    }
    // Reached only through a break, which happens only for a missing direct view or include root.
    // For example, a missing operation_panel arrives here with id equal to R.id.operation_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
