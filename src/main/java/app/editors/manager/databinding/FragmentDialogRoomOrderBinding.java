/*
 * Binds fragment_dialog_room_order: a LinearLayout root with a toolbar, a FrameLayout content
 * container, a linear progress indicator and two buttons, apply and reorder. inflate creates the
 * tree and passes its root to bind. bind resolves the five views in the same order as the fields
 * and throws a NullPointerException naming the first absent one. Fields are final and set once in
 * the private constructor.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * @noinspection ALL
 */
public final class FragmentDialogRoomOrderBinding implements ViewBinding {
  /**
   * The root, typed as LinearLayout because bind casts the received view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton reorder;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentDialogRoomOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton apply, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearProgressIndicator loadingIndicator, @NonNull MaterialButton reorder,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.apply = apply;
    this.fragmentContainer = fragmentContainer;
    this.loadingIndicator = loadingIndicator;
    this.reorder = reorder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRoomOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRoomOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_room_order, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRoomOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment is generic, so a view found under the id but of another class throws
      // ClassCastException rather than the missing-view message.
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.reorder;
      MaterialButton reorder = ViewBindings.findChildViewById(rootView, id);
      if (reorder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed; a non-LinearLayout root fails here
      // with ClassCastException.
      return new FragmentDialogRoomOrderBinding((LinearLayout) rootView, apply, fragmentContainer,
          loadingIndicator, reorder, toolbar);
    }
    // Example: if only reorder is missing, apply, fragmentContainer and loadingIndicator are found
    // first, id holds R.id.reorder, and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
