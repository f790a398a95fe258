/*
 * Binds the add_reply_layout layout, a FrameLayout root with an avatar sub-layout, an input field
 * inside its input layout, and date, quote and user-name text views, to public final fields. The
 * two inflate overloads create the view tree and defer to bind. bind resolves the children one at
 * a time in declaration order and constructs the binding once every lookup has succeeded. If any
 * child is absent, it throws a NullPointerException naming that resource, so the public fields are
 * never left null on a binding that was returned.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class AddReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProfileAvatarLayoutBinding avatarLayout;

  @NonNull
  public final TextInputEditText dataEdit;

  @NonNull
  public final TextInputLayout dataEditLayout;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView quote;

  @NonNull
  public final MaterialTextView userName;

  private AddReplyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileAvatarLayoutBinding avatarLayout, @NonNull TextInputEditText dataEdit,
      @NonNull TextInputLayout dataEditLayout, @NonNull MaterialTextView date,
      @NonNull MaterialTextView quote, @NonNull MaterialTextView userName) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.dataEdit = dataEdit;
    this.dataEditLayout = dataEditLayout;
    this.date = date;
    this.quote = quote;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the parent only supplies
    // layout parameters and the view is added below by an explicit addView. That call requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReplyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and reaches the error path with id still set to
    // the lookup that failed. For example, if the first four children resolve and quote does not,
    // id equals R.id.quote and the exception names quote.
    missingId: {
      id = R.id.avatarLayout;
      View avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }
      // The avatar view is rebound through ProfileAvatarLayoutBinding.bind, and the binding is
      // stored rather than the view.
      ProfileAvatarLayoutBinding binding_avatarLayout = ProfileAvatarLayoutBinding.bind(avatarLayout);

      id = R.id.dataEdit;
      TextInputEditText dataEdit = ViewBindings.findChildViewById(rootView, id);
      if (dataEdit == null) {
        break missingId;
      }

      id = R.id.dataEditLayout;
      TextInputLayout dataEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataEditLayout == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.quote;
      MaterialTextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.userName;
      MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a layout whose root is another view
      // type fails here with ClassCastException.
      return new AddReplyLayoutBinding((FrameLayout) rootView, binding_avatarLayout, dataEdit,
          dataEditLayout, date, quote, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
