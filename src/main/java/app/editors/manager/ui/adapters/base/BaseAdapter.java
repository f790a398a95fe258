/*
 * Replaces a list item in place, matched by equals, and reports the change for that one position.
 */
package app.editors.manager.ui.adapters.base;

import app.documents.core.network.manager.models.explorer.UploadFile;

import lib.toolkit.base.ui.adapters.BaseListAdapter;

public abstract class BaseAdapter <D>  extends BaseListAdapter<D> {
    @Override
    public void updateItem(D item) {
        if (mList != null && !mList.isEmpty()) {
            int position = mList.indexOf(item);
            if (position != -1) {
                mList.set(position, item);
                // UploadFile updates carry the item as a payload for a partial rebind; other types
                // get a full change.
                if (item instanceof UploadFile) {
                    notifyItemChanged(position, item);
                } else {
                    notifyItemChanged(position);
                }
            }
        }
    }
}
