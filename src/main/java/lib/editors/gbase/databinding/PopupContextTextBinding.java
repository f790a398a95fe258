/*
 * Holds typed references to the popup_context_text layout: its LinearLayout root and the text view
 * inside it. inflate builds the tree and passes it to bind, which looks up the text view and
 * throws a NullPointerException naming its id when it is absent.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.R;

public final class PopupContextTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contextText;

  /**
   * Refers to the same object as rootView, exposed publicly under the layout's own id name for the
   * root.
   */
  @NonNull
  public final LinearLayout popupTextLayout;

  private PopupContextTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contextText, @NonNull LinearLayout popupTextLayout) {
    this.rootView = rootView;
    this.contextText = contextText;
    this.popupTextLayout = popupTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContextTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContextTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below so bind gets the layout
    // root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popup_context_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContextTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contextText;
      AppCompatTextView contextText = ViewBindings.findChildViewById(rootView, id);
      if (contextText == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, because findChildViewById searches
      // only below the given view and would not find the root itself.
      LinearLayout popupTextLayout = (LinearLayout) rootView;

      return new PopupContextTextBinding((LinearLayout) rootView, contextText, popupTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
