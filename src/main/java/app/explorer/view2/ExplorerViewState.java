/*
 * Turns each ExplorerView call into a Moxy command so the presenter can drive the screen whether
 * or not a view is attached. Every public method builds a command holding its arguments and passes
 * it to viewCommands.beforeApply. It then forwards the call straight to each attached view and
 * finally calls viewCommands.afterApply. Each command class pairs with one method and uses
 * OneExecutionStateStrategy. A call made while no view is attached therefore stays queued and is
 * replayed once, through apply and invoke, when a view attaches. All methods share the inherited
 * views set and viewCommands queue and keep the same record, forward, release order.
 */
package app.explorer.view2;

import android.net.Uri;
import android.view.View;

import app.documents.core.model.cloud.Access;
import app.documents.core.network.manager.models.explorer.CloudFile;
import app.documents.core.network.manager.models.explorer.Explorer;
import app.documents.core.network.manager.models.explorer.Item;
import app.editors.manager.mvp.presenters.main.MediaOpener.MediaInfo;
import app.editors.manager.ui.views.custom.PlaceholderView.PlaceholderInfo;
import batch.BatchOperations.BatchMode;
import lib.toolkit.base.managers.utils.EditType;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements ExplorerView purely by delegation: no method returns data or keeps state beyond the
 * inherited command queue and view set. Iterator is used as a raw type, so the cast to
 * ExplorerView in every loop is unchecked and only ExplorerView instances may be attached here.
 */
public class ExplorerViewState extends MvpViewState implements ExplorerView {

