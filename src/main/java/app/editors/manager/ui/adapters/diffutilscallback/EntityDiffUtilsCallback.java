/*
 * Compares an old and a new list of Entity rows for a diff pass, using identity checks to match
 * rows and content checks to decide whether a matched row must be redrawn. Headers and footers
 * each act as one slot, files and folders match by id, and a pair of different kinds never
 * matches.
 */
package app.editors.manager.ui.adapters.diffutilscallback;

import app.documents.core.network.manager.models.base.Entity;
import app.documents.core.network.manager.models.explorer.CloudFile;
import app.documents.core.network.manager.models.explorer.CloudFolder;
import app.editors.manager.mvp.models.list.Footer;
import app.editors.manager.mvp.models.list.Header;

import java.util.List;

public class EntityDiffUtilsCallback extends BaseDiffUtilsCallback<Entity> {

    public EntityDiffUtilsCallback(List<Entity> newList, List<Entity> oldList) {
        super(newList, oldList);
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        Entity oldItem = mOldList.get(oldPosition);
        Entity newItem = mNewList.get(newPosition);

        // Any two headers count as the same row, so a header whose title changed is updated in
        // place rather than removed and reinserted.
        if (oldItem instanceof Header && newItem instanceof Header) {
            return true;
        } else if (oldItem instanceof CloudFile && newItem instanceof CloudFile) {
            return ((CloudFile) newItem).getId().equals(((CloudFile) oldItem).getId());
        } else if (oldItem instanceof CloudFolder && newItem instanceof CloudFolder) {
            return ((CloudFolder) newItem).getId().equals(((CloudFolder) oldItem).getId());
        } else if (oldItem instanceof Footer && newItem instanceof Footer) {
            return true;
        }

        // Mixed kinds, for example a file at old position 3 and a folder at new position 3, fall
        // through to false.
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Entity oldItem = mOldList.get(oldPosition);
        Entity newItem = mNewList.get(newPosition);

        if (oldItem instanceof Header && newItem instanceof Header) {
            return ((Header) newItem).getTitle().equals(((Header) oldItem).getTitle());
        } else if (oldItem instanceof CloudFile && newItem instanceof CloudFile) {
            // Only title and version are compared for files, so a renamed file or one at a new
            // version redraws, while other changed fields leave the row as is.
            return ((CloudFile) newItem).getTitle().equals(((CloudFile) oldItem).getTitle())
                    && ((CloudFile) newItem).getVersion() == ((CloudFile) oldItem).getVersion();
        } else if (oldItem instanceof CloudFolder && newItem instanceof CloudFolder) {
            return ((CloudFolder) newItem).getTitle().equals(((CloudFolder) oldItem).getTitle())
                    && ((CloudFolder) newItem).getFilesCount() == ((CloudFolder) oldItem).getFilesCount();
        } else if (oldItem instanceof Footer && newItem instanceof Footer) {
            return true;
        }
        return false;
    }

}
