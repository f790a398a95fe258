/*
 * Wraps the search screen layout, whose ConstraintLayout root holds two included sub-layouts, and
 * exposes each one as its own nested binding. The inflate overloads build the view tree from
 * R.layout.fragment_share_add_list_search and hand it to bind. bind finds both children by ID and
 * wraps each with its nested binding's bind. It throws NullPointerException naming the first ID it
 * cannot find. The private constructor sets every field once.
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

public final class FragmentShareAddListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentShareAddListBinding fragmentShareAddList;

  @NonNull
  public final IncludeSharePanelBinding sharePanelLayout;

  private FragmentShareAddListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentShareAddListBinding fragmentShareAddList,
      @NonNull IncludeSharePanelBinding sharePanelLayout) {
    this.rootView = rootView;
    this.fragmentShareAddList = fragmentShareAddList;
    this.sharePanelLayout = sharePanelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareAddListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareAddListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; the next
    // lines attach it by hand, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_share_add_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareAddListSearchBinding bind(@NonNull View rootView) {
    // Each lookup writes id before searching, so when a check breaks out of the block, id still
    // holds the missing ID and the message below names it.
    int id;
    missingId: {
      id = R.id.fragment_share_add_list;
      View fragmentShareAddList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShareAddList == null) {
        break missingId;
      }
      FragmentShareAddListBinding binding_fragmentShareAddList = FragmentShareAddListBinding.bind(fragmentShareAddList);

      id = R.id.share_panel_layout;
      View sharePanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePanelLayout == null) {
        break missingId;
      }
      IncludeSharePanelBinding binding_sharePanelLayout = IncludeSharePanelBinding.bind(sharePanelLayout);

      return new FragmentShareAddListSearchBinding((ConstraintLayout) rootView,
          binding_fragmentShareAddList, binding_sharePanelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
