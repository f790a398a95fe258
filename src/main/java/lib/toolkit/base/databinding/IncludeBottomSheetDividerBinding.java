/*
 * Wraps the bottom-sheet divider layout, whose binding has no child fields and carries only its
 * FrameLayout root. inflate builds the tree from the layout and passes it to bind. bind rejects a
 * null root with a NullPointerException and otherwise casts the root.
 */
package lib.toolkit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import lib.toolkit.base.R;

public final class IncludeBottomSheetDividerBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootView;

	private IncludeBottomSheetDividerBinding(@NonNull FrameLayout rootView) {
		this.rootView									= rootView;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static IncludeBottomSheetDividerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static IncludeBottomSheetDividerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Parent only supplies layout params to the inflater. When attachToParent is true the view
		// is added afterwards, which requires a non-null parent.
		View root = inflater.inflate(R.layout.include_bottom_sheet_divider, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static IncludeBottomSheetDividerBinding bind(@NonNull View rootView) {

		if(rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new IncludeBottomSheetDividerBinding((FrameLayout) rootView);
	}
}
