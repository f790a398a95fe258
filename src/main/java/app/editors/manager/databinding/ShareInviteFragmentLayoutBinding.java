/*
 * Binds share_invite_fragment_layout: a ConstraintLayout root holding a chip group, a text-input
 * layout with its edit text, and an included invite panel. bind resolves the four children by id
 * in a fixed order and wraps the panel in IncludeInvitePanelBinding instead of keeping it as a raw
 * view. Only when all four are found is the private constructor called. Otherwise the first
 * missing id is reported in a NullPointerException.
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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ShareInviteFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputLayout emailCompleteLayout;

  /**
   * The layout and its edit text are each looked up from the root by their own ids, not one
   * through the other, so each id must be present on its own.
   */
  @NonNull
  public final TextInputEditText emailCompleteTextView;

  /**
   * Nested binding over the included panel; the panel's children are reached through this field's
   * members.
   */
  @NonNull
  public final IncludeInvitePanelBinding sharePanelLayout;

  private ShareInviteFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull TextInputLayout emailCompleteLayout,
      @NonNull TextInputEditText emailCompleteTextView,
      @NonNull IncludeInvitePanelBinding sharePanelLayout) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.emailCompleteLayout = emailCompleteLayout;
    this.emailCompleteTextView = emailCompleteTextView;
    this.sharePanelLayout = sharePanelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareInviteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareInviteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns this layout's root, then adds it to the
    // parent only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_invite_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareInviteFragmentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.emailCompleteLayout;
      TextInputLayout emailCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailCompleteLayout == null) {
        break missingId;
      }

      id = R.id.emailCompleteTextView;
      TextInputEditText emailCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailCompleteTextView == null) {
        break missingId;
      }

      // The include is found under share_panel_layout, with underscores, although the field name
      // is camel case.
      id = R.id.share_panel_layout;
      View sharePanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePanelLayout == null) {
        break missingId;
      }
      // Only the panel is wrapped; the other three children are kept as the widgets found.
      IncludeInvitePanelBinding binding_sharePanelLayout = IncludeInvitePanelBinding.bind(sharePanelLayout);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ShareInviteFragmentLayoutBinding((ConstraintLayout) rootView, chipGroup,
          emailCompleteLayout, emailCompleteTextView, binding_sharePanelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
