/*
 * Describes the operations a main screen exposes to its caller: loading indicators, app bar and
 * toolbar state, selection, swipe, and dialogs for uploading, creating and viewing files.
 * DefaultImpls supplies static helpers that fill in default values for omitted trailing arguments,
 * chosen by a bit mask, and then call the interface method on the given view.
 */
package app.editors.manager.ui.activities.main;

import android.net.Uri;

import app.documents.core.model.cloud.Access;
import app.documents.core.network.manager.models.explorer.CloudFile;

import rm.a_2;
import rm.o_2;

import lib.toolkit.base.managers.utils.EditType;

public interface MainView {
    void setLoadingVisible(boolean visible);

    void setAppBarVisible(boolean visible);

    void clearSelection();

    void showUploadDialog(
            Uri uri,
            String name,
            EditType scaleMode,
            Access access,
            o_2 onCreateListener);

    void setSwipeEnabled(boolean enabled);

    void showCreateDialog(
            String id,
            String title,
            EditType scaleMode,
            Access access,
            String type,
            String extension,
            o_2 onCreateListener);

    void showLoading();

    void setAppBarStates(boolean state, boolean applyToGlobalModel);

    void hideLoading();

    void showEmptyView();

    /**
     * menu and navigationIcon are nullable boxed integers, and the default helper passes null for
     * either one when it is omitted.
     */
    void setToolbarInfo(String title, Integer menu, Integer navigationIcon);

    void showWebViewer(CloudFile file, boolean withStartMedia, a_2 onStartMedia);

    public static final class DefaultImpls {
        /**
         * A non-null handler is rejected with UnsupportedOperationException before any default is
         * applied. Bit value 2 marks applyToGlobalModel as omitted, so mask 2 with false passed
         * still calls setAppBarStates(state, true), while mask 0 keeps the caller's value.
         */
        public static void setAppBarStates$default(MainView mainView, boolean state, boolean applyToGlobalModel, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setAppBarStates");
            } else if ((mask & 2) != 0) {
                applyToGlobalModel = true;
            }
            mainView.setAppBarStates(state, applyToGlobalModel);
        }

        public static void setToolbarInfo$default(MainView mainView, String title, Integer menu, Integer navigationIcon, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setToolbarInfo");
            } else if ((mask & 2) != 0) {
                menu = null;
            }
            // Each bit is tested on its own: mask 6 clears both menu and navigationIcon, while
            // mask 4 clears only the icon and keeps the given menu.
            if ((mask & 4) != 0) {
                navigationIcon = null;
            }
            mainView.setToolbarInfo(title, menu, navigationIcon);
        }

        public static void showWebViewer$default(MainView mainView, CloudFile cloudFile, boolean withStartMedia, a_2 onStartMedia, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showWebViewer");
            } else if ((mask & 2) != 0) {
                withStartMedia = false;
            }
            if ((mask & 4) != 0) {
                onStartMedia = null;
            }
            mainView.showWebViewer(cloudFile, withStartMedia, onStartMedia);
        }
    }
}
