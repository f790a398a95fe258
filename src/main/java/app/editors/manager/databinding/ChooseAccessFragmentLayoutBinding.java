/*
 * Binds the choose_access_fragment_layout views: an access list, a progress bar and an included
 * share panel, which gets its own IncludeSharePanelBinding. bind looks up the three children in a
 * fixed order. The first one missing stops it with an exception naming that view, and the holder
 * is built only when all three are found.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class ChooseAccessFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accessRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final IncludeSharePanelBinding sharePanelLayout;

  private ChooseAccessFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accessRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull IncludeSharePanelBinding sharePanelLayout) {
    this.rootView = rootView;
    this.accessRecyclerView = accessRecyclerView;
    this.progressBar = progressBar;
    this.sharePanelLayout = sharePanelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAccessFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAccessFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the right layout params. Attaching
    // happens only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.choose_access_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAccessFragmentLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.accessRecyclerView;
    // Each failed lookup breaks out of this block with id still set to the view just searched for,
    // so the code after the block names exactly that view. For example, if progressBar is missing,
    // id holds R.id.progressBar and share_panel_layout is never searched.
    missingId: {
      RecyclerView accessRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accessRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_panel_layout;
      View sharePanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePanelLayout == null) {
        break missingId;
      }
      // The included panel is wrapped in its own binding. Nothing here catches what that bind
      // throws, so it reaches the caller.
      IncludeSharePanelBinding binding_sharePanelLayout = IncludeSharePanelBinding.bind(sharePanelLayout);

      return new ChooseAccessFragmentLayoutBinding((ConstraintLayout) rootView, accessRecyclerView,
          progressBar, binding_sharePanelLayout);
    }
    // Reached only through a break. getResourceName turns the int id that failed into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
