/*
 * Declares identity and content equality checks on ClassDescriptor pairs; defaultComparator is the
 * shared SortingState held by SortingContext.Defaults.
 */
package filters;

import model.ClassDescriptor;
import model.Item;

public interface EntryComparator {
    boolean sameItem(ClassDescriptor dx, ClassDescriptor dy);
    boolean sameContent(ClassDescriptor dx, ClassDescriptor dy);

    EntryComparator defaultComparator = SortingContext.defaultHolder.getDefaultState();

    interface ItemComparator {
        boolean matches(Item ix, Item iy);
    }
}
