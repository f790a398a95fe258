/*
 * Gives typed access to the style_list_layout views: a FrameLayout root and the RecyclerView
 * stored as paragraphStyleRecyclerView. Inflation, with or without a parent, ends in bind, which
 * must find that RecyclerView beneath the root or throw.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StyleListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView paragraphStyleRecyclerView;

  private StyleListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView paragraphStyleRecyclerView) {
    this.rootView = rootView;
    this.paragraphStyleRecyclerView = paragraphStyleRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes the root's layout params; attaching is done by hand below.
    // Because of that, attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.style_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paragraphStyleRecyclerView;
      // findChildViewById searches beneath the root; a null result jumps past the return to the
      // throw.
      RecyclerView paragraphStyleRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paragraphStyleRecyclerView == null) {
        break missingId;
      }

      return new StyleListLayoutBinding((FrameLayout) rootView, paragraphStyleRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing list
    // gives a message ending in id/paragraphStyleRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
