/*
 * Keeps calls meant for the documents screen from being lost while no view is attached. Each
 * DocsView method builds a matching ViewCommand that holds its arguments and hands it to the
 * inherited viewCommands queue. It then forwards the call to every view in the inherited views set
 * and tells the queue the command was applied. Every command here is built with
 * OneExecutionStateStrategy, so it stays queued only until it has reached a view once. A view that
 * attaches later gets only the commands that were still pending, replayed in the order they were
 * issued.
 */
package app.explorer.view2;

import android.net.Uri;
import android.view.View;

import app.documents.core.model.cloud.Access;
import app.documents.core.network.manager.models.explorer.CloudFile;
import app.documents.core.network.manager.models.explorer.CloudFolder;
import app.documents.core.network.manager.models.explorer.Explorer;
import app.documents.core.network.manager.models.explorer.ExportIndexOperation;
import app.editors.manager.ui.fragments.main.ToolbarState;
import app.editors.manager.ui.views.custom.PlaceholderView.PlaceholderInfo;
import batch.BatchOperation.BatchMode;
import lib.toolkit.base.managers.utils.EditType;
import rooms.RoomInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * All state lives in the Moxy superclass: views holds the attached DocsView instances and
 * viewCommands holds pending commands. Every override below repeats the steps shown in
 * setGridView. Adding a DocsView method therefore needs both an override with those steps and a
 * ViewCommand subclass whose apply calls the same view method with the stored arguments.
 */
public class DocsViewState extends MvpViewState<DocsView> implements DocsView {
    /**
     * Every method in this class follows the same steps: queue the command, deliver it only if a
     * view is attached, then mark it applied. With no view attached the method returns after
     * queuing, and the command waits in viewCommands until a view attaches and Moxy replays it
     * through apply.
     */
    @Override
    public void setGridView(boolean gridView) {
        // gridView is a primitive copied into the command, so each queued call keeps its own
        // value. For example, true then false while detached replays as two calls in that order,
        // leaving the restored view on false.
        SetGridViewCommand setGridViewCommand = new SetGridViewCommand(gridView);

        // This must run before the attached-view check. For OneExecutionStateStrategy, beforeApply
        // appends the command to the queue, which is what lets a detached screen receive it later.
        // Moving it below the early return would drop every call made while detached.
        viewCommands.beforeApply(setGridViewCommand);

        // hasNotView is true when the views set is null or empty. Returning here skips afterApply,
        // so the command stays pending for the next attach.
        if (hasNotView()) {
            return;
        }

        // Attached views receive the call directly rather than through apply, so each view present
        // now gets it exactly once per call.
        for (DocsView view : views) {
            view.setGridView(gridView);
        }

        // afterApply lets the strategy drop the command from the queue now that it has reached the
        // attached views. Without it, a later attach would replay the grid change a second time.
        viewCommands.afterApply(setGridViewCommand);
    }

    /**
     * Replayable form of setGridView: apply feeds the captured flag back into whichever view Moxy
     * restores state into.
     */
    public class SetGridViewCommand extends ViewCommand<DocsView> {

        public final boolean gridView;

        SetGridViewCommand(boolean gridView) {
            // The string is the command's tag. OneExecutionStateStrategy does not use tags to
            // replace earlier commands, so every call keeps its own queue entry. Switching to a
            // tag-based strategy would change how repeated calls made while detached are merged.
            super("onSetGridView", OneExecutionStateStrategy.class);
            this.gridView = gridView;
        }

        @Override
        public void apply(DocsView view) {
            view.setGridView(gridView);
        }
    }

    /**
     * The key and the flag are queued together as one command, so they cannot be split apart on
     * replay. Two calls with different keys while detached replay in call order, one view call
     * each.
     */
    @Override
    public void setMenuDefault(String key, boolean value) {
        MenuDefaultCommand menuDefaultCommand = new MenuDefaultCommand(key, value);

        viewCommands.beforeApply(menuDefaultCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setMenuDefault(key, value);
        }

        viewCommands.afterApply(menuDefaultCommand);
    }

    public class MenuDefaultCommand extends ViewCommand<DocsView> {

        /**
         * key is held by reference and nothing here checks it, so a null key is stored and
         * replayed as null.
         */
        public final String key;
        public final boolean value;

        MenuDefaultCommand(String key, boolean value) {
            super("onStateMenuDefault", OneExecutionStateStrategy.class);
            this.key = key;
            this.value = value;
        }

        @Override
        public void apply(DocsView view) {
            view.setMenuDefault(key, value);
        }
    }

    /**
     * With several views attached, each receives the same enabled flag from the loop. With none
     * attached, the flag waits in the queue and reaches the first view that attaches.
     */
    @Override
    public void setMenuEnabled(boolean enabled) {
        MenuEnabledCommand menuEnabledCommand = new MenuEnabledCommand(enabled);

        viewCommands.beforeApply(menuEnabledCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setMenuEnabled(enabled);
        }

        viewCommands.afterApply(menuEnabledCommand);
    }

    public class MenuEnabledCommand extends ViewCommand<DocsView> {

        public final boolean enabled;

        MenuEnabledCommand(boolean enabled) {
            super("onStateMenuEnabled", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DocsView view) {
            view.setMenuEnabled(enabled);
        }
    }

    /**
     * Argument-free call, but the queue still holds one entry per call. Two calls while detached
     * make the restored view run docsBatchOperation twice.
     */
    @Override
    public void docsBatchOperation() {
        DocsBatchCommand docsBatchCommand = new DocsBatchCommand();

        viewCommands.beforeApply(docsBatchCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.docsBatchOperation();
        }

        viewCommands.afterApply(docsBatchCommand);
    }

    /**
     * Has no fields; apply only forwards the call. The instance exists to occupy a queue slot and
     * carry its tag.
     */
    public class DocsBatchCommand extends ViewCommand<DocsView> {

        DocsBatchCommand() {
            super("onDocsBatchOperation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocsView view) {
            view.docsBatchOperation();
        }
    }

    /**
     * item, url and mode travel in one command, so a replay after reattach opens with the same
     * three values given to this call.
     */
    @Override
    public void openDocumentServer(CloudFile item, String url, EditType mode) {
        OpenDocumentServerCommand openDocumentServerCommand = new OpenDocumentServerCommand(item, url, mode);

        viewCommands.beforeApply(openDocumentServerCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.openDocumentServer(item, url, mode);
        }

        viewCommands.afterApply(openDocumentServerCommand);
    }

    public class OpenDocumentServerCommand extends ViewCommand<DocsView> {

        /**
         * The fields keep references to the caller's CloudFile and EditType objects, not copies.
         * Any change made to that CloudFile before a detached replay is what the view receives.
         */
        public final CloudFile item;
        public final String url;
        public final EditType mode;

        OpenDocumentServerCommand(CloudFile item, String url, EditType mode) {
            super("onOpenDocumentServer", OneExecutionStateStrategy.class);
            this.item = item;
            this.url = url;
            this.mode = mode;
        }

        @Override
        public void apply(DocsView view) {
            view.openDocumentServer(item, url, mode);
        }
    }

    /**
     * A pending call here survives detachment, reaches the first view to attach, and then leaves
     * the queue. Views attaching after that do not see it.
     */
    @Override
    public void showRoomInfo() {
        RoomInfoCommand roomInfoCommand = new RoomInfoCommand();

        viewCommands.beforeApply(roomInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showRoomInfo();
        }

        viewCommands.afterApply(roomInfoCommand);
    }

