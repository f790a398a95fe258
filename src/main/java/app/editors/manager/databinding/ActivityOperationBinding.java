package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** Generated class for the 'activity_operation' layout file. */
public final class ActivityOperationBinding implements ViewBinding {
  /** Root view. */
  private final ConstraintLayout rootView;

  /** 'app_bar_layout' Material widget. */
  public final AppBarLayout appBarLayout;

  /** 'app_bar_toolbar' Material widget. */
  public final MaterialToolbar appBarToolbar;

  /** 'app_layout' view. */
  public final CoordinatorLayout appLayout;

  /** 'frame_container' view. */
  public final FrameLayout frameContainer;

  /** Root of the 'operation_panel' view. */
  public final IncludeOperationPanelBinding operationPanel;

  /**
   * Only bind creates instances, and it returns only after every lookup succeeds, so each field is
   * non-null once constructed.
   */
  private ActivityOperationBinding(
      ConstraintLayout rootView,
      AppBarLayout appBarLayout,
      MaterialToolbar appBarToolbar,
      CoordinatorLayout appLayout,
      FrameLayout frameContainer,
      IncludeOperationPanelBinding operationPanel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarToolbar = appBarToolbar;
    this.appLayout = appLayout;
    this.frameContainer = frameContainer;
    this.operationPanel = operationPanel;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    // This is the view passed to bind, which is the layout's own root and never the parent given
    // to inflate.
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource. This value must not be null
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
   */
  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource. This value must not be null
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
   * @param parent Optional view to be the parent of the generated hierarchy or else simply an object
   *     that provides a set of LayoutParams values for root of the returned hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If
   *     false, parent is only used to create the correct subclass of LayoutParams for the root view
   *     in the XML.
   */
  @NonNull
  public static ActivityOperationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here in every case. With true, LayoutInflater.inflate would return the
    // parent rather than the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    // Attaching requires a non-null parent. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified View to a new binding instance.
   *
   * @param rootView Top-level root view of the inflated hierarchy
   * @exception NullPointerException will be thrown if one or more views required by the binding are
   *     not found in the provided rootView
   */
  @NonNull
  public static ActivityOperationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so after a break id names the missing view. When
    // several are missing, only the first in this order is reported.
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

      id = R.id.app_layout;
      CoordinatorLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.operation_panel;
      // The include root is found as a plain View and handed to its own binding. That binding can
      // throw for views missing inside it, which this block does not check.
      View operationPanel = ViewBindings.findChildViewById(rootView, id);
      if (operationPanel == null) {
        break missingId;
      }
      IncludeOperationPanelBinding binding_operationPanel =
          IncludeOperationPanelBinding.bind(operationPanel);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityOperationBinding(
          (ConstraintLayout) rootView,
          appBarLayout,
          appBarToolbar,
          appLayout,
          frameContainer,
          binding_operationPanel);
    }
    // Reached only through a break. The message carries the full resource name of id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
