/*
 * Binds the dialog_fragment_progress_loading layout: a ConstraintLayout root holding a
 * LinearProgressIndicator and a MaterialTextView. The root itself is exposed as
 * dialogCommonProgressLayout, and bind looks up only the bar and the text, in that order. Callers
 * get a binding only when both are present, so the fields can be used without null checks.
 */
package lib.toolkit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import lib.toolkit.base.R;

public final class DialogFragmentProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogCommonProgressLayout;

  /**
   * A Material linear progress indicator; this binding only holds the reference and sets no
   * progress value.
   */
  @NonNull
  public final LinearProgressIndicator dialogCommonProgressProgressBar;

  @NonNull
  public final MaterialTextView dialogCommonProgressText;

  private DialogFragmentProgressLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogCommonProgressLayout,
      @NonNull LinearProgressIndicator dialogCommonProgressProgressBar,
      @NonNull MaterialTextView dialogCommonProgressText) {
    this.rootView = rootView;
    this.dialogCommonProgressLayout = dialogCommonProgressLayout;
    this.dialogCommonProgressProgressBar = dialogCommonProgressProgressBar;
    this.dialogCommonProgressText = dialogCommonProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params only; attaching happens below, so bind always
    // gets the ConstraintLayout root and not parent.
    View root = inflater.inflate(R.layout.dialog_fragment_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProgressLoadingBinding bind(@NonNull View rootView) {
    ConstraintLayout dialogCommonProgressLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // If the progress bar is missing, the text is never searched, and the message names
      // dialogCommonProgressProgressBar even when both are absent.
      id = R.id.dialogCommonProgressProgressBar;
      LinearProgressIndicator dialogCommonProgressProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonProgressProgressBar == null) {
        break missingId;
      }

      id = R.id.dialogCommonProgressText;
      MaterialTextView dialogCommonProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonProgressText == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as dialogCommonProgressLayout, both as
      // ConstraintLayout.
      return new DialogFragmentProgressLoadingBinding((ConstraintLayout) rootView,
          dialogCommonProgressLayout, dialogCommonProgressProgressBar, dialogCommonProgressText);
    }
    // For a missing text view the message reads "Missing required view with ID:
    // <package>:id/dialogCommonProgressText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