    public class RoomInfoCommand extends ViewCommand<DocsView> {

        RoomInfoCommand() {
            super("showRoomInfoFragment", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocsView view) {
            view.showRoomInfo();
        }
    }

    /**
     * path is passed through as given; a null path is queued and delivered as null.
     */
    @Override
    public void fileUploadPermission(String path) {
        FileUploadPermissionCommand fileUploadPermissionCommand = new FileUploadPermissionCommand(path);

        viewCommands.beforeApply(fileUploadPermissionCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.fileUploadPermission(path);
        }

        viewCommands.afterApply(fileUploadPermissionCommand);
    }

    /**
     * Stores only the path String; apply hands it back unchanged.
     */
    public class FileUploadPermissionCommand extends ViewCommand<DocsView> {

        public final String path;

        FileUploadPermissionCommand(String path) {
            super("onFileUploadPermission", OneExecutionStateStrategy.class);
            this.path = path;
        }

        @Override
        public void apply(DocsView view) {
            view.fileUploadPermission(path);
        }
    }

    /**
     * The boolean is copied into the command, so a pending true is not altered by later calls. A
     * later false queues a separate entry behind it.
     */
    @Override
    public void setActionButton(boolean value) {
        ActionButtonCommand actionButtonCommand = new ActionButtonCommand(value);

        viewCommands.beforeApply(actionButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setActionButton(value);
        }

        viewCommands.afterApply(actionButtonCommand);
    }

    public class ActionButtonCommand extends ViewCommand<DocsView> {

        public final boolean value;

        ActionButtonCommand(boolean value) {
            super("onStateActionButton", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DocsView view) {
            view.setActionButton(value);
        }
    }

    /**
     * The list reference is stored, not copied. If the caller edits or clears that list before a
     * detached command is replayed, the view receives the edited contents.
     */
    @Override
    public void filterDocs(List<CloudFile> items) {
        DocsFilterCommand docsFilterCommand = new DocsFilterCommand(items);

        viewCommands.beforeApply(docsFilterCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.filterDocs(items);
        }

        viewCommands.afterApply(docsFilterCommand);
    }

    /**
     * items here is the same list object given to filterDocs, shared with the caller until the
     * command is discarded.
     */
    public class DocsFilterCommand extends ViewCommand<DocsView> {

        public final List<CloudFile> items;

