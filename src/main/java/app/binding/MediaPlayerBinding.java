/*
 * Binds the media player screen. `inflate` builds it from MenuIds.mediaPlayer, then `bind`
 * resolves a top frame, the controls, a progress indicator, a MediaVideoView, a bottom frame and
 * an info panel, in that order. The info panel is found as a plain View and bound through
 * ComposeTextBinding, which resolves its children. The root FrameLayout is stored twice, as
 * rootView and as frame. Any missing child aborts with a NullPointerException naming its ID.
 */
package app.binding;

import app.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.ui.views.media.MediaVideoView;
import app.resources.MenuIds;
import app.resources.StringIds;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class MediaPlayerBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout topFrame;

    /**
     * Not looked up by ID. It is the same object as getRoot(), taken from the argument to bind.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ConstraintLayout controls;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final MediaVideoView video;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ComposeTextBinding infoPanel;

    private MediaPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout topFrame,
            @NonNull FrameLayout frame, @NonNull ConstraintLayout controls,
            @NonNull CircularProgressIndicator progress,
            @NonNull MediaVideoView video, @NonNull FrameLayout bottomFrame,
            @NonNull ComposeTextBinding infoPanel) {
        this.rootView = rootView;
        this.topFrame = topFrame;
        this.frame = frame;
        this.controls = controls;
        this.progress = progress;
        this.video = video;
        this.bottomFrame = bottomFrame;
        this.infoPanel = infoPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() { return rootView; }

    public static MediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. addView attaches the root when
        // attachToParent is true.
        final View view = inflater.inflate(MenuIds.mediaPlayer, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static MediaPlayerBinding bind(@NonNull final View view) {
        int id;
        missingId: {
            id = StringIds.topFrame;
            final FrameLayout topFrame = ViewBindings.findChildViewById(view, id);
            if (topFrame != null) {
                // The root is cast only after topFrame is found. A missing topFrame is therefore
                // reported by ID even when the root has the wrong type; otherwise a wrong root
                // type fails here with ClassCastException.
                final FrameLayout frame = (FrameLayout) view;
                id = R.id.controls;
                final ConstraintLayout controls = ViewBindings.findChildViewById(view, id);
                if (controls != null) {
                    id = R.id.progress;
                    final CircularProgressIndicator progress = ViewBindings.findChildViewById(view, id);
                    if (progress != null) {
                        // IDs come from both R.id and StringIds. Either kind works with the same
                        // lookup and with getResourceName.
                        id = StringIds.videoView;
                        final MediaVideoView video = ViewBindings.findChildViewById(view, id);
                        if (video != null) {
                            id = StringIds.bottomFrame;
                            final FrameLayout bottomFrame = ViewBindings.findChildViewById(view, id);
                            if (bottomFrame != null) {
                                id = StringIds.infoPanel;
                                // Fetched as a plain View because its typed children are resolved
                                // by ComposeTextBinding.
                                final View infoPanelView = ViewBindings.findChildViewById(view, id);
                                if (infoPanelView != null) {
                                    // Runs only after every other lookup succeeded. An exception
                                    // thrown inside it comes from ComposeTextBinding, not from the
                                    // missing-ID message below.
                                    final ComposeTextBinding infoPanel = ComposeTextBinding.bind(infoPanelView);
                                    // frame is passed twice, once as the root and once as the
                                    // frame field.
                                    return new MediaPlayerBinding(frame, topFrame, frame, controls, progress, video, bottomFrame, infoPanel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if controls and progress exist but the video view does not, id is
        // StringIds.videoView here. The message then names it.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
