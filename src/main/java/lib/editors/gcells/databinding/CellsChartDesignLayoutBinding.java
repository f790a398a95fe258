/*
 * Binds the cells_chart_design_layout tree, a LinearLayoutCompat whose five required children are
 * all included layouts: four arrow rows and a settings toolbar. bind finds each child by id and
 * wraps it in its own binding, so every public field is a binding rather than a view. Four fields
 * share SettingArrowItemBinding, and only the id each was found under tells them apart. Inflation
 * always routes through bind, which throws with the name of the first required id it does not
 * find.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.databinding.SettingArrowItemBinding;
import lib.editors.gbase.databinding.SettingsToolbarLayoutBinding;
import lib.editors.gcells.R;

public final class CellsChartDesignLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * borderItem, fillItem, styleItem and typeItem have the same type. Which row a field holds
   * depends only on the id it was looked up by, so swapping those ids in the layout swaps what the
   * fields refer to without any error.
   */
  @NonNull
  public final SettingArrowItemBinding borderItem;

  @NonNull
  public final SettingArrowItemBinding fillItem;

  @NonNull
  public final SettingArrowItemBinding styleItem;

  /**
   * The toolbar is wrapped in the same way as the rows, so its own widgets are reached through
   * this binding.
   */
  @NonNull
  public final SettingsToolbarLayoutBinding toolbar;

  @NonNull
  public final SettingArrowItemBinding typeItem;

  private CellsChartDesignLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingArrowItemBinding borderItem, @NonNull SettingArrowItemBinding fillItem,
      @NonNull SettingArrowItemBinding styleItem, @NonNull SettingsToolbarLayoutBinding toolbar,
      @NonNull SettingArrowItemBinding typeItem) {
    this.rootView = rootView;
    this.borderItem = borderItem;
    this.fillItem = fillItem;
    this.styleItem = styleItem;
    this.toolbar = toolbar;
    this.typeItem = typeItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsChartDesignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsChartDesignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and the addView call below attaches it
    // instead. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cells_chart_design_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsChartDesignLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in the order border, fill, style, toolbar, type, and id always holds the one
    // currently being tried. For example, a missing toolbar leaves id at R.id.toolbar after three
    // rows were already wrapped.
    missingId: {
      id = R.id.borderItem;
      View borderItem = ViewBindings.findChildViewById(rootView, id);
      if (borderItem == null) {
        break missingId;
      }
      // Each child is wrapped right after its null check, so wrappers built before a later missing
      // id are simply discarded when the exception is thrown.
      SettingArrowItemBinding binding_borderItem = SettingArrowItemBinding.bind(borderItem);

      id = R.id.fillItem;
      View fillItem = ViewBindings.findChildViewById(rootView, id);
      if (fillItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_fillItem = SettingArrowItemBinding.bind(fillItem);

      id = R.id.styleItem;
      View styleItem = ViewBindings.findChildViewById(rootView, id);
      if (styleItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_styleItem = SettingArrowItemBinding.bind(styleItem);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SettingsToolbarLayoutBinding binding_toolbar = SettingsToolbarLayoutBinding.bind(toolbar);

      id = R.id.typeItem;
      View typeItem = ViewBindings.findChildViewById(rootView, id);
      if (typeItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_typeItem = SettingArrowItemBinding.bind(typeItem);

      // The cast requires a LinearLayoutCompat root, otherwise ClassCastException.
      return new CellsChartDesignLayoutBinding((LinearLayoutCompat) rootView, binding_borderItem,
          binding_fillItem, binding_styleItem, binding_toolbar, binding_typeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
