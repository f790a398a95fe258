/*
 * Binds the list_countries_codes_item layout, exposing its ConstraintLayout root, three text views
 * and two Guideline objects. Guidelines are looked up and required like the text views, so a
 * layout lacking either one fails in bind. Both inflate overloads end in bind, and only bind
 * creates instances through the private constructor.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class ListCountriesCodesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView countriesCodesAlphaText;

  /**
   * Unlike the other two text fields, this one is typed AppCompatTextView, matching the type its
   * lookup in bind assigns to.
   */
  @NonNull
  public final AppCompatTextView countriesCodesCodeText;

  @NonNull
  public final MaterialTextView countriesCodesNameText;

  /**
   * Guidelines take part in the lookup like any other child; removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  private ListCountriesCodesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView countriesCodesAlphaText,
      @NonNull AppCompatTextView countriesCodesCodeText,
      @NonNull MaterialTextView countriesCodesNameText, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.countriesCodesAlphaText = countriesCodesAlphaText;
    this.countriesCodesCodeText = countriesCodesCodeText;
    this.countriesCodesNameText = countriesCodesNameText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCountriesCodesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCountriesCodesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; parent only shapes layout parameters. The addView below
    // attaches when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_countries_codes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCountriesCodesItemBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order; the first one returning null breaks out with id naming that
    // view, and later ones are never tried.
    missingId: {
      id = R.id.countries_codes_alpha_text;
      MaterialTextView countriesCodesAlphaText = ViewBindings.findChildViewById(rootView, id);
      if (countriesCodesAlphaText == null) {
        break missingId;
      }

      id = R.id.countries_codes_code_text;
      AppCompatTextView countriesCodesCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countriesCodesCodeText == null) {
        break missingId;
      }

      id = R.id.countries_codes_name_text;
      MaterialTextView countriesCodesNameText = ViewBindings.findChildViewById(rootView, id);
      if (countriesCodesNameText == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // All five children are known present here; the root cast throws ClassCastException if the
      // top view is some other type.
      return new ListCountriesCodesItemBinding((ConstraintLayout) rootView,
          countriesCodesAlphaText, countriesCodesCodeText, countriesCodesNameText, guideline1,
          guideline2);
    }
    // Builds the exception message from the resource name of whichever id was last assigned, which
    // is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
