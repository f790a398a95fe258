/*
 * Binds the empty-list item layout, whose FrameLayout root holds a single required TextView with
 * ID text. inflate builds the tree from the layout and passes it to bind. bind finds the text view
 * and throws a NullPointerException naming its resource ID if it is missing.
 */
package lib.toolkit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.toolkit.base.R;

public final class EmptyListItemBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView		text;

	private EmptyListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
		this.rootView									= rootView;
		this.text										= text;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static EmptyListItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static EmptyListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so parent only supplies layout params. A true attachToParent adds
		// the view manually afterwards and then needs a non-null parent.
		View root = inflater.inflate(R.layout.empty_list_item, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static EmptyListItemBinding bind(@NonNull View rootView) {

		int				nID;
		nID = R.id.text;
		TextView text = ViewBindings.findChildViewById(rootView, nID);
		if(text == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(nID));
		}

		// Fails with ClassCastException if the layout root is not a FrameLayout.
		return new EmptyListItemBinding((FrameLayout) rootView, text);
	}

}