        DocsFilterCommand(List<CloudFile> items) {
            super("onDocsFilter", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(DocsView view) {
            view.filterDocs(items);
        }
    }

    /**
     * Selection state is queued per call; on/off/on while detached replays as three view calls
     * ending on true.
     */
    @Override
    public void setSelectionState(boolean value) {
        SelectionStateCommand selectionStateCommand = new SelectionStateCommand(value);

        viewCommands.beforeApply(selectionStateCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setSelectionState(value);
        }

        viewCommands.afterApply(selectionStateCommand);
    }

    public class SelectionStateCommand extends ViewCommand<DocsView> {

        public final boolean value;

        SelectionStateCommand(boolean value) {
            super("onStateUpdateSelection", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DocsView view) {
            view.setSelectionState(value);
        }
    }

    /**
     * isFilter and value are delivered together, so the view never receives the flag without the
     * String that went with it in the same call.
     */
    @Override
    public void setFilterState(boolean isFilter, String value) {
        FilterStateCommand filterStateCommand = new FilterStateCommand(isFilter, value);

        viewCommands.beforeApply(filterStateCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setFilterState(isFilter, value);
        }

        viewCommands.afterApply(filterStateCommand);
    }

    public class FilterStateCommand extends ViewCommand<DocsView> {

        public final boolean isFilter;
        public final String value;

        FilterStateCommand(boolean isFilter, String value) {
            super("onStateUpdateFilter", OneExecutionStateStrategy.class);
            this.isFilter = isFilter;
            this.value = value;
        }

        @Override
        public void apply(DocsView view) {
            view.setFilterState(isFilter, value);
        }
    }

    /**
     * No arguments; a pending entry simply makes the next attached view run updateFilterMenuState
     * once per queued call.
     */
    @Override
    public void updateFilterMenuState() {
        FilterMenuStateCommand filterMenuStateCommand = new FilterMenuStateCommand();

        viewCommands.beforeApply(filterMenuStateCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.updateFilterMenuState();
        }

        viewCommands.afterApply(filterMenuStateCommand);
    }

    public class FilterMenuStateCommand extends ViewCommand<DocsView> {

        FilterMenuStateCommand() {
            super("onStateUpdateFilterMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocsView view) {
            view.updateFilterMenuState();
        }
    }

    /**
     * title, info and operation are stored positionally. apply passes them back in the view
     * method's parameter order, so their order in the constructor and in apply must match.
     */
    @Override
    public void showDialogQuestion(String title, String info, String operation) {
        DialogQuestionCommand dialogQuestionCommand = new DialogQuestionCommand(title, info, operation);

        viewCommands.beforeApply(dialogQuestionCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showDialogQuestion(title, info, operation);
        }

        viewCommands.afterApply(dialogQuestionCommand);
    }

    public class DialogQuestionCommand extends ViewCommand<DocsView> {

        /**
         * Three String references declared on one line; any of them may be null, as nothing here
         * checks them.
         */
        public final String title, info, operation;

        DialogQuestionCommand(String title, String info, String operation) {
            super("onDialogQuestion", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
            this.operation = operation;
        }

        @Override
        public void apply(DocsView view) {
            view.showDialogQuestion(title, info, operation);
        }
    }

    /**
     * The local variable name differs from the class name, but the steps are the same: queue,
     * deliver if attached, then mark applied.
     */
    @Override
    public void showConversionQuestion() {
        ConversionQuestionCommand fileConversionQuestionCommand = new ConversionQuestionCommand();

        viewCommands.beforeApply(fileConversionQuestionCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showConversionQuestion();
        }

        viewCommands.afterApply(fileConversionQuestionCommand);
    }

    public class ConversionQuestionCommand extends ViewCommand<DocsView> {

        ConversionQuestionCommand() {
            super("onConversionQuestion", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocsView view) {
            view.showConversionQuestion();
        }
    }

    /**
     * Positions are not merged. Calls with 5 then 12 while detached replay as scrollToPosition(5)
     * followed by scrollToPosition(12), and the last call sets where the list ends up.
     */
    @Override
    public void scrollToPosition(int position) {
        ScrollToPositionCommand scrollToPositionCommand = new ScrollToPositionCommand(position);

        viewCommands.beforeApply(scrollToPositionCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.scrollToPosition(position);
        }

        viewCommands.afterApply(scrollToPositionCommand);
    }

    public class ScrollToPositionCommand extends ViewCommand<DocsView> {

        /**
         * The int is copied and not range-checked here. A negative or too-large position reaches
         * the view as given.
         */
        public final int position;

        ScrollToPositionCommand(int position) {
            super("onScrollToPosition", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(DocsView view) {
            view.scrollToPosition(position);
        }
    }

    /**
     * explorer and isWebDav are kept as one pair, so a replay pairs the same Explorer reference
     * with the flag passed in this call.
     */
    @Override
    public void showFileMedia(Explorer explorer, boolean isWebDav) {
        FileMediaCommand fileMediaCommand = new FileMediaCommand(explorer, isWebDav);

        viewCommands.beforeApply(fileMediaCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showFileMedia(explorer, isWebDav);
        }

        viewCommands.afterApply(fileMediaCommand);
    }

    public class FileMediaCommand extends ViewCommand<DocsView> {

        public final Explorer explorer;
        public final boolean isWebDav;

        FileMediaCommand(Explorer explorer, boolean isWebDav) {
            super("onFileMedia", OneExecutionStateStrategy.class);
            this.explorer = explorer;
            this.isWebDav = isWebDav;
        }

        @Override
        public void apply(DocsView view) {
            view.showFileMedia(explorer, isWebDav);
        }
    }

    /**
     * fileId is held by reference and replayed as given, including null.
     */
    @Override
    public void showVersionHistory(String fileId) {
        VersionHistoryCommand versionHistoryCommand = new VersionHistoryCommand(fileId);

        viewCommands.beforeApply(versionHistoryCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showVersionHistory(fileId);
        }

        viewCommands.afterApply(versionHistoryCommand);
    }

    public class VersionHistoryCommand extends ViewCommand<DocsView> {

        public final String fileId;

        VersionHistoryCommand(String fileId) {
            super("showVersionHistoryFragment", OneExecutionStateStrategy.class);
            this.fileId = fileId;
        }

        @Override
        public void apply(DocsView view) {
            view.showVersionHistory(fileId);
        }
    }

    /**
     * The Uri reference and the isPhoto flag are captured together for replay; the Uri object
     * itself is not duplicated.
     */
    @Override
    public void showCamera(Uri uri, boolean isPhoto) {
        ShowCameraCommand showCameraCommand = new ShowCameraCommand(uri, isPhoto);

        viewCommands.beforeApply(showCameraCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showCamera(uri, isPhoto);
        }

        viewCommands.afterApply(showCameraCommand);
    }

    public class ShowCameraCommand extends ViewCommand<DocsView> {

        public final Uri uri;
        public final boolean isPhoto;

        ShowCameraCommand(Uri uri, boolean isPhoto) {
            super("onShowCamera", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.isPhoto = isPhoto;
        }

        @Override
        public void apply(DocsView view) {
            view.showCamera(uri, isPhoto);
        }
    }

    /**
     * Each call queues its own argument-free entry; nothing here checks whether an equal command
     * is already pending.
     */
    @Override
    public void setMenuSelection() {
        MenuSelectionCommand menuSelectionCommand = new MenuSelectionCommand();

        viewCommands.beforeApply(menuSelectionCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setMenuSelection();
        }

        viewCommands.afterApply(menuSelectionCommand);
    }

    public class MenuSelectionCommand extends ViewCommand<DocsView> {

        MenuSelectionCommand() {
            super("onStateMenuSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocsView view) {
            view.setMenuSelection();
        }
    }

    /**
     * The id String is forwarded to the view method of the same name both on direct delivery and
     * on replay.
     */
    @Override
    public void showTemplateAccessSettings(String id) {
        TemplateAccessCommand templateAccessCommand = new TemplateAccessCommand(id);

        viewCommands.beforeApply(templateAccessCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showTemplateAccessSettings(id);
        }

        viewCommands.afterApply(templateAccessCommand);
    }

    public class TemplateAccessCommand extends ViewCommand<DocsView> {

        public final String id;

        TemplateAccessCommand(String id) {
            super("showTemplateAccessSettingsFragment", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(DocsView view) {
            view.showTemplateAccessSettings(id);
        }
    }

    /**
     * setItemsSelection(3) stores 3. No range check is made here, so 0 or a negative number passes
     * to the view as given.
     */
    @Override
    public void setItemsSelection(int selection) {
        ItemsSelectionCommand itemsSelectionCommand = new ItemsSelectionCommand(selection);

        viewCommands.beforeApply(itemsSelectionCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setItemsSelection(selection);
        }

        viewCommands.afterApply(itemsSelectionCommand);
    }

    public class ItemsSelectionCommand extends ViewCommand<DocsView> {

        public final int selection;

        ItemsSelectionCommand(int selection) {
            super("onItemsSelection", OneExecutionStateStrategy.class);
            this.selection = selection;
        }

        @Override
        public void apply(DocsView view) {
            view.setItemsSelection(selection);
        }
    }

    /**
     * The mode parameter is stored in the field batchMode. apply passes batchMode and then
     * explorer, matching the interface method's order.
     */
    @Override
    public void batchMoveCopy(BatchMode mode, Explorer explorer) {
        BatchMoveCopyCommand batchMoveCopyCommand = new BatchMoveCopyCommand(mode, explorer);

        viewCommands.beforeApply(batchMoveCopyCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.batchMoveCopy(mode, explorer);
        }

        viewCommands.afterApply(batchMoveCopyCommand);
    }

    public class BatchMoveCopyCommand extends ViewCommand<DocsView> {

        public final BatchMode batchMode;
        public final Explorer explorer;

        BatchMoveCopyCommand(BatchMode batchMode, Explorer explorer) {
            super("onBatchMoveCopy", OneExecutionStateStrategy.class);
            this.batchMode = batchMode;
            this.explorer = explorer;
        }

        @Override
        public void apply(DocsView view) {
            view.batchMoveCopy(batchMode, explorer);
        }
    }

    /**
     * A root flag set while detached is applied when a view attaches, before any command queued
     * after it.
     */
    @Override
    public void setAdapterRoot(boolean value) {
        AdapterRootCommand adapterRootCommand = new AdapterRootCommand(value);

        viewCommands.beforeApply(adapterRootCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setAdapterRoot(value);
        }

        viewCommands.afterApply(adapterRootCommand);
    }

    public class AdapterRootCommand extends ViewCommand<DocsView> {

        public final boolean value;

        AdapterRootCommand(boolean value) {
            super("onStateAdapterRoot", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DocsView view) {
            view.setAdapterRoot(value);
        }
    }

    /**
     * The explorers list reference becomes DeleteBatchCommand.items. On replay the view receives
     * that same list object in whatever state it has by then.
     */
    @Override
    public void deleteBatch(List<Explorer> explorers) {
        DeleteBatchCommand deleteBatchCommand = new DeleteBatchCommand(explorers);

        viewCommands.beforeApply(deleteBatchCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.deleteBatch(explorers);
        }

        viewCommands.afterApply(deleteBatchCommand);
    }

    public class DeleteBatchCommand extends ViewCommand<DocsView> {

        public final List<Explorer> items;

        DeleteBatchCommand(List<Explorer> items) {
            super("onDeleteBatch", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(DocsView view) {
            view.deleteBatch(items);
        }
    }

    /**
     * count is an int copy. Deleting 3 items while detached replays as showDeleteMessage(3) on
     * attach, and a second call with 2 adds a separate entry after it.
     */
    @Override
    public void showDeleteMessage(int count) {
        DeleteMessageCommand deleteMessageCommand = new DeleteMessageCommand(count);

        viewCommands.beforeApply(deleteMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showDeleteMessage(count);
        }

        viewCommands.afterApply(deleteMessageCommand);
    }

    public class DeleteMessageCommand extends ViewCommand<DocsView> {

        public final int count;

        DeleteMessageCommand(int count) {
            super("onDeleteMessage", OneExecutionStateStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(DocsView view) {
            view.showDeleteMessage(count);
        }
    }

    /**
     * The download Uri is stored by reference and delivered to each attached view, or to the first
     * view to attach if none is present.
     */
    @Override
    public void finishDownload(Uri uri) {
        FinishDownloadCommand finishDownloadCommand = new FinishDownloadCommand(uri);

        viewCommands.beforeApply(finishDownloadCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.finishDownload(uri);
        }

        viewCommands.afterApply(finishDownloadCommand);
    }

    public class FinishDownloadCommand extends ViewCommand<DocsView> {

        public final Uri uri;

        FinishDownloadCommand(Uri uri) {
            super("onFinishDownload", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(DocsView view) {
            view.finishDownload(uri);
        }
    }

    /**
     * Argument-free; the command's only job is to invoke the view method once, now or on the next
     * attach.
     */
    @Override
    public void showFillFormIncompatibleVersions() {
        FillFormIncompatibleCommand fillFormIncompatibleCommand = new FillFormIncompatibleCommand();

        viewCommands.beforeApply(fillFormIncompatibleCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showFillFormIncompatibleVersions();
        }

        viewCommands.afterApply(fillFormIncompatibleCommand);
    }

    public class FillFormIncompatibleCommand extends ViewCommand<DocsView> {

        FillFormIncompatibleCommand() {
            super("showFillFormIncompatibleVersionsDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocsView view) {
            view.showFillFormIncompatibleVersions();
        }
    }

    /**
     * Same steps as the other argument-free calls. A pending chooser request is replayed to the
     * first view that attaches.
     */
    @Override
    public void showFillFormChooser() {
        FillFormChooserCommand fillFormChooserCommand = new FillFormChooserCommand();

        viewCommands.beforeApply(fillFormChooserCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showFillFormChooser();
        }

        viewCommands.afterApply(fillFormChooserCommand);
    }

    public class FillFormChooserCommand extends ViewCommand<DocsView> {

        FillFormChooserCommand() {
            super("showFillFormChooserFragment", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocsView view) {
            view.showFillFormChooser();
        }
    }

    /**
     * selection, isRoom and info are queued as one unit, so a replay shows the dialog with the
     * values from this call. For example, (4, false, info) stays paired on replay.
     */
    @Override
    public void showDialogDelete(int selection, boolean isRoom, String info) {
        DialogDeleteCommand dialogDeleteCommand = new DialogDeleteCommand(selection, isRoom, info);

        viewCommands.beforeApply(dialogDeleteCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showDialogDelete(selection, isRoom, info);
        }

        viewCommands.afterApply(dialogDeleteCommand);
    }

    /**
     * Two primitives are copied and info is held by reference; apply restores them in the view
     * method's parameter order.
     */
    public class DialogDeleteCommand extends ViewCommand<DocsView> {

        public final int selection;
        public final boolean isRoom;
        public final String info;

        DialogDeleteCommand(int selection, boolean isRoom, String info) {
            super("onDialogDelete", OneExecutionStateStrategy.class);
            this.selection = selection;
            this.isRoom = isRoom;
            this.info = info;
        }

        @Override
        public void apply(DocsView view) {
            view.showDialogDelete(selection, isRoom, info);
        }
    }

    /**
     * The template id String is carried unchanged to the view, directly or by replay.
     */
    @Override
    public void showRoomFromTemplate(String id) {
        RoomFromTemplateCommand roomFromTemplateCommand = new RoomFromTemplateCommand(id);

        viewCommands.beforeApply(roomFromTemplateCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showRoomFromTemplate(id);
        }

        viewCommands.afterApply(roomFromTemplateCommand);
    }

    public class RoomFromTemplateCommand extends ViewCommand<DocsView> {

        public final String id;

        RoomFromTemplateCommand(String id) {
            super("showRoomFromTemplateFragment", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(DocsView view) {
            view.showRoomFromTemplate(id);
        }
    }

    /**
     * Like showRoomFromTemplate, only the id is captured; the two commands carry different tags
     * and call different view methods.
     */
    @Override
    public void showTemplateInfo(String id) {
        TemplateInfoCommand templateInfoCommand = new TemplateInfoCommand(id);

        viewCommands.beforeApply(templateInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showTemplateInfo(id);
        }

        viewCommands.afterApply(templateInfoCommand);
    }

    public class TemplateInfoCommand extends ViewCommand<DocsView> {

        public final String id;

        TemplateInfoCommand(String id) {
            super("showTemplateInfoFragment", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(DocsView view) {
            view.showTemplateInfo(id);
        }
    }

    /**
     * The indexing flag is a copied boolean; each call adds its own queue entry.
     */
    @Override
    public void setRoomFileIndexing(boolean value) {
        RoomFileIndexingCommand roomFileIndexingCommand = new RoomFileIndexingCommand(value);

        viewCommands.beforeApply(roomFileIndexingCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setRoomFileIndexing(value);
        }

        viewCommands.afterApply(roomFileIndexingCommand);
    }

    public class RoomFileIndexingCommand extends ViewCommand<DocsView> {

        public final boolean value;

        RoomFileIndexingCommand(boolean value) {
            super("onRoomFileIndexing", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DocsView view) {
            view.setRoomFileIndexing(value);
        }
    }

    /**
     * No arguments. Repeated calls while detached each cause one updateItemState on the restored
     * view, in order.
     */
    @Override
    public void updateItemState() {
        UpdateItemStateCommand updateItemStateCommand = new UpdateItemStateCommand();

        viewCommands.beforeApply(updateItemStateCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.updateItemState();
        }

        viewCommands.afterApply(updateItemStateCommand);
    }

    public class UpdateItemStateCommand extends ViewCommand<DocsView> {

        UpdateItemStateCommand() {
            super("onUpdateItemState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocsView view) {
            view.updateItemState();
        }
    }

    /**
     * The root flag is captured per call. True then false while detached replays in that order, so
     * the view ends with false.
     */
    @Override
    public void setRootState(boolean value) {
        RootStateCommand rootStateCommand = new RootStateCommand(value);

        viewCommands.beforeApply(rootStateCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setRootState(value);
        }

        viewCommands.afterApply(rootStateCommand);
    }

    public class RootStateCommand extends ViewCommand<DocsView> {

        public final boolean value;

        RootStateCommand(boolean value) {
            super("onStateUpdateRoot", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DocsView view) {
            view.setRootState(value);
        }
    }

    /**
     * Same argument shape as showDialogQuestion, but a different tag and view method. apply must
     * keep title, info, operation in this order.
     */
    @Override
    public void showDialogWarning(String title, String info, String operation) {
        DialogWarningCommand dialogWarningCommand = new DialogWarningCommand(title, info, operation);

        viewCommands.beforeApply(dialogWarningCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showDialogWarning(title, info, operation);
        }

        viewCommands.afterApply(dialogWarningCommand);
    }

    public class DialogWarningCommand extends ViewCommand<DocsView> {

        public final String title, info, operation;

        DialogWarningCommand(String title, String info, String operation) {
            super("onDialogWarning", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
            this.operation = operation;
        }

        @Override
        public void apply(DocsView view) {
            view.showDialogWarning(title, info, operation);
        }
    }

    /**
     * The error String is replayed as given, so the restored view sees the same text this call
     * received.
     */
    @Override
    public void showDuplicateFiles(String error) {
        DuplicateFilesCommand duplicateFilesCommand = new DuplicateFilesCommand(error);

        viewCommands.beforeApply(duplicateFilesCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showDuplicateFiles(error);
        }

        viewCommands.afterApply(duplicateFilesCommand);
    }

    public class DuplicateFilesCommand extends ViewCommand<DocsView> {

        public final String error;

        DuplicateFilesCommand(String error) {
            super("showDuplicateFilesDialog", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DocsView view) {
            view.showDuplicateFiles(error);
        }
    }

    /**
     * file and position are paired in one command; a replay delivers both from the same call.
     */
    @Override
    public void showTemplateSettings(String file, int position) {
        TemplateSettingsCommand templateSettingsCommand = new TemplateSettingsCommand(file, position);

        viewCommands.beforeApply(templateSettingsCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showTemplateSettings(file, position);
        }

        viewCommands.afterApply(templateSettingsCommand);
    }

    /**
     * file is a String reference and position an int copy; neither is checked here.
     */
    public class TemplateSettingsCommand extends ViewCommand<DocsView> {

        public final String file;
        public final int position;

        TemplateSettingsCommand(String file, int position) {
            super("showTemplateSettingsFragment", OneExecutionStateStrategy.class);
            this.file = file;
            this.position = position;
        }

        @Override
        public void apply(DocsView view) {
            view.showTemplateSettings(file, position);
        }
    }

    /**
     * Appends are not merged. Two appends while detached replay as two appendDocs calls in order,
     * so the restored view gets both batches. Without afterApply, a later attach would append them
     * again.
     */
    @Override
    public void appendDocs(List<CloudFile> items) {
        DocsNextCommand docsNextCommand = new DocsNextCommand(items);

        viewCommands.beforeApply(docsNextCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.appendDocs(items);
        }

        viewCommands.afterApply(docsNextCommand);
    }

    /**
     * items is the caller's list reference, shared until the command leaves the queue.
     */
    public class DocsNextCommand extends ViewCommand<DocsView> {

        public final List<CloudFile> items;

        DocsNextCommand(List<CloudFile> items) {
            super("onDocsNext", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(DocsView view) {
            view.appendDocs(items);
        }
    }

    /**
     * id, position and isRoomOwner are all copied primitives, so later calls cannot change a
     * pending entry.
     */
    @Override
    public void showLeaveRoomDialog(int id, int position, boolean isRoomOwner) {
        LeaveRoomCommand leaveRoomCommand = new LeaveRoomCommand(id, position, isRoomOwner);

        viewCommands.beforeApply(leaveRoomCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showLeaveRoomDialog(id, position, isRoomOwner);
        }

        viewCommands.afterApply(leaveRoomCommand);
    }

    public class LeaveRoomCommand extends ViewCommand<DocsView> {

        public final int id;
        public final int position;
        public final boolean isRoomOwner;

        LeaveRoomCommand(int id, int position, boolean isRoomOwner) {
            super("onLeaveRoomDialog", OneExecutionStateStrategy.class);
            this.id = id;
            this.position = position;
            this.isRoomOwner = isRoomOwner;
        }

        @Override
        public void apply(DocsView view) {
            view.showLeaveRoomDialog(id, position, isRoomOwner);
        }
    }

    /**
     * The CloudFolder reference is stored, so the view receives the folder object as it stands at
     * delivery time.
     */
    @Override
    public void showEditRoom(CloudFolder item) {
        EditRoomCommand editRoomCommand = new EditRoomCommand(item);

        viewCommands.beforeApply(editRoomCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showEditRoom(item);
        }

        viewCommands.afterApply(editRoomCommand);
    }

    public class EditRoomCommand extends ViewCommand<DocsView> {

        public final CloudFolder item;

        EditRoomCommand(CloudFolder item) {
            super("showEditRoomFragment", OneExecutionStateStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(DocsView view) {
            view.showEditRoom(item);
        }
    }

    /**
     * Same shape as showEditRoom: one CloudFolder reference, a separate command and tag, and a
     * different view method.
     */
    @Override
    public void showSetOwner(CloudFolder item) {
        SetOwnerCommand setOwnerCommand = new SetOwnerCommand(item);

        viewCommands.beforeApply(setOwnerCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showSetOwner(item);
        }

        viewCommands.afterApply(setOwnerCommand);
    }

    public class SetOwnerCommand extends ViewCommand<DocsView> {

        public final CloudFolder item;

        SetOwnerCommand(CloudFolder item) {
            super("showSetOwnerFragment", OneExecutionStateStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(DocsView view) {
            view.showSetOwner(item);
        }
    }

    /**
     * Each call queues its own flag. The restored view receives them in order, ending with the
     * value of the last call.
     */
    @Override
    public void setSwipeEnable(boolean enabled) {
        SwipeEnableCommand swipeEnableCommand = new SwipeEnableCommand(enabled);

        viewCommands.beforeApply(swipeEnableCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setSwipeEnable(enabled);
        }

        viewCommands.afterApply(swipeEnableCommand);
    }

    public class SwipeEnableCommand extends ViewCommand<DocsView> {

        public final boolean enabled;

        SwipeEnableCommand(boolean enabled) {
            super("onSwipeEnable", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DocsView view) {
            view.setSwipeEnable(enabled);
        }
    }

    /**
     * The PlaceholderInfo reference is stored as given; a null info is forwarded without a check.
     */
    @Override
    public void showPlaceholder(PlaceholderInfo info) {
        PlaceholderCommand placeholderCommand = new PlaceholderCommand(info);

        viewCommands.beforeApply(placeholderCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showPlaceholder(info);
        }

        viewCommands.afterApply(placeholderCommand);
    }

    public class PlaceholderCommand extends ViewCommand<DocsView> {

        public final PlaceholderInfo info;

        PlaceholderCommand(PlaceholderInfo info) {
            super("onPlaceholder", OneExecutionStateStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(DocsView view) {
            view.showPlaceholder(info);
        }
    }

    /**
     * The sort flag is copied into the command and passed back unchanged to closeDialog.
     */
    @Override
    public void closeDialog(boolean sort) {
        DialogCloseCommand dialogCloseCommand = new DialogCloseCommand(sort);

        viewCommands.beforeApply(dialogCloseCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.closeDialog(sort);
        }

        viewCommands.afterApply(dialogCloseCommand);
    }

    public class DialogCloseCommand extends ViewCommand<DocsView> {

        public final boolean sort;

        DialogCloseCommand(boolean sort) {
            super("onDialogClose", OneExecutionStateStrategy.class);
            this.sort = sort;
        }

        @Override
        public void apply(DocsView view) {
            view.closeDialog(sort);
        }
    }

    /**
     * The message String goes to every attached view. With none attached it waits and reaches only
     * the first view to attach.
     */
    @Override
    public void showError(String message) {
        ErrorCommand errorCommand = new ErrorCommand(message);

        viewCommands.beforeApply(errorCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(errorCommand);
    }

    public class ErrorCommand extends ViewCommand<DocsView> {

        public final String message;

        ErrorCommand(String message) {
            super("onError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DocsView view) {
            view.showError(message);
        }
    }

    /**
     * The list reference is wrapped in DocsGetCommand. A replay hands the view the same list
     * object, not a snapshot taken at call time.
     */
    @Override
    public void setDocs(List<CloudFile> list) {
        DocsGetCommand docsGetCommand = new DocsGetCommand(list);

        viewCommands.beforeApply(docsGetCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setDocs(list);
        }

        viewCommands.afterApply(docsGetCommand);
    }

    public class DocsGetCommand extends ViewCommand<DocsView> {

        public final List<CloudFile> items;

        DocsGetCommand(List<CloudFile> items) {
            super("onDocsGet", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(DocsView view) {
            view.setDocs(items);
        }
    }

    /**
     * opCode and total are copied ints. For example, (opCode, 10) while detached reaches the view
     * as the same pair on attach.
     */
    @Override
    public void showProgressDialog(int opCode, int total) {
        ProgressDialogCommand progressDialogCommand = new ProgressDialogCommand(opCode, total);

        viewCommands.beforeApply(progressDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showProgressDialog(opCode, total);
        }

        viewCommands.afterApply(progressDialogCommand);
    }

    public class ProgressDialogCommand extends ViewCommand<DocsView> {

        public final int opCode;
        public final int total;

        ProgressDialogCommand(int opCode, int total) {
            super("onDialogProgress", OneExecutionStateStrategy.class);
            this.opCode = opCode;
            this.total = total;
        }

        @Override
        public void apply(DocsView view) {
            view.showProgressDialog(opCode, total);
        }
    }

    /**
     * title and tag are references and isCancelable a copy; all three reach the view together.
     */
    @Override
    public void showProgressDialogWithTitle(String title, boolean isCancelable, String tag) {
        ProgressDialogTitleCommand progressDialogTitleCommand = new ProgressDialogTitleCommand(title, isCancelable, tag);

        viewCommands.beforeApply(progressDialogTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showProgressDialogWithTitle(title, isCancelable, tag);
        }

        viewCommands.afterApply(progressDialogTitleCommand);
    }

    public class ProgressDialogTitleCommand extends ViewCommand<DocsView> {

        public final String title;
        public final boolean isCancelable;
        public final String tag;

        ProgressDialogTitleCommand(String title, boolean isCancelable, String tag) {
            // This tag is the same string ProgressDialogCommand uses. Under
            // OneExecutionStateStrategy that has no effect and both stay queued independently. A
            // tag-based strategy would make them displace each other.
            super("onDialogProgress", OneExecutionStateStrategy.class);
            this.title = title;
            this.isCancelable = isCancelable;
            this.tag = tag;
        }

        @Override
        public void apply(DocsView view) {
            view.showProgressDialogWithTitle(title, isCancelable, tag);
        }
    }

    /**
     * The thumbnail path String is stored and replayed as given.
     */
    @Override
    public void setThumbnailState(String path) {
        ThumbnailStateCommand thumbnailStateCommand = new ThumbnailStateCommand(path);

        viewCommands.beforeApply(thumbnailStateCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setThumbnailState(path);
        }

        viewCommands.afterApply(thumbnailStateCommand);
    }

    public class ThumbnailStateCommand extends ViewCommand<DocsView> {

        public final String path;

        ThumbnailStateCommand(String path) {
            super("onStateUpdateThumbnail", OneExecutionStateStrategy.class);
            this.path = path;
        }

        @Override
        public void apply(DocsView view) {
            view.setThumbnailState(path);
        }
    }

    /**
     * Refreshes are queued per call, so two refreshes while detached replay twice with their own
     * list references.
     */
    @Override
    public void refreshDocs(List<CloudFile> list) {
        DocsRefreshCommand docsRefreshCommand = new DocsRefreshCommand(list);

        viewCommands.beforeApply(docsRefreshCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.refreshDocs(list);
        }

        viewCommands.afterApply(docsRefreshCommand);
    }

    /**
     * items holds the list passed to refreshDocs, shared with the caller until delivery.
     */
    public class DocsRefreshCommand extends ViewCommand<DocsView> {

        public final List<CloudFile> items;

        DocsRefreshCommand(List<CloudFile> items) {
            super("onDocsRefresh", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(DocsView view) {
            view.refreshDocs(items);
        }
    }

    /**
     * No arguments; a pending entry reaches the first attached view once and is then removed.
     */
    @Override
    public void showEmptyBackStack() {
        EmptyBackStackCommand emptyBackStackCommand = new EmptyBackStackCommand();

        viewCommands.beforeApply(emptyBackStackCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showEmptyBackStack();
        }

        viewCommands.afterApply(emptyBackStackCommand);
    }

    public class EmptyBackStackCommand extends ViewCommand<DocsView> {

        EmptyBackStackCommand() {
            super("onStateEmptyBackStack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocsView view) {
            view.showEmptyBackStack();
        }
    }

    /**
     * The int type and RoomInfo reference are captured together, so replay shows the room form
     * with the pair from this call.
     */
    @Override
    public void showAddRoom(int type, RoomInfo room) {
        AddRoomCommand addRoomCommand = new AddRoomCommand(type, room);

        viewCommands.beforeApply(addRoomCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showAddRoom(type, room);
        }

        viewCommands.afterApply(addRoomCommand);
    }

    public class AddRoomCommand extends ViewCommand<DocsView> {

        public final int type;
        public final RoomInfo room;

        AddRoomCommand(int type, RoomInfo room) {
            super("showAddRoomFragment", OneExecutionStateStrategy.class);
            this.type = type;
            this.room = room;
        }

        @Override
        public void apply(DocsView view) {
            view.showAddRoom(type, room);
        }
    }

    /**
     * The listener object is kept in the command. While the command is pending, the listener and
     * anything it refers to stay reachable.
     */
    @Override
    public void showSnackBarWithAction(String message, String action, View.OnClickListener listener) {
        SnackBarActionCommand snackBarActionCommand = new SnackBarActionCommand(message, action, listener);

        viewCommands.beforeApply(snackBarActionCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showSnackBarWithAction(message, action, listener);
        }

        viewCommands.afterApply(snackBarActionCommand);
    }

    public class SnackBarActionCommand extends ViewCommand<DocsView> {

        /**
         * message and action are String references; listener is the caller's OnClickListener
         * instance itself.
         */
        public final String message, action;
        public final View.OnClickListener listener;


        SnackBarActionCommand(String message, String action, View.OnClickListener listener) {
            super("onSnackBarWithAction", OneExecutionStateStrategy.class);
            this.message = message;
            this.action = action;
            this.listener = listener;
        }

        @Override
        public void apply(DocsView view) {
            view.showSnackBarWithAction(message, action, listener);
        }
    }

    /**
     * The extension String is passed through unchanged, null included.
     */
    @Override
    public void pickCloudFile(String extension) {
        PickCloudFileCommand pickCloudFileCommand = new PickCloudFileCommand(extension);

        viewCommands.beforeApply(pickCloudFileCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.pickCloudFile(extension);
        }

        viewCommands.afterApply(pickCloudFileCommand);
    }

    public class PickCloudFileCommand extends ViewCommand<DocsView> {

        public final String extension;

        PickCloudFileCommand(String extension) {
            super("onPickCloudFile", OneExecutionStateStrategy.class);
            this.extension = extension;
        }

        @Override
        public void apply(DocsView view) {
            view.pickCloudFile(extension);
        }
    }

    /**
     * Titles are not merged; each queued title is applied in order, and the last one is what the
     * view ends with.
     */
    @Override
    public void setActionBarTitle(String title) {
        ActionBarTitleCommand actionBarTitleCommand = new ActionBarTitleCommand(title);

        viewCommands.beforeApply(actionBarTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setActionBarTitle(title);
        }

        viewCommands.afterApply(actionBarTitleCommand);
    }

    public class ActionBarTitleCommand extends ViewCommand<DocsView> {

        public final String title;

        ActionBarTitleCommand(String title) {
            super("onActionBarTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(DocsView view) {
            view.setActionBarTitle(title);
        }
    }

    /**
     * origin is a boxed Integer stored without unboxing, so a null origin is queued and delivered
     * as null without failing here.
     */
    @Override
    public void showActionDialog(boolean isFolder, boolean isShareable, Integer origin) {
        ActionDialogCommand actionDialogCommand = new ActionDialogCommand(isFolder, isShareable, origin);

        viewCommands.beforeApply(actionDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showActionDialog(isFolder, isShareable, origin);
        }

        viewCommands.afterApply(actionDialogCommand);
    }

    /**
     * The caller's isShareable argument lands in the field isEditable and goes back out in the
     * same position, so the view receives the value it was called with.
     */
    public class ActionDialogCommand extends ViewCommand<DocsView> {

        public final boolean isFolder;
        public final boolean isEditable;
        public final Integer origin;

        ActionDialogCommand(boolean isFolder, boolean isEditable, Integer origin) {
            super("onActionDialog", OneExecutionStateStrategy.class);
            this.isFolder = isFolder;
            this.isEditable = isEditable;
            this.origin = origin;
        }

        @Override
        public void apply(DocsView view) {
            view.showActionDialog(isFolder, isEditable, origin);
        }
    }

    /**
     * position is copied and value held by reference; the pair is replayed together.
     */
    @Override
    public void selectItem(int position, String value) {
        ItemSelectedCommand itemSelectedCommand = new ItemSelectedCommand(position, value);

        viewCommands.beforeApply(itemSelectedCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.selectItem(position, value);
        }

        viewCommands.afterApply(itemSelectedCommand);
    }

    public class ItemSelectedCommand extends ViewCommand<DocsView> {

        public final int position;
        public final String value;

        ItemSelectedCommand(int position, String value) {
            super("onItemSelected", OneExecutionStateStrategy.class);
            this.position = position;
            this.value = value;
        }

        @Override
        public void apply(DocsView view) {
            view.selectItem(position, value);
        }
    }

    /**
     * item, mode and access are stored as references and delivered together to openLocalFile.
     */
    @Override
    public void openLocalFile(CloudFile item, EditType mode, Access access) {
        OpenLocalFileCommand openLocalFileCommand = new OpenLocalFileCommand(item, mode, access);

        viewCommands.beforeApply(openLocalFileCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.openLocalFile(item, mode, access);
        }

        viewCommands.afterApply(openLocalFileCommand);
    }

    public class OpenLocalFileCommand extends ViewCommand<DocsView> {

        public final CloudFile item;
        public final EditType mode;
        public final Access access;

        OpenLocalFileCommand(CloudFile item, EditType mode, Access access) {
            super("onOpenLocalFile", OneExecutionStateStrategy.class);
            this.item = item;
            this.mode = mode;
            this.access = access;
        }

        @Override
        public void apply(DocsView view) {
            view.openLocalFile(item, mode, access);
        }
    }

    /**
     * uri, mime, mode and access are kept in one command, so a replay opens with all four values
     * from this call.
     */
    @Override
    public void openLocalFileUri(Uri uri, String mime, EditType mode, Access access) {
        OpenLocalFileUriCommand openLocalFileUriCommand = new OpenLocalFileUriCommand(uri, mime, mode, access);

        viewCommands.beforeApply(openLocalFileUriCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.openLocalFileUri(uri, mime, mode, access);
        }

        viewCommands.afterApply(openLocalFileUriCommand);
    }

    public class OpenLocalFileUriCommand extends ViewCommand<DocsView> {

        public final Uri uri;
        public final String mime;
        public final EditType mode;
        public final Access access;

        OpenLocalFileUriCommand(Uri uri, String mime,  EditType mode, Access access) {
            // This tag is shared with OpenLocalFileCommand. The one-execution strategy ignores
            // tags, so a pending openLocalFile and a pending openLocalFileUri both survive and
            // replay in order.
            super("onOpenLocalFile", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.mime = mime;
            this.mode = mode;
            this.access = access;
        }

        @Override
        public void apply(DocsView view) {
            view.openLocalFileUri(uri, mime, mode, access);
        }
    }

    /**
     * The tree Uri is kept by reference and delivered to showDownloadActivity, directly or on the
     * next attach.
     */
    @Override
    public void showDownloadActivity(Uri tree) {
        DownloadActivityCommand downloadActivityCommand = new DownloadActivityCommand(tree);

        viewCommands.beforeApply(downloadActivityCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showDownloadActivity(tree);
        }

        viewCommands.afterApply(downloadActivityCommand);
    }

    public class DownloadActivityCommand extends ViewCommand<DocsView> {

        public final Uri tree;

        DownloadActivityCommand(Uri tree) {
            super("onDownloadActivity", OneExecutionStateStrategy.class);
            this.tree = tree;
        }

        @Override
        public void apply(DocsView view) {
            view.showDownloadActivity(tree);
        }
    }

    /**
     * The create flag and the title are paired, so a replayed prompt uses the title from the same
     * call.
     */
    @Override
    public void showRoomPasswordRequired(boolean create, String title) {
        RoomPasswordCommand roomPasswordCommand = new RoomPasswordCommand(create, title);

        viewCommands.beforeApply(roomPasswordCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showRoomPasswordRequired(create, title);
        }

        viewCommands.afterApply(roomPasswordCommand);
    }

    public class RoomPasswordCommand extends ViewCommand<DocsView> {

        public final boolean create;
        public final String title;

        RoomPasswordCommand(boolean create, String title) {
            super("onRoomViaLinkPasswordRequired", OneExecutionStateStrategy.class);
            this.create = create;
            this.title = title;
        }

        @Override
        public void apply(DocsView view) {
            view.showRoomPasswordRequired(create, title);
        }
    }

    /**
     * The ToolbarState object is stored by reference; the view receives the instance passed here.
     */
    @Override
    public void setToolbarState(ToolbarState state) {
        ToolbarStateCommand toolbarStateCommand = new ToolbarStateCommand(state);

        viewCommands.beforeApply(toolbarStateCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.setToolbarState(state);
        }

        viewCommands.afterApply(toolbarStateCommand);
    }

    public class ToolbarStateCommand extends ViewCommand<DocsView> {

        public final ToolbarState state;

        ToolbarStateCommand(ToolbarState state) {
            super("setToolbarState", OneExecutionStateStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(DocsView view) {
            view.setToolbarState(state);
        }
    }

    /**
     * The title String is forwarded unchanged; two calls while detached produce two
     * createDownloadFile calls.
     */
    @Override
    public void createDownloadFile(String title) {
        CreateDownloadFileCommand createDownloadFileCommand = new CreateDownloadFileCommand(title);

        viewCommands.beforeApply(createDownloadFileCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.createDownloadFile(title);
        }

        viewCommands.afterApply(createDownloadFileCommand);
    }

    public class CreateDownloadFileCommand extends ViewCommand<DocsView> {

        public final String title;

        CreateDownloadFileCommand(String title) {
            super("onCreateDownloadFile", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(DocsView view) {
            view.createDownloadFile(title);
        }
    }

    /**
     * Argument-free. A request made while detached is delivered once to the first view that
     * attaches.
     */
    @Override
    public void requestFileDownloadPermission() {
        FileDownloadPermissionCommand fileDownloadPermissionCommand = new FileDownloadPermissionCommand();

        viewCommands.beforeApply(fileDownloadPermissionCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.requestFileDownloadPermission();
        }

        viewCommands.afterApply(fileDownloadPermissionCommand);
    }

    public class FileDownloadPermissionCommand extends ViewCommand<DocsView> {

        FileDownloadPermissionCommand() {
            super("onFileDownloadPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocsView view) {
            view.requestFileDownloadPermission();
        }
    }

    /**
     * The signature takes an ArrayList, and that same ArrayList instance is stored and replayed.
     */
    @Override
    public void showMoveCopyDialog(ArrayList<Explorer> items, String title, String operation) {
        MoveCopyDialogCommand moveCopyDialogCommand = new MoveCopyDialogCommand(items, title, operation);

        viewCommands.beforeApply(moveCopyDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showMoveCopyDialog(items, title, operation);
        }

        viewCommands.afterApply(moveCopyDialogCommand);
    }

    public class MoveCopyDialogCommand extends ViewCommand<DocsView> {

        /**
         * items is the caller's list; title and operation are separate String references declared
         * on one line.
         */
        public final ArrayList<Explorer> items;
        public final String title, operation;

        MoveCopyDialogCommand(ArrayList<Explorer> items, String title, String operation) {
            super("showMoveCopyDialog", OneExecutionStateStrategy.class);
            this.items = items;
            this.title = title;
            this.operation = operation;
        }

        @Override
        public void apply(DocsView view) {
            view.showMoveCopyDialog(items, title, operation);
        }
    }

    /**
     * The CloudFile reference and isWebDav flag travel together to openFileWebView.
     */
    @Override
    public void openFileWebView(CloudFile file, boolean isWebDav) {
        FileWebViewCommand fileWebViewCommand = new FileWebViewCommand(file, isWebDav);

        viewCommands.beforeApply(fileWebViewCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.openFileWebView(file, isWebDav);
        }

        viewCommands.afterApply(fileWebViewCommand);
    }

    public class FileWebViewCommand extends ViewCommand<DocsView> {

        public final CloudFile file;
        public final boolean isWebDav;

        FileWebViewCommand(CloudFile file, boolean isWebDav) {
            super("onFileWebView", OneExecutionStateStrategy.class);
            this.file = file;
            this.isWebDav = isWebDav;
        }

        @Override
        public void apply(DocsView view) {
            view.openFileWebView(file, isWebDav);
        }
    }

    /**
     * The message is queued per call, so three messages while detached replay as three
     * showSnackBar calls in order.
     */
    @Override
    public void showSnackBar(String message) {
        SnackBarCommand snackBarCommand = new SnackBarCommand(message);

        viewCommands.beforeApply(snackBarCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showSnackBar(message);
        }

        viewCommands.afterApply(snackBarCommand);
    }

    public class SnackBarCommand extends ViewCommand<DocsView> {

        public final String message;

        SnackBarCommand(String message) {
            super("onSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DocsView view) {
            view.showSnackBar(message);
        }
    }

    /**
     * The parameter is named item here but stored in the field file; apply passes that same File
     * object to sendCopy.
     */
    @Override
    public void sendCopy(File item) {
        SendCopyCommand sendCopyCommand = new SendCopyCommand(item);

        viewCommands.beforeApply(sendCopyCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.sendCopy(item);
        }

        viewCommands.afterApply(sendCopyCommand);
    }

    public class SendCopyCommand extends ViewCommand<DocsView> {

        public final File file;

        SendCopyCommand(File file) {
            super("onSendCopy", OneExecutionStateStrategy.class);
            this.file = file;
        }

        @Override
        public void apply(DocsView view) {
            view.sendCopy(file);
        }
    }

    /**
     * The path String is replayed as given, null included.
     */
    @Override
    public void showUnauthorized(String path) {
        UnauthorizedCommand unauthorizedCommand = new UnauthorizedCommand(path);

        viewCommands.beforeApply(unauthorizedCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showUnauthorized(path);
        }

        viewCommands.afterApply(unauthorizedCommand);
    }

    public class UnauthorizedCommand extends ViewCommand<DocsView> {

        public final String path;

        UnauthorizedCommand(String path) {
            super("onUnauthorized", OneExecutionStateStrategy.class);
            this.path = path;
        }

        @Override
        public void apply(DocsView view) {
            view.showUnauthorized(path);
        }
    }

    /**
     * title and info are references and cancelable a copy; all three are delivered to
     * showDialogWaiting in this order.
     */
    @Override
    public void showDialogWaiting(String title, String info, boolean cancelable) {
        DialogWaitingCommand dialogWaitingCommand = new DialogWaitingCommand(title, info, cancelable);

        viewCommands.beforeApply(dialogWaitingCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showDialogWaiting(title, info, cancelable);
        }

        viewCommands.afterApply(dialogWaitingCommand);
    }

    public class DialogWaitingCommand extends ViewCommand<DocsView> {

        public final String title;
        public final String info;
        public final boolean cancelable;

        DialogWaitingCommand(String title, String info, boolean cancelable) {
            super("onDialogWaiting", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
            this.cancelable = cancelable;
        }

        @Override
        public void apply(DocsView view) {
            view.showDialogWaiting(title, info, cancelable);
        }
    }

    /**
     * progress is a copied int. Calls with 40 then 80 while detached replay as two updates, the
     * second leaving 80 on the view.
     */
    @Override
    public void showConversionProgress(int progress, String file) {
        ConversionProgressCommand conversionProgressCommand = new ConversionProgressCommand(progress, file);

        viewCommands.beforeApply(conversionProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showConversionProgress(progress, file);
        }

        viewCommands.afterApply(conversionProgressCommand);
    }

    public class ConversionProgressCommand extends ViewCommand<DocsView> {

        public final int progress;
        public final String file;

        ConversionProgressCommand(int progress, String file) {
            super("onConversionProgress", OneExecutionStateStrategy.class);
            this.progress = progress;
            this.file = file;
        }

        @Override
        public void apply(DocsView view) {
            view.showConversionProgress(progress, file);
        }
    }

    /**
     * The ExportIndexOperation reference is stored, so the view sees that object's state at
     * delivery time.
     */
    @Override
    public void showRoomExportIndex(ExportIndexOperation operation) {
        RoomExportIndexCommand roomExportIndexCommand = new RoomExportIndexCommand(operation);

        viewCommands.beforeApply(roomExportIndexCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showRoomExportIndex(operation);
        }

        viewCommands.afterApply(roomExportIndexCommand);
    }

    public class RoomExportIndexCommand extends ViewCommand<DocsView> {

        public final ExportIndexOperation operation;

        RoomExportIndexCommand(ExportIndexOperation operation) {
            super("onRoomExportIndex", OneExecutionStateStrategy.class);
            this.operation = operation;
        }

        @Override
        public void apply(DocsView view) {
            view.showRoomExportIndex(operation);
        }
    }

    /**
     * The last argument-free command. Like the others, it is queued before the attached-view check
     * and marked applied only after delivery.
     */
    @Override
    public void showDownloadWaiting() {
        DownloadWaitingCommand downloadWaitingCommand = new DownloadWaitingCommand();

        viewCommands.beforeApply(downloadWaitingCommand);

        if (hasNotView()) {
            return;
        }

        for (DocsView view : views) {
            view.showDownloadWaiting();
        }

        viewCommands.afterApply(downloadWaitingCommand);
    }

    /**
     * No fields; apply calls showDownloadWaiting on the view Moxy restores state into.
     */
    public class DownloadWaitingCommand extends ViewCommand<DocsView> {

        DownloadWaitingCommand() {
            super("onDialogDownloadWaiting", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocsView view) {
            view.showDownloadWaiting();
        }
    }
}
