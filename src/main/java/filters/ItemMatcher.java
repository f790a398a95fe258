/*
 * Declares one pairwise test that decides whether two Items match.
 */
package filters;

import model.Item;

public interface ItemMatcher {
    boolean matches(Item ix, Item iy);
}
