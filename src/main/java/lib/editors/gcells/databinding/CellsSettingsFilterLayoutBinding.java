/*
 * Binds the cells_settings_filter_layout layout to final fields: a LinearLayoutCompat root with
 * clear and delete MaterialButtons, two sort image buttons, an included select-all row and a
 * RecyclerView. inflate passes the new root to bind, which resolves the six children in a fixed
 * order and throws naming the first one missing. The select-all row is found as a plain View and
 * wrapped by SettingsListRadioItemBinding.bind, so its contents are reached through a nested
 * binding. That wrap runs before sortRecyclerView is checked.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.editors.gbase.databinding.SettingsListRadioItemBinding;
import lib.editors.gcells.R;

public final class CellsSettingsFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonClearFilter;

  @NonNull
  public final MaterialButton buttonDeleteFilter;

  @NonNull
  public final AppCompatImageButton buttonSortAZ;

  @NonNull
  public final AppCompatImageButton buttonSortZA;

  /**
   * A nested binding for the included row rather than the row view itself, built from the view
   * under R.id.selectAllItem.
   */
  @NonNull
  public final SettingsListRadioItemBinding selectAllItem;

  @NonNull
  public final RecyclerView sortRecyclerView;

  private CellsSettingsFilterLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonClearFilter, @NonNull MaterialButton buttonDeleteFilter,
      @NonNull AppCompatImageButton buttonSortAZ, @NonNull AppCompatImageButton buttonSortZA,
      @NonNull SettingsListRadioItemBinding selectAllItem,
      @NonNull RecyclerView sortRecyclerView) {
    this.rootView = rootView;
    this.buttonClearFilter = buttonClearFilter;
    this.buttonDeleteFilter = buttonDeleteFilter;
    this.buttonSortAZ = buttonSortAZ;
    this.buttonSortZA = buttonSortZA;
    this.selectAllItem = selectAllItem;
    this.sortRecyclerView = sortRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsSettingsFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsSettingsFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind sees this layout's root. When attachToParent is true the
    // root is added afterwards, and a null parent would fail on addView.
    View root = inflater.inflate(R.layout.cells_settings_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsSettingsFilterLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.buttonClearFilter;
      MaterialButton buttonClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearFilter == null) {
        break missingId;
      }

      id = R.id.buttonDeleteFilter;
      MaterialButton buttonDeleteFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteFilter == null) {
        break missingId;
      }

      // buttonSortAZ is checked before buttonSortZA, so if both are absent the error names
      // buttonSortAZ.
      id = R.id.buttonSortAZ;
      AppCompatImageButton buttonSortAZ = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortAZ == null) {
        break missingId;
      }

      id = R.id.buttonSortZA;
      AppCompatImageButton buttonSortZA = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortZA == null) {
        break missingId;
      }

      id = R.id.selectAllItem;
      View selectAllItem = ViewBindings.findChildViewById(rootView, id);
      if (selectAllItem == null) {
        break missingId;
      }
      // The row is wrapped as soon as it is found. Any exception from the nested bind leaves this
      // method before sortRecyclerView is looked up.
      SettingsListRadioItemBinding binding_selectAllItem = SettingsListRadioItemBinding.bind(selectAllItem);

      id = R.id.sortRecyclerView;
      RecyclerView sortRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortRecyclerView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; another root type throws ClassCastException.
      return new CellsSettingsFilterLayoutBinding((LinearLayoutCompat) rootView, buttonClearFilter,
          buttonDeleteFilter, buttonSortAZ, buttonSortZA, binding_selectAllItem,
          sortRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
