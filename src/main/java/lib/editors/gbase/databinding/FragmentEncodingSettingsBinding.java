/*
 * Binds the fragment_encoding_settings layout: a LinearLayout holding a header text, an encoding
 * label and spinner, a delimiter label, spinner and edit field, and an OK button.
 * encodingSettingsLayout is the root itself. inflate inflates the layout unattached, optionally
 * adds it to the parent, and delegates to bind. bind performs seven lookups by id inside a labeled
 * block. The first child that is missing breaks out, and its resource name is thrown in a
 * NullPointerException. Only when every lookup succeeds is the binding constructed.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.editors.gbase.R;

public final class FragmentEncodingSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText encodingSettingsDelimiterEdit;

  @NonNull
  public final AppCompatSpinner encodingSettingsDelimiterSpinner;

  @NonNull
  public final AppCompatTextView encodingSettingsDelimiterText;

  @NonNull
  public final AppCompatSpinner encodingSettingsEncodingSpinner;

  @NonNull
  public final AppCompatTextView encodingSettingsEncodingText;

  @NonNull
  public final AppCompatTextView encodingSettingsHeaderText;

  /**
   * Always the same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout encodingSettingsLayout;

  @NonNull
  public final MaterialButton encodingSettingsOkButton;

  private FragmentEncodingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText encodingSettingsDelimiterEdit,
      @NonNull AppCompatSpinner encodingSettingsDelimiterSpinner,
      @NonNull AppCompatTextView encodingSettingsDelimiterText,
      @NonNull AppCompatSpinner encodingSettingsEncodingSpinner,
      @NonNull AppCompatTextView encodingSettingsEncodingText,
      @NonNull AppCompatTextView encodingSettingsHeaderText,
      @NonNull LinearLayout encodingSettingsLayout,
      @NonNull MaterialButton encodingSettingsOkButton) {
    this.rootView = rootView;
    this.encodingSettingsDelimiterEdit = encodingSettingsDelimiterEdit;
    this.encodingSettingsDelimiterSpinner = encodingSettingsDelimiterSpinner;
    this.encodingSettingsDelimiterText = encodingSettingsDelimiterText;
    this.encodingSettingsEncodingSpinner = encodingSettingsEncodingSpinner;
    this.encodingSettingsEncodingText = encodingSettingsEncodingText;
    this.encodingSettingsHeaderText = encodingSettingsHeaderText;
    this.encodingSettingsLayout = encodingSettingsLayout;
    this.encodingSettingsOkButton = encodingSettingsOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEncodingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEncodingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_encoding_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEncodingSettingsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order written: the delimiter views, the encoding views, the header,
      // then the OK button. That order decides which id is reported when several are absent. For
      // example, if both the header text and the OK button are missing, the header text is named,
      // because the block exits at its check.
      id = R.id.encodingSettingsDelimiterEdit;
      AppCompatEditText encodingSettingsDelimiterEdit = ViewBindings.findChildViewById(rootView, id);
      if (encodingSettingsDelimiterEdit == null) {
        break missingId;
      }

      id = R.id.encodingSettingsDelimiterSpinner;
      AppCompatSpinner encodingSettingsDelimiterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (encodingSettingsDelimiterSpinner == null) {
        break missingId;
      }

      id = R.id.encodingSettingsDelimiterText;
      AppCompatTextView encodingSettingsDelimiterText = ViewBindings.findChildViewById(rootView, id);
      if (encodingSettingsDelimiterText == null) {
        break missingId;
      }

      id = R.id.encodingSettingsEncodingSpinner;
      AppCompatSpinner encodingSettingsEncodingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (encodingSettingsEncodingSpinner == null) {
        break missingId;
      }

      id = R.id.encodingSettingsEncodingText;
      AppCompatTextView encodingSettingsEncodingText = ViewBindings.findChildViewById(rootView, id);
      if (encodingSettingsEncodingText == null) {
        break missingId;
      }

      id = R.id.encodingSettingsHeaderText;
      AppCompatTextView encodingSettingsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (encodingSettingsHeaderText == null) {
        break missingId;
      }

      // This line does no lookup and does not change id. If the OK button is missing next, id
      // still ends up naming the OK button, because it is reassigned before that lookup.
      LinearLayout encodingSettingsLayout = (LinearLayout) rootView;

      id = R.id.encodingSettingsOkButton;
      MaterialButton encodingSettingsOkButton = ViewBindings.findChildViewById(rootView, id);
      if (encodingSettingsOkButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two spinners, and likewise
      // the three text views, share a type, so swapping them would compile but bind the wrong
      // views to the fields.
      return new FragmentEncodingSettingsBinding((LinearLayout) rootView,
          encodingSettingsDelimiterEdit, encodingSettingsDelimiterSpinner,
          encodingSettingsDelimiterText, encodingSettingsEncodingSpinner,
          encodingSettingsEncodingText, encodingSettingsHeaderText, encodingSettingsLayout,
          encodingSettingsOkButton);
    }
    // This is reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
