/*
 * Binds a detail list item rooted at a ConstraintLayout, which is also exposed as container. bind
 * takes the root as container, looks up fourteen ids in order and throws with the resource name of
 * the first id missing. Otherwise it passes the root and every found view to the private
 * constructor. Field names do not follow the ids: for example, list_share_icon fills playIcon, and
 * text_1 and text_2 fill ImageView fields. A maintainer should therefore trace a field by its id
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, assigned in bind by a cast, not found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView logo;

  /**
   * Found by the id main under the root, so it is a different object from container.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Only bind calls this constructor, once all fourteen lookups have returned views.
   */
  private ItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialButton button,
      @NonNull FrameLayout frame, @NonNull ImageView coverImage, @NonNull ImageView thumbnail,
      @NonNull ImageView logo, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView playIcon, @NonNull ImageView favoriteIcon, @NonNull ImageView shareIcon,
      @NonNull ImageView moreIcon, @NonNull LinearLayout infoRow, @NonNull ImageView menuIcon,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.button = button;
    this.frame = frame;
    this.coverImage = coverImage;
    this.thumbnail = thumbnail;
    this.logo = logo;
    this.contentLayout = contentLayout;
    this.playIcon = playIcon;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.moreIcon = moreIcon;
    this.infoRow = infoRow;
    this.menuIcon = menuIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The cast on the first line runs before any lookup. A root that is not a ConstraintLayout
   * therefore throws ClassCastException at once, never a missing-id error.
   */
  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.list_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.list_image_1;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.list_image_color;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.list_image_state;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_share_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The view under text_2 is requested as an ImageView. Because findChildViewById is generic,
      // a view of another type with that id makes this assignment throw ClassCastException instead
      // of returning null.
      id = R.id.text_2;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.list_write_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.list_layout_2;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      // The same typed lookup applies to text_1: only an ImageView there lets bind continue.
      id = R.id.text_1;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.caption;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemDetailBinding((ConstraintLayout) rootView, container, button, frame,
          coverImage, thumbnail, logo, contentLayout, playIcon, favoriteIcon, shareIcon, moreIcon,
          infoRow, menuIcon, titleText, subtitleText);
    }
    // id still holds the failing lookup. For example, with title and caption both absent, title is
    // checked first and named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
