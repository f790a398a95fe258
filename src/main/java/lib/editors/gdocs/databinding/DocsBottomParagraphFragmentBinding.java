/*
 * Wraps the docs_bottom_paragraph_fragment layout, whose FrameLayout root must contain a
 * RecyclerView with id paragraphStyleRecyclerView; inflate builds the tree and bind checks for
 * that one view.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import lib.editors.gdocs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocsBottomParagraphFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView paragraphStyleRecyclerView;

  private DocsBottomParagraphFragmentBinding(@NonNull FrameLayout rootView,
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
  public static DocsBottomParagraphFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsBottomParagraphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching is done by addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.docs_bottom_paragraph_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsBottomParagraphFragmentBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: a missing view throws at once with
    // its full resource name, and a view that is not a RecyclerView fails at the cast.
    int id = R.id.paragraphStyleRecyclerView;
    RecyclerView paragraphStyleRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (paragraphStyleRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a FrameLayout, or this cast throws ClassCastException.
    return new DocsBottomParagraphFragmentBinding((FrameLayout) rootView, paragraphStyleRecyclerView);
  }
}