    @Override
    public void setGridView(final boolean isGridView) {
        // The command is built before the view check because the queue needs it even when nothing
        // is attached; building it after hasNotView would silently drop calls made during
        // detachment.
        SetGridViewCommand command = new SetGridViewCommand(isGridView);
        // beforeApply has to run before the early return below: it is the only step that records
        // the call when the view set is empty, and under the one-execution strategy it appends the
        // command to the queue.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here and the command stays queued; for example,
        // setGridView(true) issued while the screen is detached reaches the next attached view
        // through SetGridViewCommand.apply.
        if (hasNotView()) {
            return;
        }

        // Live calls go directly to each attached view rather than through the command, so
        // changing invoke only affects replayed calls; with two views attached, both receive
        // setGridView before afterApply runs.
        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).setGridView(isGridView);
        }
        // afterApply lets the one-execution strategy remove the command once it has been
        // delivered, so a later re-attach does not apply the same grid setting a second time.
        viewCommands.afterApply(command);
    }

    /**
     * Replay record for setGridView: it keeps the flag so that a view attaching after the call
     * receives exactly the value the presenter passed.
     */
    public class SetGridViewCommand extends ViewCommand {

        public final boolean gridView;

        SetGridViewCommand(boolean gridView) {
            // The first argument is a label for the command; how it is queued and when it is
            // removed are decided by the strategy class passed beside it.
            super("onSetGridView", OneExecutionStateStrategy.class);
            this.gridView = gridView;
        }

        /**
         * Makes the single forwarding call used during replay; apply below reaches it after
         * casting the generic view.
         */
        public void invoke(ExplorerView view) {
            view.setGridView(gridView);
        }

        /**
         * Moxy calls apply when replaying queued commands to a newly attached view; the cast
         * assumes the attached view implements ExplorerView.
         */
        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Same record, forward, release sequence as setGridView, but with two arguments that travel
     * together, so a replay restores the menu string and its flag in one call.
     */
    @Override
    public void setMenuDefault(final String menu, final boolean isDefault) {
        StateMenuDefaultCommand command = new StateMenuDefaultCommand(menu, isDefault);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).setMenuDefault(menu, isDefault);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Stores the menu string in menuKey and the flag in menuState; invoke passes them back in the
     * original order, so setMenuDefault("x", true) replays as setMenuDefault("x", true).
     */
    public class StateMenuDefaultCommand extends ViewCommand {

        public final String menuKey;
        public final boolean menuState;

        StateMenuDefaultCommand(String menuKey, boolean menuState) {
            super("onStateMenuDefault", OneExecutionStateStrategy.class);
            this.menuKey = menuKey;
            this.menuState = menuState;
        }

        public void invoke(ExplorerView view) {
            view.setMenuDefault(menuKey, menuState);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Carries no arguments, so the queued command itself is the only signal; a call made while
     * detached opens the batch operations on the next attach exactly once.
     */
    @Override
    public void showBatchOperations() {
        BatchOperationCommand command = new BatchOperationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showBatchOperations();
        }
        viewCommands.afterApply(command);
    }

    public class BatchOperationCommand extends ViewCommand {

        BatchOperationCommand() {
            // The label differs from the method name; that has no effect on delivery, which
            // follows the strategy class.
            super("onDocsBatchOperation", OneExecutionStateStrategy.class);
        }

        public void invoke(ExplorerView view) {
            view.showBatchOperations();
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Passes the file, the URL string and the EditType on unchanged; if queued, the URL is
     * replayed as captured at call time, not rebuilt when the view attaches.
     */
    @Override
    public void openDocumentServer(final CloudFile cloudFile, final String urlWithToken, final EditType callback) {
        OpenDocumentServerCommand command = new OpenDocumentServerCommand(cloudFile, urlWithToken, callback);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).openDocumentServer(cloudFile, urlWithToken, callback);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The file, the URL string and the EditType are held by reference. If the command is queued,
     * all three are kept alive until delivery.
     */
    public class OpenDocumentServerCommand extends ViewCommand {

        public final CloudFile file;
        public final String path;
        public final EditType callback;

        /**
         * The URL parameter is kept in the field named path, and invoke hands it back as the
         * second argument of openDocumentServer.
         */
        OpenDocumentServerCommand(CloudFile file, String path, EditType callback) {
            super("onOpenDocumentServer", OneExecutionStateStrategy.class);
            this.file = file;
            this.path = path;
            this.callback = callback;
        }

        public void invoke(ExplorerView view) {
            view.openDocumentServer(file, path, callback);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }

    }

    /**
     * The one-execution strategy appends every incoming command, so several showPortals calls made
     * while detached are each queued and each replayed once, in call order.
     */
    @Override
    public void showPortals() {
        ShowPortalsCommand command = new ShowPortalsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showPortals();
        }
        viewCommands.afterApply(command);
    }

    public class ShowPortalsCommand extends ViewCommand {

        ShowPortalsCommand() {
            super("onShowPortals", OneExecutionStateStrategy.class);
        }

        public void invoke(ExplorerView view) {
            view.showPortals();
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The path reaches the view unchanged; a permission request issued while no view is attached
     * is deferred to the next attach instead of being lost.
     */
    @Override
    public void requestUploadPermission(final String path) {
        FileUploadPermissionCommand command = new FileUploadPermissionCommand(path);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).requestUploadPermission(path);
        }
        viewCommands.afterApply(command);
    }

    public class FileUploadPermissionCommand extends ViewCommand {

        public final String path;

        /**
         * Holds only the path string; a null path is stored and forwarded like any other value,
         * since nothing here checks it.
         */
        FileUploadPermissionCommand(String path) {
            super("onFileUploadPermission", OneExecutionStateStrategy.class);
            this.path = path;
        }

        public void invoke(ExplorerView view) {
            view.requestUploadPermission(path);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The visibility flag is stored in actionButton; once delivered it is removed from the queue,
     * so a view recreated afterwards does not get this value again from here.
     */
    @Override
    public void setActionButton(final boolean visible) {
        StateActionButtonCommand command = new StateActionButtonCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).setActionButton(visible);
        }
        viewCommands.afterApply(command);
    }

    public class StateActionButtonCommand extends ViewCommand {

        public final boolean actionButton;

        StateActionButtonCommand(boolean actionButton) {
            super("onStateActionButton", OneExecutionStateStrategy.class);
            this.actionButton = actionButton;
        }

        public void invoke(ExplorerView view) {
            view.setActionButton(actionButton);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The List is stored as given and not copied, so any change the caller makes to it before a
     * queued replay is what the view eventually receives.
     */
    @Override
    public void filterDocs(final List items) {
        DocsFilterCommand command = new DocsFilterCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).filterDocs(items);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The raw List type means element types are not checked here; whatever the caller put in the
     * list is passed to filterDocs unchanged.
     */
    public class DocsFilterCommand extends ViewCommand {

        public final List docs;

        DocsFilterCommand(List docs) {
            super("onDocsFilter", OneExecutionStateStrategy.class);
            this.docs = docs;
        }

        public void invoke(ExplorerView view) {
            view.filterDocs(docs);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Forwards the selection flag; calls made while detached are queued separately, so true
     * followed by false replays both, ending with false.
     */
    @Override
    public void updateSelectionState(final boolean isSelected) {
        StateUpdateSelectionCommand command = new StateUpdateSelectionCommand(isSelected);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).updateSelectionState(isSelected);
        }
        viewCommands.afterApply(command);
    }

    public class StateUpdateSelectionCommand extends ViewCommand {

        public final boolean selected;

        StateUpdateSelectionCommand(boolean selected) {
            super("onStateUpdateSelection", OneExecutionStateStrategy.class);
            this.selected = selected;
        }

        public void invoke(ExplorerView view) {
            view.updateSelectionState(selected);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The position is an int passed as is; no range check happens here, so a negative or
     * out-of-range value reaches the view unchanged.
     */
    @Override
    public void scrollToPosition(final int position) {
        ScrollToPositionCommand command = new ScrollToPositionCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).scrollToPosition(position);
        }
        viewCommands.afterApply(command);
    }

    public class ScrollToPositionCommand extends ViewCommand {

        public final int position;

        ScrollToPositionCommand(int position) {
            super("onScrollToPosition", OneExecutionStateStrategy.class);
            this.position = position;
        }

        public void invoke(ExplorerView view) {
            view.scrollToPosition(position);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * isWebDav is stored in the field isFolder and forwarded in the same position, so the view
     * gets the value unchanged; showFileMedia(explorer, true) replays with isFolder set to true.
     */
    @Override
    public void showFileMedia(final Explorer explorer, final boolean isWebDav) {
        FileMediaCommand command = new FileMediaCommand(explorer, isWebDav);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showFileMedia(explorer, isWebDav);
        }
        viewCommands.afterApply(command);
    }

    public class FileMediaCommand extends ViewCommand {

        /**
         * The Explorer is held by reference until delivery, so the replayed call sees its state at
         * replay time, not a snapshot taken when the call was made.
         */
        public final Explorer explorer;
        public final boolean isFolder;

        FileMediaCommand(Explorer explorer, boolean isFolder) {
            super("onFileMedia", OneExecutionStateStrategy.class);
            this.explorer = explorer;
            this.isFolder = isFolder;
        }

        public void invoke(ExplorerView view) {
            view.showFileMedia(explorer, isFolder);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The local flag is stored in fromGallery and passed back positionally; the Uri object is kept
     * by reference until the command is delivered.
     */
    @Override
    public void showCamera(final Uri imageUri, final boolean local) {
        ShowCameraCommand command = new ShowCameraCommand(imageUri, local);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showCamera(imageUri, local);
        }
        viewCommands.afterApply(command);
    }

    public class ShowCameraCommand extends ViewCommand {

        public final Uri uri;
        public final boolean fromGallery;

        ShowCameraCommand(Uri uri, boolean fromGallery) {
            super("onShowCamera", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.fromGallery = fromGallery;
        }

        public void invoke(ExplorerView view) {
            view.showCamera(uri, fromGallery);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * No-argument command; a selection menu requested while no view is attached appears once on
     * the next attach and is then removed from the queue.
     */
    @Override
    public void showMenuSelection() {
        StateMenuSelectionCommand command = new StateMenuSelectionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showMenuSelection();
        }
        viewCommands.afterApply(command);
    }

    public class StateMenuSelectionCommand extends ViewCommand {

        StateMenuSelectionCommand() {
            super("onStateMenuSelection", OneExecutionStateStrategy.class);
        }

        public void invoke(ExplorerView view) {
            view.showMenuSelection();
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The count is kept in selectedCount and forwarded as is; zero is passed through like any
     * other number, as nothing here treats it specially.
     */
    @Override
    public void showItemsSelection(final int count) {
        ItemsSelectionCommand command = new ItemsSelectionCommand(count);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showItemsSelection(count);
        }
        viewCommands.afterApply(command);
    }

    public class ItemsSelectionCommand extends ViewCommand {

        public final int selectedCount;

        ItemsSelectionCommand(int selectedCount) {
            super("onItemsSelection", OneExecutionStateStrategy.class);
            this.selectedCount = selectedCount;
        }

        public void invoke(ExplorerView view) {
            view.showItemsSelection(selectedCount);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The BatchMode value and the Explorer travel together, so a replay performs the same move or
     * copy mode against the same Explorer reference.
     */
    @Override
    public void batchMoveCopy(final BatchMode operation, final Explorer explorer) {
        BatchMoveCopyCommand command = new BatchMoveCopyCommand(operation, explorer);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).batchMoveCopy(operation, explorer);
        }
        viewCommands.afterApply(command);
    }

    public class BatchMoveCopyCommand extends ViewCommand {

        public final BatchMode moveCopyOperation;
        public final Explorer explorer;

        BatchMoveCopyCommand(BatchMode moveCopyOperation, Explorer explorer) {
            super("onBatchMoveCopy", OneExecutionStateStrategy.class);
            this.moveCopyOperation = moveCopyOperation;
            this.explorer = explorer;
        }

        public void invoke(ExplorerView view) {
            view.batchMoveCopy(moveCopyOperation, explorer);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Independent of setRootState: the two calls use different command classes, and both are
     * queued and replayed if made while detached.
     */
    @Override
    public void setAdapterRoot(final boolean isRoot) {
        StateAdapterRootCommand command = new StateAdapterRootCommand(isRoot);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).setAdapterRoot(isRoot);
        }
        viewCommands.afterApply(command);
    }

    public class StateAdapterRootCommand extends ViewCommand {

        public final boolean adapterRoot;

        StateAdapterRootCommand(boolean adapterRoot) {
            super("onStateAdapterRoot", OneExecutionStateStrategy.class);
            this.adapterRoot = adapterRoot;
        }

        public void invoke(ExplorerView view) {
            view.setAdapterRoot(adapterRoot);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Like filterDocs, the list is held by reference and not copied, so its contents at replay
     * time are what deleteBatch receives.
     */
    @Override
    public void deleteBatch(final List items) {
        DeleteBatchCommand command = new DeleteBatchCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).deleteBatch(items);
        }
        viewCommands.afterApply(command);
    }

    public class DeleteBatchCommand extends ViewCommand {

        public final List docs;

        DeleteBatchCommand(List docs) {
            super("onDeleteBatch", OneExecutionStateStrategy.class);
            this.docs = docs;
        }

        public void invoke(ExplorerView view) {
            view.deleteBatch(docs);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * isRecent is stored in the field confirm and forwarded in the same position; position and
     * message are passed through unchanged.
     */
    @Override
    public void showDeleteDialog(final int position, final boolean isRecent, final String message) {
        DialogDeleteCommand command = new DialogDeleteCommand(position, isRecent, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showDeleteDialog(position, isRecent, message);
        }
        viewCommands.afterApply(command);
    }

    public class DialogDeleteCommand extends ViewCommand {

        public final int position;
        public final boolean confirm;
        public final String message;

        DialogDeleteCommand(int position, boolean confirm, String message) {
            super("onDialogDelete", OneExecutionStateStrategy.class);
            this.position = position;
            this.confirm = confirm;
            this.message = message;
        }

        public void invoke(ExplorerView view) {
            view.showDeleteDialog(position, confirm, message);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Records the root flag with its own command class, separate from the adapter root command, so
     * the view receives each call as it was made.
     */
    @Override
    public void setRootState(final boolean isRoot) {
        StateUpdateRootCommand command = new StateUpdateRootCommand(isRoot);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).setRootState(isRoot);
        }
        viewCommands.afterApply(command);
    }

    public class StateUpdateRootCommand extends ViewCommand {

        public final boolean rootState;

        StateUpdateRootCommand(boolean rootState) {
            super("onStateUpdateRoot", OneExecutionStateStrategy.class);
            this.rootState = rootState;
        }

        public void invoke(ExplorerView view) {
            view.setRootState(rootState);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The third argument, count, is stored in positiveButton and forwarded in the same position;
     * showWarningDialog("h", "m", "3") replays with positiveButton "3".
     */
    @Override
    public void showWarningDialog(final String header, final String message, final String count) {
        DialogWarningCommand command = new DialogWarningCommand(header, message, count);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showWarningDialog(header, message, count);
        }
        viewCommands.afterApply(command);
    }

    public class DialogWarningCommand extends ViewCommand {

        public final String title;
        public final String message;
        public final String positiveButton;

        DialogWarningCommand(String title, String message, String positiveButton) {
            super("onDialogWarning", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.positiveButton = positiveButton;
        }

        public void invoke(ExplorerView view) {
            view.showWarningDialog(title, message, positiveButton);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The flag is kept in menuEnabled; several calls while detached are each replayed in order, so
     * the last value issued ends up applied.
     */
    @Override
    public void setMenuEnabled(final boolean state) {
        StateMenuEnabledCommand command = new StateMenuEnabledCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).setMenuEnabled(state);
        }
        viewCommands.afterApply(command);
    }

    public class StateMenuEnabledCommand extends ViewCommand {

        public final boolean menuEnabled;

        StateMenuEnabledCommand(boolean menuEnabled) {
            super("onStateMenuEnabled", OneExecutionStateStrategy.class);
            this.menuEnabled = menuEnabled;
        }

        public void invoke(ExplorerView view) {
            view.setMenuEnabled(menuEnabled);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The title string, including null, is passed through unchanged; nothing here validates or
     * trims it.
     */
    @Override
    public void setActionBarTitle(final String title) {
        ActionBarTitleCommand command = new ActionBarTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).setActionBarTitle(title);
        }
        viewCommands.afterApply(command);
    }

    public class ActionBarTitleCommand extends ViewCommand {

        public final String title;

        ActionBarTitleCommand(String title) {
            super("onActionBarTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        public void invoke(ExplorerView view) {
            view.setActionBarTitle(title);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Takes three values whose fields carry other names: isOpenLocal goes into cancelable, isDocs
     * into indeterminate and toast into progress, all forwarded positionally.
     */
    @Override
    public void showActionDialogResult(boolean isOpenLocal,
                                       boolean isDocs,
                                       Integer toast) {
        ActionDialogResultCommand command = new ActionDialogResultCommand(isOpenLocal, isDocs, toast);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showActionDialogResult(isOpenLocal, isDocs, toast);
        }
        viewCommands.afterApply(command);
    }

    public class ActionDialogResultCommand extends ViewCommand {

        public final boolean cancelable;
        public final boolean indeterminate;
        /**
         * Boxed Integer: it is never unboxed here, so a null toast is stored and forwarded without
         * a NullPointerException.
         */
        public final Integer progress;

        ActionDialogResultCommand(boolean cancelable, boolean indeterminate, Integer progress) {
            // Uses the same label as ActionDialogCommand; queuing and removal follow the
            // one-execution strategy for each command object on its own.
            super("onActionDialog", OneExecutionStateStrategy.class);
            this.cancelable = cancelable;
            this.indeterminate = indeterminate;
            this.progress = progress;
        }

        public void invoke(ExplorerView view) {
            view.showActionDialogResult(cancelable, indeterminate, progress);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }

    }

    /**
     * The title string is stored as fileName and forwarded unchanged to createDownloadFile.
     */
    @Override
    public void createDownloadFile(final String title) {
        CreateDownloadFileCommand command = new CreateDownloadFileCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).createDownloadFile(title);
        }
        viewCommands.afterApply(command);
    }

    public class CreateDownloadFileCommand extends ViewCommand {

        public final String fileName;

        CreateDownloadFileCommand(String fileName) {
            super("onCreateDownloadFile", OneExecutionStateStrategy.class);
            this.fileName = fileName;
        }

        public void invoke(ExplorerView view) {
            view.createDownloadFile(fileName);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * No-argument command; each call made while detached becomes its own queued entry and is
     * replayed once.
     */
    @Override
    public void showActionDialog() {
        ActionDialogCommand command = new ActionDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showActionDialog();
        }
        viewCommands.afterApply(command);
    }

    public class ActionDialogCommand extends ViewCommand {

        ActionDialogCommand() {
            super("onActionDialog", OneExecutionStateStrategy.class);
        }

        public void invoke(ExplorerView view) {
            view.showActionDialog();
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The id parameter is stored in the field message and passed back as the single argument of
     * showSnackBar.
     */
    @Override
    public void showSnackBar(final String id) {
        SnackBarCommand command = new SnackBarCommand(id);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showSnackBar(id);
        }
        viewCommands.afterApply(command);
    }

    public class SnackBarCommand extends ViewCommand {

        public final String message;

        SnackBarCommand(String message) {
            super("onSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void invoke(ExplorerView view) {
            view.showSnackBar(message);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The click listener is held by the command, so while queued it keeps the listener and
     * everything the listener references alive until delivery.
     */
    @Override
    public void showSnackBarWithAction(final String id, final String actionId, final View.OnClickListener clickListener) {
        SnackBarWithActionCommand command = new SnackBarWithActionCommand(id, actionId, clickListener);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showSnackBarWithAction(id, actionId, clickListener);
        }
        viewCommands.afterApply(command);
    }

    public class SnackBarWithActionCommand extends ViewCommand {

        public final String message;
        /**
         * The actionId parameter lands here and is forwarded as the second argument, keeping the
         * call order of showSnackBarWithAction.
         */
        public final String actionLabel;
        public final View.OnClickListener listener;

        SnackBarWithActionCommand(String message, String actionLabel, View.OnClickListener listener) {
            super("onSnackBarWithAction", OneExecutionStateStrategy.class);
            this.message = message;
            this.actionLabel = actionLabel;
            this.listener = listener;
        }

        public void invoke(ExplorerView view) {
            view.showSnackBarWithAction(message, actionLabel, listener);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Forwards title, subtitle and the cancel flag; in the command they are named title, message
     * and cancelable but stay in the same order.
     */
    @Override
    public void showWaitingDialog(final String title, final String subTitle, final boolean cancel) {
        DialogWaitingCommand command = new DialogWaitingCommand(title, subTitle, cancel);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showWaitingDialog(title, subTitle, cancel);
        }
        viewCommands.afterApply(command);
    }

    public class DialogWaitingCommand extends ViewCommand {

        public final String title;
        public final String message;
        public final boolean cancelable;

        DialogWaitingCommand(String title, String message, boolean cancelable) {
            super("onDialogWaiting", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.cancelable = cancelable;
        }

        public void invoke(ExplorerView view) {
            view.showWaitingDialog(title, message, cancelable);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The parameters are stored under other names: title in tag, isDownload in cancelable and id
     * in message, then forwarded in the same order, so values arrive unchanged.
     */
    @Override
    public void showProgressDialog(final String title, final boolean isDownload, final String id) {
        DialogProgressCommand command = new DialogProgressCommand(title, isDownload, id);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showProgressDialog(title, isDownload, id);
        }
        viewCommands.afterApply(command);
    }

    public class DialogProgressCommand extends ViewCommand {

        public final String tag;
        public final boolean cancelable;
        public final String message;

        DialogProgressCommand(String tag, boolean cancelable, String message) {
            super("onDialogProgress", OneExecutionStateStrategy.class);
            this.tag = tag;
            this.cancelable = cancelable;
            this.message = message;
        }

        public void invoke(ExplorerView view) {
            view.showProgressDialog(tag, cancelable, message);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Each progress update while detached is queued separately, so an attach replays every one in
     * order, e.g. 3 of 10 then 4 of 10; a total of 0 is forwarded unchanged, since no arithmetic
     * happens here.
     */
    @Override
    public void updateProgress(final int progress, final int total) {
        DialogProgressCountCommand command = new DialogProgressCountCommand(progress, total);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).updateProgress(progress, total);
        }
        viewCommands.afterApply(command);
    }

    public class DialogProgressCountCommand extends ViewCommand {

        public final int progress;
        public final int total;

        DialogProgressCountCommand(int progress, int total) {
            // Shares its label with DialogProgressCommand; the two are still separate commands,
            // each queued and removed on its own by the strategy.
            super("onDialogProgress", OneExecutionStateStrategy.class);
            this.progress = progress;
            this.total = total;
        }

        public void invoke(ExplorerView view) {
            view.updateProgress(progress, total);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The cancel flag is stored in the field show and forwarded as the single argument of
     * closeDialog.
     */
    @Override
    public void closeDialog(final boolean cancel) {
        DialogCloseCommand command = new DialogCloseCommand(cancel);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).closeDialog(cancel);
        }
        viewCommands.afterApply(command);
    }

    public class DialogCloseCommand extends ViewCommand {

        /**
         * Whatever boolean closeDialog received is passed back unchanged; the field name does not
         * alter the value.
         */
        public final boolean show;

        DialogCloseCommand(boolean show) {
            super("onDialogClose", OneExecutionStateStrategy.class);
            this.show = show;
        }

        public void invoke(ExplorerView view) {
            view.closeDialog(show);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The File object is held by reference; the command does not check whether the file exists, so
     * the view sees it exactly as passed.
     */
    @Override
    public void sendCopy(final File file) {
        SendCopyCommand command = new SendCopyCommand(file);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).sendCopy(file);
        }
        viewCommands.afterApply(command);
    }

    public class SendCopyCommand extends ViewCommand {

        public final File file;

        SendCopyCommand(File file) {
            super("onSendCopy", OneExecutionStateStrategy.class);
            this.file = file;
        }

        public void invoke(ExplorerView view) {
            view.sendCopy(file);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The int position is forwarded without range checks, just as for scrollToPosition.
     */
    @Override
    public void deleteMessage(final int position) {
        DeleteMessageCommand command = new DeleteMessageCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).deleteMessage(position);
        }
        viewCommands.afterApply(command);
    }

    public class DeleteMessageCommand extends ViewCommand {

        public final int position;

        DeleteMessageCommand(int position) {
            super("onDeleteMessage", OneExecutionStateStrategy.class);
            this.position = position;
        }

        public void invoke(ExplorerView view) {
            view.deleteMessage(position);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The Uri is stored and handed to showDownloadActivity on delivery, either live or on replay
     * after an attach.
     */
    @Override
    public void showDownloadActivity(final Uri uri) {
        DownloadActivityCommand command = new DownloadActivityCommand(uri);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showDownloadActivity(uri);
        }
        viewCommands.afterApply(command);
    }

    public class DownloadActivityCommand extends ViewCommand {

        public final Uri uri;

        DownloadActivityCommand(Uri uri) {
            super("onDownloadActivity", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        public void invoke(ExplorerView view) {
            view.showDownloadActivity(uri);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * No-argument command; a call while detached resets the back stack once on the next attach.
     */
    @Override
    public void setEmptyBackStack() {
        StateEmptyBackStackCommand command = new StateEmptyBackStackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).setEmptyBackStack();
        }
        viewCommands.afterApply(command);
    }

    public class StateEmptyBackStackCommand extends ViewCommand {

        StateEmptyBackStackCommand() {
            super("onStateEmptyBackStack", OneExecutionStateStrategy.class);
        }

        public void invoke(ExplorerView view) {
            view.setEmptyBackStack();
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Same pattern as showActionDialog: each call queues one entry that is delivered once.
     */
    @Override
    public void showDownloadWaitingDialog() {
        DialogDownloadWaitingCommand command = new DialogDownloadWaitingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showDownloadWaitingDialog();
        }
        viewCommands.afterApply(command);
    }

    public class DialogDownloadWaitingCommand extends ViewCommand {

        DialogDownloadWaitingCommand() {
            super("onDialogDownloadWaiting", OneExecutionStateStrategy.class);
        }

        public void invoke(ExplorerView view) {
            view.showDownloadWaitingDialog();
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * An error raised while detached is replayed once on the next attach; after afterApply removes
     * it, a later re-attach does not show it again.
     */
    @Override
    public void showError(final String message) {
        ErrorCommand command = new ErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showError(message);
        }
        viewCommands.afterApply(command);
    }

    public class ErrorCommand extends ViewCommand {

        public final String message;

        ErrorCommand(String message) {
            super("onError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void invoke(ExplorerView view) {
            view.showError(message);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The error string is kept in the field message and forwarded unchanged to showUnauthorized.
     */
    @Override
    public void showUnauthorized(final String error) {
        UnauthorizedCommand command = new UnauthorizedCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showUnauthorized(error);
        }
        viewCommands.afterApply(command);
    }

    public class UnauthorizedCommand extends ViewCommand {

        public final String message;

        UnauthorizedCommand(String message) {
            super("onUnauthorized", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void invoke(ExplorerView view) {
            view.showUnauthorized(message);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The PlaceholderInfo is held by reference until delivery, so changes made to it before replay
     * are visible to the view.
     */
    @Override
    public void showPlaceholder(final PlaceholderInfo holder) {
        PlaceholderCommand command = new PlaceholderCommand(holder);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showPlaceholder(holder);
        }
        viewCommands.afterApply(command);
    }

    public class PlaceholderCommand extends ViewCommand {

        public final PlaceholderInfo placeholder;

        PlaceholderCommand(PlaceholderInfo placeholder) {
            super("onPlaceholder", OneExecutionStateStrategy.class);
            this.placeholder = placeholder;
        }

        public void invoke(ExplorerView view) {
            view.showPlaceholder(placeholder);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The flag and text travel together so the view restores both at once; a null filterText is
     * forwarded unchanged.
     */
    @Override
    public void updateFilterState(final boolean filterState, final String filterText) {
        StateUpdateFilterCommand command = new StateUpdateFilterCommand(filterState, filterText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).updateFilterState(filterState, filterText);
        }
        viewCommands.afterApply(command);
    }

    public class StateUpdateFilterCommand extends ViewCommand {

        public final boolean filterState;
        public final String filterText;

        StateUpdateFilterCommand(boolean filterState, String filterText) {
            super("onStateUpdateFilter", OneExecutionStateStrategy.class);
            this.filterState = filterState;
            this.filterText = filterText;
        }

        public void invoke(ExplorerView view) {
            view.updateFilterState(filterState, filterText);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The url parameter is stored in the field path and passed back as the single argument of
     * pickCloudFile.
     */
    @Override
    public void pickCloudFile(final String url) {
        PickCloudFileCommand command = new PickCloudFileCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).pickCloudFile(url);
        }
        viewCommands.afterApply(command);
    }

    public class PickCloudFileCommand extends ViewCommand {

        public final String path;

        PickCloudFileCommand(String path) {
            super("onPickCloudFile", OneExecutionStateStrategy.class);
            this.path = path;
        }

        public void invoke(ExplorerView view) {
            view.pickCloudFile(path);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The MediaInfo object is kept by reference and delivered once, either to the attached views
     * or on the next attach.
     */
    @Override
    public void openMedia(final MediaInfo media) {
        OpenMediaCommand command = new OpenMediaCommand(media);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).openMedia(media);
        }
        viewCommands.afterApply(command);
    }

    public class OpenMediaCommand extends ViewCommand {

        public final MediaInfo media;

        OpenMediaCommand(MediaInfo media) {
            super("onOpenMedia", OneExecutionStateStrategy.class);
            this.media = media;
        }

        public void invoke(ExplorerView view) {
            view.openMedia(media);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The handler is stored as pdfHandler and forwarded in the same position with the Uri.
     */
    @Override
    public void showPdf(final Uri uri, final EditType handler) {
        ShowPdfCommand command = new ShowPdfCommand(uri, handler);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).showPdf(uri, handler);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPdfCommand extends ViewCommand {

        public final Uri uri;
        public final EditType pdfHandler;

        ShowPdfCommand(Uri uri, EditType pdfHandler) {
            super("onShowPdf", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.pdfHandler = pdfHandler;
        }

        public void invoke(ExplorerView view) {
            view.showPdf(uri, pdfHandler);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * File, handler and Access are stored as file, callback and access and forwarded in that
     * order; none are copied.
     */
    @Override
    public void openLocalFile(final CloudFile file, final EditType handler, final Access access) {
        OpenLocalFileCommand command = new OpenLocalFileCommand(file, handler, access);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).openLocalFile(file, handler, access);
        }
        viewCommands.afterApply(command);
    }

    public class OpenLocalFileCommand extends ViewCommand {

        public final CloudFile file;
        public final EditType callback;
        public final Access access;

        OpenLocalFileCommand(CloudFile file, EditType callback, Access access) {
            super("onOpenLocalFile", OneExecutionStateStrategy.class);
            this.file = file;
            this.callback = callback;
            this.access = access;
        }

        public void invoke(ExplorerView view) {
            view.openLocalFile(file, callback, access);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Four values travel together so the replayed call matches the original; the path string
     * accompanies the Uri without being checked against it.
     */
    @Override
    public void openLocalFileByUri(final Uri uri, final String path, final EditType handler, final Access access) {
        OpenLocalFileUriCommand command = new OpenLocalFileUriCommand(uri, path, handler, access);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).openLocalFileByUri(uri, path, handler, access);
        }
        viewCommands.afterApply(command);
    }

    public class OpenLocalFileUriCommand extends ViewCommand {

        public final Uri uri;
        public final String path;
        public final EditType callback;
        public final Access access;

        OpenLocalFileUriCommand(Uri uri, String path, EditType callback, Access access) {
            // Uses the same label as OpenLocalFileCommand; both commands are still queued and
            // removed individually by the one-execution strategy.
            super("onOpenLocalFile", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.path = path;
            this.callback = callback;
            this.access = access;
        }

        public void invoke(ExplorerView view) {
            view.openLocalFileByUri(uri, path, callback, access);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Varargs: Java builds a new array for removeItems(a, b), but a caller passing an array has
     * that same array stored; removeItems() with no arguments yields an empty array, forwarded as
     * is.
     */
    @Override
    public void removeItems(final Item... items) {
        RemoveItemsCommand command = new RemoveItemsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).removeItems(items);
        }
        viewCommands.afterApply(command);
    }

    public class RemoveItemsCommand extends ViewCommand {

        /**
         * The array is not copied, so writes into the caller's array before a replay change which
         * items the view removes.
         */
        public final Item[] items;

        RemoveItemsCommand(Item[] items) {
            super("onRemoveItems", OneExecutionStateStrategy.class);
            this.items = items;
        }

        public void invoke(ExplorerView view) {
            view.removeItems(items);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * No-argument command; a download permission request made while detached is issued once when a
     * view attaches.
     */
    @Override
    public void requestDownloadPermission() {
        FileDownloadPermissionCommand command = new FileDownloadPermissionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).requestDownloadPermission();
        }
        viewCommands.afterApply(command);
    }

    public class FileDownloadPermissionCommand extends ViewCommand {

        FileDownloadPermissionCommand() {
            super("onFileDownloadPermission", OneExecutionStateStrategy.class);
        }

        public void invoke(ExplorerView view) {
            view.requestDownloadPermission();
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The enabled flag is forwarded unchanged; repeated calls while detached are all replayed in
     * call order.
     */
    @Override
    public void setSwipeEnabled(final boolean enabled) {
        SwipeEnableCommand command = new SwipeEnableCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).setSwipeEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    public class SwipeEnableCommand extends ViewCommand {

        public final boolean enabled;

        SwipeEnableCommand(boolean enabled) {
            super("onSwipeEnable", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        public void invoke(ExplorerView view) {
            view.setSwipeEnabled(enabled);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The title is stored as itemName; position and name are forwarded together, so the view gets
     * both as they were passed.
     */
    @Override
    public void selectItem(final int position, final String title) {
        ItemSelectedCommand command = new ItemSelectedCommand(position, title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).selectItem(position, title);
        }
        viewCommands.afterApply(command);
    }

    public class ItemSelectedCommand extends ViewCommand {

        public final int position;
        public final String itemName;

        ItemSelectedCommand(int position, String itemName) {
            super("onItemSelected", OneExecutionStateStrategy.class);
            this.position = position;
            this.itemName = itemName;
        }

        public void invoke(ExplorerView view) {
            view.selectItem(position, itemName);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * The list is stored by reference, not copied; setDocs and refreshDocs use separate commands,
     * and calls to both while detached are replayed in the order they were made.
     */
    @Override
    public void setDocs(final List items) {
        DocsGetCommand command = new DocsGetCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).setDocs(items);
        }
        viewCommands.afterApply(command);
    }

    public class DocsGetCommand extends ViewCommand {

        public final List docs;

        DocsGetCommand(List docs) {
            super("onDocsGet", OneExecutionStateStrategy.class);
            this.docs = docs;
        }

        public void invoke(ExplorerView view) {
            view.setDocs(docs);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }

    /**
     * Same delivery as setDocs but through its own command, so the view receives refreshDocs
     * rather than setDocs for these items.
     */
    @Override
    public void refreshDocs(final List items) {
        DocsRefreshCommand command = new DocsRefreshCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator localIterator = this.views.iterator();
        while (localIterator.hasNext()) {
            ((ExplorerView)localIterator.next()).refreshDocs(items);
        }
        viewCommands.afterApply(command);
    }

    public class DocsRefreshCommand extends ViewCommand {

        /**
         * Held by reference like the other list commands; the contents at delivery time are what
         * refreshDocs receives.
         */
        public final List docs;

        DocsRefreshCommand(List docs) {
            super("onDocsRefresh", OneExecutionStateStrategy.class);
            this.docs = docs;
        }

        public void invoke(ExplorerView view) {
            view.refreshDocs(docs);
        }

        @Override
        public void apply(MvpView view) {
            invoke((ExplorerView) view);
        }
    }
}
