/*
 * Holds typed references to the views of the docs_paragraph_advanced_settings_layout resource: a
 * FrameLayout root with three size-chooser rows, five switch rows and one title text view. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called
 * directly on a root that was inflated elsewhere. bind looks up each required child by ID in a
 * fixed order and wraps each row view in its own binding object. If any ID is absent, bind throws
 * a NullPointerException naming the first missing one, so a returned instance has every field set.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.databinding.SettingSwitchItemBinding;
import lib.editors.gbase.databinding.SettingsSizeChooserItemBinding;
import lib.editors.gdocs.R;

public final class DocsParagraphAdvancedSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView, because bind casts the root once and passes it for both
   * fields.
   */
  @NonNull
  public final FrameLayout advancedSettingsLayout;

  /**
   * Each size-chooser and switch field wraps a row view found by ID, so the row's inner views are
   * reached through the nested binding's own fields rather than through this class.
   */
  @NonNull
  public final SettingsSizeChooserItemBinding afterDistanceItem;

  @NonNull
  public final SettingsSizeChooserItemBinding beforeDistanceItem;

  @NonNull
  public final MaterialTextView distanceTitleTextView;

  @NonNull
  public final SettingsSizeChooserItemBinding firstLineDistanceItem;

  @NonNull
  public final SettingSwitchItemBinding keepLinesTogetherItem;

  @NonNull
  public final SettingSwitchItemBinding keepWithNextItem;

  @NonNull
  public final SettingSwitchItemBinding orphanControlItem;

  @NonNull
  public final SettingSwitchItemBinding pageBreakBeforeItem;

  @NonNull
  public final SettingSwitchItemBinding spaceBetweenParagraphsItem;

  /**
   * Private, so instances come only from bind, which has already found every view; the arguments
   * are stored without further checks.
   */
  private DocsParagraphAdvancedSettingsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout advancedSettingsLayout,
      @NonNull SettingsSizeChooserItemBinding afterDistanceItem,
      @NonNull SettingsSizeChooserItemBinding beforeDistanceItem,
      @NonNull MaterialTextView distanceTitleTextView,
      @NonNull SettingsSizeChooserItemBinding firstLineDistanceItem,
      @NonNull SettingSwitchItemBinding keepLinesTogetherItem,
      @NonNull SettingSwitchItemBinding keepWithNextItem,
      @NonNull SettingSwitchItemBinding orphanControlItem,
      @NonNull SettingSwitchItemBinding pageBreakBeforeItem,
      @NonNull SettingSwitchItemBinding spaceBetweenParagraphsItem) {
    this.rootView = rootView;
    this.advancedSettingsLayout = advancedSettingsLayout;
    this.afterDistanceItem = afterDistanceItem;
    this.beforeDistanceItem = beforeDistanceItem;
    this.distanceTitleTextView = distanceTitleTextView;
    this.firstLineDistanceItem = firstLineDistanceItem;
    this.keepLinesTogetherItem = keepLinesTogetherItem;
    this.keepWithNextItem = keepWithNextItem;
    this.orphanControlItem = orphanControlItem;
    this.pageBreakBeforeItem = pageBreakBeforeItem;
    this.spaceBetweenParagraphsItem = spaceBetweenParagraphsItem;
  }

  /**
   * Returns the root that bind was given, which callers attach to a container or use as content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_* attributes, and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static DocsParagraphAdvancedSettingsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can build layout params for the root; attaching is
   * done here with addView, and only when attachToParent is true, which then needs a non-null
   * parent. Any missing view surfaces from bind as an exception.
   */
  @NonNull
  public static DocsParagraphAdvancedSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.docs_paragraph_advanced_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsParagraphAdvancedSettingsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the ID that was searched for; finishing the block returns instead.
    missingId: {
      // Unchecked cast: a root that is not a FrameLayout throws ClassCastException before any
      // lookup is made.
      FrameLayout advancedSettingsLayout = (FrameLayout) rootView;
      id = R.id.afterDistanceItem;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing has this ID.
      View afterDistanceItem = ViewBindings.findChildViewById(rootView, id);
      if (afterDistanceItem == null) {
        break missingId;
      }
      SettingsSizeChooserItemBinding binding_afterDistanceItem = SettingsSizeChooserItemBinding.bind(afterDistanceItem);

      id = R.id.beforeDistanceItem;
      View beforeDistanceItem = ViewBindings.findChildViewById(rootView, id);
      if (beforeDistanceItem == null) {
        break missingId;
      }
      SettingsSizeChooserItemBinding binding_beforeDistanceItem = SettingsSizeChooserItemBinding.bind(beforeDistanceItem);

      id = R.id.distanceTitleTextView;
      // The generic return type is cast to MaterialTextView at this assignment, so a view of
      // another class under this ID fails with ClassCastException.
      MaterialTextView distanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitleTextView == null) {
        break missingId;
      }

      id = R.id.firstLineDistanceItem;
      View firstLineDistanceItem = ViewBindings.findChildViewById(rootView, id);
      if (firstLineDistanceItem == null) {
        break missingId;
      }
      SettingsSizeChooserItemBinding binding_firstLineDistanceItem = SettingsSizeChooserItemBinding.bind(firstLineDistanceItem);

      id = R.id.keepLinesTogetherItem;
      View keepLinesTogetherItem = ViewBindings.findChildViewById(rootView, id);
      if (keepLinesTogetherItem == null) {
        break missingId;
      }
      SettingSwitchItemBinding binding_keepLinesTogetherItem = SettingSwitchItemBinding.bind(keepLinesTogetherItem);

      id = R.id.keepWithNextItem;
      View keepWithNextItem = ViewBindings.findChildViewById(rootView, id);
      if (keepWithNextItem == null) {
        break missingId;
      }
      SettingSwitchItemBinding binding_keepWithNextItem = SettingSwitchItemBinding.bind(keepWithNextItem);

      id = R.id.orphanControlItem;
      View orphanControlItem = ViewBindings.findChildViewById(rootView, id);
      if (orphanControlItem == null) {
        break missingId;
      }
      SettingSwitchItemBinding binding_orphanControlItem = SettingSwitchItemBinding.bind(orphanControlItem);

      id = R.id.pageBreakBeforeItem;
      View pageBreakBeforeItem = ViewBindings.findChildViewById(rootView, id);
      if (pageBreakBeforeItem == null) {
        break missingId;
      }
      SettingSwitchItemBinding binding_pageBreakBeforeItem = SettingSwitchItemBinding.bind(pageBreakBeforeItem);

      id = R.id.spaceBetweenParagraphsItem;
      View spaceBetweenParagraphsItem = ViewBindings.findChildViewById(rootView, id);
      if (spaceBetweenParagraphsItem == null) {
        break missingId;
      }
      SettingSwitchItemBinding binding_spaceBetweenParagraphsItem = SettingSwitchItemBinding.bind(spaceBetweenParagraphsItem);

      return new DocsParagraphAdvancedSettingsLayoutBinding((FrameLayout) rootView,
          advancedSettingsLayout, binding_afterDistanceItem, binding_beforeDistanceItem,
          distanceTitleTextView, binding_firstLineDistanceItem, binding_keepLinesTogetherItem,
          binding_keepWithNextItem, binding_orphanControlItem, binding_pageBreakBeforeItem,
          binding_spaceBetweenParagraphsItem);
    }
    // Reached only through a break, so id is the missing ID. For example, if keepWithNextItem is
    // absent, the five earlier lookups succeed, id is R.id.keepWithNextItem, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
