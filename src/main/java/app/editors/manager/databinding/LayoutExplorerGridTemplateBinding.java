/*
 * Binds the template grid card layout to typed fields. The inflate methods create the card and
 * pass it to bind, which resolves six child ids in order. bind either returns a complete binding
 * or throws, naming the first id it could not find.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Smallest of these grid card bindings: it holds only the image, text and selection views, and all
 * of them are guaranteed non-null by bind.
 */
public final class LayoutExplorerGridTemplateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final CardView cardImageLayout;

  @NonNull
  public final CardView cardRootLayout;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private LayoutExplorerGridTemplateBinding(@NonNull CardView rootView,
      @NonNull ImageView cardImage, @NonNull CardView cardImageLayout,
      @NonNull CardView cardRootLayout, @NonNull TextView cardText, @NonNull ImageView selectIcon,
      @NonNull TextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardImageLayout = cardImageLayout;
    this.cardRootLayout = cardRootLayout;
    this.cardText = cardText;
    this.selectIcon = selectIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplorerGridTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplorerGridTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card itself; adding the card to the
    // parent is done separately when requested.
    View root = inflater.inflate(R.layout.layout_explorer_grid_template, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplorerGridTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardImageLayout;
      CardView cardImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardImageLayout == null) {
        break missingId;
      }

      // Cast directly because findChildViewById searches only below the root. This runs after
      // cardImage and cardImageLayout are found.
      CardView cardRootLayout = (CardView) rootView;

      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutExplorerGridTemplateBinding((CardView) rootView, cardImage, cardImageLayout,
          cardRootLayout, cardText, selectIcon, subtitle, title);
    }
    // id still holds the failed lookup; for a missing subtitle the message ends in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
