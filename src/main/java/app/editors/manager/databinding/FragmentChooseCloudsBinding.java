/*
 * Binds the fragment_choose_clouds layout to nine ConnectCloudView fields plus the
 * NestedScrollView root. inflate creates the view tree and passes its root to bind, and bind may
 * also be called on a root inflated elsewhere. bind resolves the nine ids in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a returned instance has
 * every field non-null. Fields are final and assigned once in the private constructor.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;
import app.editors.manager.ui.views.custom.ConnectCloudView;

/**
 * @noinspection ALL
 */
public final class FragmentChooseCloudsBinding implements ViewBinding {
  /**
   * The root, kept as NestedScrollView because bind casts it to that class before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConnectCloudView cloudsItemDropbox;

  @NonNull
  public final ConnectCloudView cloudsItemGoogleDrive;

  @NonNull
  public final ConnectCloudView cloudsItemKDrive;

  @NonNull
  public final ConnectCloudView cloudsItemNextCloud;

  @NonNull
  public final ConnectCloudView cloudsItemOneDrive;

  @NonNull
  public final ConnectCloudView cloudsItemOnlyOffice;

  @NonNull
  public final ConnectCloudView cloudsItemOwnCloud;

  @NonNull
  public final ConnectCloudView cloudsItemWebDav;

  @NonNull
  public final ConnectCloudView cloudsItemYandex;

  private FragmentChooseCloudsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConnectCloudView cloudsItemDropbox,
      @NonNull ConnectCloudView cloudsItemGoogleDrive, @NonNull ConnectCloudView cloudsItemKDrive,
      @NonNull ConnectCloudView cloudsItemNextCloud, @NonNull ConnectCloudView cloudsItemOneDrive,
      @NonNull ConnectCloudView cloudsItemOnlyOffice,
      @NonNull ConnectCloudView cloudsItemOwnCloud, @NonNull ConnectCloudView cloudsItemWebDav,
      @NonNull ConnectCloudView cloudsItemYandex) {
    this.rootView = rootView;
    this.cloudsItemDropbox = cloudsItemDropbox;
    this.cloudsItemGoogleDrive = cloudsItemGoogleDrive;
    this.cloudsItemKDrive = cloudsItemKDrive;
    this.cloudsItemNextCloud = cloudsItemNextCloud;
    this.cloudsItemOneDrive = cloudsItemOneDrive;
    this.cloudsItemOnlyOffice = cloudsItemOnlyOffice;
    this.cloudsItemOwnCloud = cloudsItemOwnCloud;
    this.cloudsItemWebDav = cloudsItemWebDav;
    this.cloudsItemYandex = cloudsItemYandex;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCloudsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCloudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflated root, not the parent, comes back for
    // bind; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_choose_clouds, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCloudsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break from this block carries the
    // failing id to the message below.
    missingId: {
      // ViewBindings.findChildViewById searches only the root's descendants, not the root itself,
      // so none of these ids can be matched on the root view.
      id = R.id.cloudsItemDropbox;
      ConnectCloudView cloudsItemDropbox = ViewBindings.findChildViewById(rootView, id);
      if (cloudsItemDropbox == null) {
        break missingId;
      }

      id = R.id.cloudsItemGoogleDrive;
      ConnectCloudView cloudsItemGoogleDrive = ViewBindings.findChildViewById(rootView, id);
      if (cloudsItemGoogleDrive == null) {
        break missingId;
      }

      id = R.id.cloudsItemKDrive;
      ConnectCloudView cloudsItemKDrive = ViewBindings.findChildViewById(rootView, id);
      if (cloudsItemKDrive == null) {
        break missingId;
      }

      id = R.id.cloudsItemNextCloud;
      ConnectCloudView cloudsItemNextCloud = ViewBindings.findChildViewById(rootView, id);
      if (cloudsItemNextCloud == null) {
        break missingId;
      }

      id = R.id.cloudsItemOneDrive;
      ConnectCloudView cloudsItemOneDrive = ViewBindings.findChildViewById(rootView, id);
      if (cloudsItemOneDrive == null) {
        break missingId;
      }

      id = R.id.cloudsItemOnlyOffice;
      ConnectCloudView cloudsItemOnlyOffice = ViewBindings.findChildViewById(rootView, id);
      if (cloudsItemOnlyOffice == null) {
        break missingId;
      }

      id = R.id.cloudsItemOwnCloud;
      ConnectCloudView cloudsItemOwnCloud = ViewBindings.findChildViewById(rootView, id);
      if (cloudsItemOwnCloud == null) {
        break missingId;
      }

      id = R.id.cloudsItemWebDav;
      ConnectCloudView cloudsItemWebDav = ViewBindings.findChildViewById(rootView, id);
      if (cloudsItemWebDav == null) {
        break missingId;
      }

      id = R.id.cloudsItemYandex;
      ConnectCloudView cloudsItemYandex = ViewBindings.findChildViewById(rootView, id);
      if (cloudsItemYandex == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new FragmentChooseCloudsBinding((NestedScrollView) rootView, cloudsItemDropbox,
          cloudsItemGoogleDrive, cloudsItemKDrive, cloudsItemNextCloud, cloudsItemOneDrive,
          cloudsItemOnlyOffice, cloudsItemOwnCloud, cloudsItemWebDav, cloudsItemYandex);
    }
    // Example: if the layout holds cloudsItemDropbox and cloudsItemGoogleDrive but lacks
    // cloudsItemKDrive, control arrives here with id set to R.id.cloudsItemKDrive, and the six
    // later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
