/*
 * Declares the search screen's calls for users, groups, search results and avatar changes, on top
 * of RegionFragment.
 */
package app.search;

import java.util.List;

import app.explorer.view.RegionFragment;

import app.model.Avatars.AvatarUpdate;

public interface SearchView extends RegionFragment {
    void showAvatarUpdate(AvatarUpdate avatar);

    void showGroups(List groups);

    void showSearchResults(List results);

    void showUsers(List users);
}
