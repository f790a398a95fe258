/*
 * Binds the list header layout, whose root view is itself the only bound view: a MaterialTextView
 * exposed both as getRoot() and as title. inflate builds the tree from the layout and hands it to
 * bind. bind does no ID lookup, only a null check and a cast.
 */
package lib.toolkit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import lib.toolkit.base.R;

public final class ListItemHeaderBinding implements ViewBinding {

	@NonNull
	private final MaterialTextView rootView;

	@NonNull
	public final MaterialTextView	title;

	private ListItemHeaderBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView title) {
		this.rootView									= rootView;
		this.title										= title;
	}

	@NonNull
	@Override
	public MaterialTextView getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.list_item_header, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ListItemHeaderBinding bind(@NonNull View rootView) {

		if(rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The root must be a MaterialTextView; any other root type fails here with
		// ClassCastException. title and rootView end up as the same object.
		MaterialTextView title = (MaterialTextView) rootView;
		return new ListItemHeaderBinding((MaterialTextView) rootView, title);
	}
}
