/*
 * Declares the personal portal screen's calls: render a list, finish a request and end the portal.
 */
package app.explorer.view2;

import app.explorer.view.BaseExplorerView;

import java.util.List;

public interface PersonalPortalView extends BaseExplorerView {
    void endPersonalPortal();

    void finishRequest();

    void render(List list);
}
