/*
 * Binds the views of the waiting-progress dialog layout into typed fields. The inflate methods
 * build the view tree from the layout and pass its root to bind. bind looks up both progress bars
 * by ID and throws as soon as one is absent, naming that ID's resource. The root FrameLayout is
 * exposed twice, as getRoot() and as dialogCommonWaitingLayout.
 */
package lib.toolkit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.toolkit.base.R;

public final class DialogFragmentProgressWaitingBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootView;

	/**
	 * Same object as rootView, because bind casts the root to this field instead of looking it up
	 * by ID.
	 */
	@NonNull
	public final FrameLayout	dialogCommonWaitingLayout;
	@NonNull
	public final ProgressBar	dialogCommonWaitingProgressBar;
	@NonNull
	public final ProgressBar	dialogCommonWaitingProgressBarCircle;

	private DialogFragmentProgressWaitingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogCommonWaitingLayout
		, @NonNull ProgressBar dialogCommonWaitingProgressBar, @NonNull ProgressBar dialogCommonWaitingProgressBarCircle)
	{
		this.rootView									= rootView;
		this.dialogCommonWaitingLayout					= dialogCommonWaitingLayout;
		this.dialogCommonWaitingProgressBar				= dialogCommonWaitingProgressBar;
		this.dialogCommonWaitingProgressBarCircle		= dialogCommonWaitingProgressBarCircle;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogFragmentProgressWaitingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogFragmentProgressWaitingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflates with attachToRoot false even when attaching, so parent only supplies layout
		// params here. Attachment happens on the next lines, so parent must be non-null whenever
		// attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_fragment_progress_waiting, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogFragmentProgressWaitingBinding bind(@NonNull View rootView) {

		FrameLayout dialogCommonWaitingLayout = (FrameLayout) rootView;

		// Holds the ID currently being looked up. After a break out of the labeled block, the
		// exception names whichever view was missing: if only the circle bar is absent, its
		// resource name is reported.
		int nID;
		missingId: {
			nID = R.id.dialogCommonWaitingProgressBar;
			ProgressBar dialogCommonWaitingProgressBar = ViewBindings.findChildViewById(rootView, nID);
			if(dialogCommonWaitingProgressBar == null) {
				break missingId;
			}

			nID = R.id.dialogCommonWaitingProgressBarCircle;
			ProgressBar dialogCommonWaitingProgressBarCircle = ViewBindings.findChildViewById(rootView, nID);
			if(dialogCommonWaitingProgressBarCircle == null) {
				break missingId;
			}

			return new DialogFragmentProgressWaitingBinding(dialogCommonWaitingLayout, dialogCommonWaitingLayout,
					dialogCommonWaitingProgressBar, dialogCommonWaitingProgressBarCircle);
		}

		throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(nID));
	}
}
