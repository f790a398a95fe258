package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

/** Generated class for the 'fragment_profile_layout' layout file. */
public final class FragmentProfileLayoutBinding implements ViewBinding {
  /** Root view. */
  private final NestedScrollView rootView;

  /** Root of the 'emailItem' view. */
  public final ProfileItemLayoutBinding emailItem;

  /** Root of the 'logoutItem' view. */
  public final AccountContextItemBinding logoutItem;

  /** Root of the 'portalItem' view. */
  public final ProfileItemLayoutBinding portalItem;

  /** 'recyclerView' view. */
  public final RecyclerView recyclerView;

  /** 'servicesContainer' Linear widget. */
  public final LinearLayout servicesContainer;

  /** Root of the 'userTypeItem' view. */
  public final ProfileItemLayoutBinding userTypeItem;

  /** Root of the 'usernameItem' view. */
  public final ProfileItemLayoutBinding usernameItem;

  /**
   * Only bind constructs this, so all seven fields are non-null. Four of them are separate
   * instances of ProfileItemLayoutBinding.
   */
  private FragmentProfileLayoutBinding(
      NestedScrollView rootView,
      ProfileItemLayoutBinding emailItem,
      AccountContextItemBinding logoutItem,
      ProfileItemLayoutBinding portalItem,
      RecyclerView recyclerView,
      LinearLayout servicesContainer,
      ProfileItemLayoutBinding userTypeItem,
      ProfileItemLayoutBinding usernameItem) {
    this.rootView = rootView;
    this.emailItem = emailItem;
    this.logoutItem = logoutItem;
    this.portalItem = portalItem;
    this.recyclerView = recyclerView;
    this.servicesContainer = servicesContainer;
    this.userTypeItem = userTypeItem;
    this.usernameItem = usernameItem;
  }

  @Override
  public @NonNull NestedScrollView getRoot() {
    // Returns the view passed to bind, not a parent supplied to inflate.
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource. This value must not be null
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
   */
  @NonNull
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes yield no LayoutParams until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource. This value must not be null
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
   * @param parent Optional view to be the parent of the generated hierarchy or else simply an object
   *     that provides a set of LayoutParams values for root of the returned hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If
   *     false, parent is only used to create the correct subclass of LayoutParams for the root view
   *     in the XML.
   */
  @NonNull
  public static FragmentProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, since inflate with true would return the parent, and bind must receive the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_profile_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified View to a new binding instance.
   *
   * @param rootView Top-level root view of the inflated hierarchy
   */
  @NonNull
  public static FragmentProfileLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Throws NullPointerException naming the first view missing in the order below. id is assigned
    // before each lookup so that the message is accurate.
    missingId: {
      id = R.id.emailItem;
      View emailItem = ViewBindings.findChildViewById(rootView, id);
      if (emailItem == null) {
        break missingId;
      }
      // Each nested binding is built before the later lookups run. If one of those lookups fails,
      // this binding is discarded along with the throw.
      ProfileItemLayoutBinding binding_emailItem = ProfileItemLayoutBinding.bind(emailItem);

      id = R.id.logoutItem;
      View logoutItem = ViewBindings.findChildViewById(rootView, id);
      if (logoutItem == null) {
        break missingId;
      }
      // Unlike the other items, this one is bound with AccountContextItemBinding. Its layout must
      // therefore contain that binding's views.
      AccountContextItemBinding binding_logoutItem = AccountContextItemBinding.bind(logoutItem);

      id = R.id.portalItem;
      View portalItem = ViewBindings.findChildViewById(rootView, id);
      if (portalItem == null) {
        break missingId;
      }
      ProfileItemLayoutBinding binding_portalItem = ProfileItemLayoutBinding.bind(portalItem);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.servicesContainer;
      LinearLayout servicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesContainer == null) {
        break missingId;
      }

      id = R.id.userTypeItem;
      View userTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (userTypeItem == null) {
        break missingId;
      }
      // Four fields share ProfileItemLayoutBinding, and only the ids tell them apart. Swapping two
      // ids in the XML silently swaps the rows.
      ProfileItemLayoutBinding binding_userTypeItem = ProfileItemLayoutBinding.bind(userTypeItem);

      id = R.id.usernameItem;
      View usernameItem = ViewBindings.findChildViewById(rootView, id);
      if (usernameItem == null) {
        break missingId;
      }
      ProfileItemLayoutBinding binding_usernameItem = ProfileItemLayoutBinding.bind(usernameItem);

      // Throws ClassCastException if rootView is not a NestedScrollView.
      return new FragmentProfileLayoutBinding(
          (NestedScrollView) rootView,
          binding_emailItem,
          binding_logoutItem,
          binding_portalItem,
          recyclerView,
          servicesContainer,
          binding_userTypeItem,
          binding_usernameItem);
    }
    // Reached only through a break. getResourceName turns id into a readable package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
