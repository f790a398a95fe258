/*
 * Binds the fragment_cloud_layout layout, whose root is stored as a plain View and also exposed as
 * cloudLayout. inflate creates the tree and passes its root to bind. bind resolves the two images,
 * the description text and the two buttons by id. A missing required view ends bind with a
 * NullPointerException naming its id; onlyOfficeLogoImage is the one view allowed to be absent.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * @noinspection ALL
 */
public final class FragmentCloudLayoutBinding implements ViewBinding {
  /**
   * Typed as View because bind stores the root without a cast, so a root of any class is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * The same object as rootView, since bind passes the root for both arguments; it is never looked
   * up by id.
   */
  @NonNull
  public final View cloudLayout;

  @NonNull
  public final MaterialTextView descriptionTextView;

  /**
   * Null when the layout has no onlyOfficeLogoImage view, so callers must check it before use.
   */
  @Nullable
  public final ImageView onlyOfficeLogoImage;

  @NonNull
  public final MaterialButton otherStorageButton;

  @NonNull
  public final MaterialButton startButton;

  private FragmentCloudLayoutBinding(@NonNull View rootView, @NonNull ImageView bannerImage,
      @NonNull View cloudLayout, @NonNull MaterialTextView descriptionTextView,
      @Nullable ImageView onlyOfficeLogoImage, @NonNull MaterialButton otherStorageButton,
      @NonNull MaterialButton startButton) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.cloudLayout = cloudLayout;
    this.descriptionTextView = descriptionTextView;
    this.onlyOfficeLogoImage = onlyOfficeLogoImage;
    this.otherStorageButton = otherStorageButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is handed to bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_cloud_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id records each required lookup before it runs, so a break carries the failing id out to the
    // message.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ImageView onlyOfficeLogoImage = ViewBindings.findChildViewById(rootView, R.id.onlyOfficeLogoImage);

      id = R.id.otherStorageButton;
      MaterialButton otherStorageButton = ViewBindings.findChildViewById(rootView, id);
      if (otherStorageButton == null) {
        break missingId;
      }

      id = R.id.startButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as cloudLayout; no cast is needed because both
      // parameters are typed View.
      return new FragmentCloudLayoutBinding(rootView, bannerImage, rootView, descriptionTextView,
          onlyOfficeLogoImage, otherStorageButton, startButton);
    }
    // Reached only through a break. For example, a layout without startButton arrives here with id
    // equal to R.id.startButton, after the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
