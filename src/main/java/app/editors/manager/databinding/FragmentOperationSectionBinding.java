/*
 * Binds an operation section layout: a scroll root holding four linear layouts whose IDs name
 * common, my, projects and share sections, plus an icon and a name text view. bind resolves all
 * six views in declaration order. It either returns a fully populated instance or throws, naming
 * the first missing ID. inflate creates the layout detached and can add it to a parent before
 * binding.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentOperationSectionBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns this concrete type and narrows the ViewBinding return
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The four section layouts are separate fields with no shared collection. Adding a section
   * therefore means a new ID in the layout plus a new field, lookup and constructor argument here.
   */
  @NonNull
  public final LinearLayout operationSectionsCommon;

  @NonNull
  public final LinearLayout operationSectionsMy;

  @NonNull
  public final LinearLayout operationSectionsProjects;

  @NonNull
  public final LinearLayout operationSectionsShare;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final MaterialTextView sectionName;

  private FragmentOperationSectionBinding(@NonNull final ScrollView rootView,
      @NonNull final LinearLayout operationSectionsCommon,
      @NonNull final LinearLayout operationSectionsMy,
      @NonNull final LinearLayout operationSectionsProjects,
      @NonNull final LinearLayout operationSectionsShare,
      @NonNull final ImageView sectionIcon,
      @NonNull final MaterialTextView sectionName) {
    this.rootView = rootView;
    this.operationSectionsCommon = operationSectionsCommon;
    this.operationSectionsMy = operationSectionsMy;
    this.operationSectionsProjects = operationSectionsProjects;
    this.operationSectionsShare = operationSectionsShare;
    this.sectionIcon = sectionIcon;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationSectionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationSectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout parameters. With the single-argument inflate, parent is
    // null and none are applied.
    final View root = inflater.inflate(R.layout.fragment_operation_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationSectionBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if both operation_sections_projects and sectionName are missing, id holds the
    // projects ID when the break runs, and only that one is reported.
    missingId: {
      id = R.id.operation_sections_common;
      final LinearLayout operationSectionsCommon = ViewBindings.findChildViewById(rootView, id);
      if (operationSectionsCommon == null) {
        break missingId;
      }

      id = R.id.operation_sections_my;
      final LinearLayout operationSectionsMy = ViewBindings.findChildViewById(rootView, id);
      if (operationSectionsMy == null) {
        break missingId;
      }

      id = R.id.operation_sections_projects;
      final LinearLayout operationSectionsProjects = ViewBindings.findChildViewById(rootView, id);
      if (operationSectionsProjects == null) {
        break missingId;
      }

      id = R.id.operation_sections_share;
      final LinearLayout operationSectionsShare = ViewBindings.findChildViewById(rootView, id);
      if (operationSectionsShare == null) {
        break missingId;
      }

      // The icon and name are looked up from the same root as the sections, so they must sit
      // beneath the scroll view rather than inside a separate include.
      id = R.id.sectionIcon;
      final ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.sectionName;
      final MaterialTextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      return new FragmentOperationSectionBinding((ScrollView) rootView, operationSectionsCommon,
          operationSectionsMy, operationSectionsProjects, operationSectionsShare, sectionIcon,
          sectionName);
    }
    // Reached only through a break, so id here is always the ID whose lookup came back null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
