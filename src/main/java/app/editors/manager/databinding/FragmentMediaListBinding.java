/*
 * Binds a layout whose only required child is an included list layout, wrapped in that layout's
 * own binding. bind throws if the include is absent. Otherwise the object just holds the
 * constraint root and the nested binding.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class FragmentMediaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list's views are reached through this nested binding; this class holds no direct
   * references to them.
   */
  @NonNull
  public final FragmentListBinding fragmentList;

  private FragmentMediaListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FragmentListBinding fragmentList) {
    this.rootView = rootView;
    this.fragmentList = fragmentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaListBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_list;
      final View fragmentList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentList == null) {
        break missingId;
      }
      // The included view becomes the root passed to the nested binding's bind.
      final FragmentListBinding binding_fragmentList = FragmentListBinding.bind(fragmentList);

      return new FragmentMediaListBinding((ConstraintLayout) rootView, binding_fragmentList);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message carries the missing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
