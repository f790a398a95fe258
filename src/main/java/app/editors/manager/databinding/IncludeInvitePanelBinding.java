/*
 * Binds the include_invite_panel layout, a CardView root holding an AccessIconButton, two
 * MaterialButtons and a text view, to public typed fields. inflate builds the hierarchy without
 * letting the inflater attach it, attaches it itself when asked, and passes the root to bind. bind
 * looks up the four children in a fixed order and only then casts the root, so the constructor
 * receives views already checked to be present.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;
import app.editors.manager.ui.views.custom.AccessIconButton;

import com.google.android.material.button.MaterialButton;

public final class IncludeInvitePanelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AccessIconButton buttonPopupLayout;

  @NonNull
  public final MaterialButton inviteResetButton;

  @NonNull
  public final MaterialButton sharePanelAddButton;

  @NonNull
  public final AppCompatTextView sharePanelCountSelectedText;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private IncludeInvitePanelBinding(@NonNull CardView rootView,
      @NonNull AccessIconButton buttonPopupLayout, @NonNull MaterialButton inviteResetButton,
      @NonNull MaterialButton sharePanelAddButton,
      @NonNull AppCompatTextView sharePanelCountSelectedText) {
    this.rootView = rootView;
    this.buttonPopupLayout = buttonPopupLayout;
    this.inviteResetButton = inviteResetButton;
    this.sharePanelAddButton = sharePanelAddButton;
    this.sharePanelCountSelectedText = sharePanelCountSelectedText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInvitePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInvitePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own root rather
    // than the parent. When attachToParent is true the root is added with parent.addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_invite_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInvitePanelBinding bind(@NonNull View rootView) {
    // id is reused for each lookup, so the error branch names the view that failed. If the first
    // and a later view were both missing, only this first one is reported.
    int id = R.id.button_popup_layout;
    AccessIconButton buttonPopupLayout = ViewBindings.findChildViewById(rootView, id);
    if (buttonPopupLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.inviteResetButton;
    MaterialButton inviteResetButton = ViewBindings.findChildViewById(rootView, id);
    if (inviteResetButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.share_panel_add_button;
    MaterialButton sharePanelAddButton = ViewBindings.findChildViewById(rootView, id);
    if (sharePanelAddButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.share_panel_count_selected_text;
    AppCompatTextView sharePanelCountSelectedText = ViewBindings.findChildViewById(rootView, id);
    if (sharePanelCountSelectedText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after all lookups, so a missing child is reported before a root that is
    // not a CardView raises ClassCastException.
    return new IncludeInvitePanelBinding((CardView) rootView, buttonPopupLayout, inviteResetButton,
        sharePanelAddButton, sharePanelCountSelectedText);
  }
}
