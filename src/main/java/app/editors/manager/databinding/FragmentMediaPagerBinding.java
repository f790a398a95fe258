/*
 * Binds the media pager screen: a ViewPager2 and a position text view under a constraint root. The
 * two lookups run in order inside a labelled block. A null result breaks out with id still set,
 * and the code after the block throws, naming that ID.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.editors.manager.R;

public final class FragmentMediaPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mediaPager;

  @NonNull
  public final AppCompatTextView mediaPagerPosition;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private FragmentMediaPagerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ViewPager2 mediaPager,
      @NonNull final AppCompatTextView mediaPagerPosition) {
    this.rootView = rootView;
    this.mediaPager = mediaPager;
    this.mediaPagerPosition = mediaPagerPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPagerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPagerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, and
    // bind needs that root as its starting point.
    final View root = inflater.inflate(R.layout.fragment_media_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPagerBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.media_pager;
      final ViewPager2 mediaPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaPager == null) {
        break missingId;
      }

      // Reached only if the pager was found. Reassigning id here makes a later null report this ID
      // instead of media_pager.
      id = R.id.media_pager_position;
      final AppCompatTextView mediaPagerPosition = ViewBindings.findChildViewById(rootView, id);
      if (mediaPagerPosition == null) {
        break missingId;
      }

      return new FragmentMediaPagerBinding((ConstraintLayout) rootView, mediaPager, mediaPagerPosition);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
