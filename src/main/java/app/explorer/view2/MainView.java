/*
 * Declares the main screen's UI calls on top of RegionFragment: dialogs, opening documents in
 * editors, onboarding, store and review prompts, restart with a Uri, and deeplink sign-in.
 * MainViewState implements the same calls. ShowEditorsWithTypeDefaults fills in omitted optional
 * arguments before it delegates.
 */
package app.explorer.view2;

import android.net.Uri;

import app.documents.core.model.cloud.Access;
import app.explorer.view.RegionFragment;
import lib.toolkit.base.managers.utils.EditType;

public interface MainView extends RegionFragment {
    void showApp(String login);

    void showDialogClose();

    void showEditMultilineDialog(String title, String message, String hint, String positiveText, String negativeText);

    void showEditors(Uri uri, String name, EditType scaleMode, Access access, rm.o_2 callback);
    void showEditorsWithType(String fileName, String fileUri, EditType scaleMode, Access access, String mime, String deeplink, rm.o_2 callback);

    void showEmailClientTemplate(String message);

    void showInAppReview(sg.b_2 reviewInfo);

    void showLocaleConfirmation();

    void showOnBoarding();

    void showPlayMarket(String packageName);

    void showQuestionDialog(String title, String message, String positiveText, String negativeText, String neutralText);

    void showRatingApp();

    void showSwitchAccountDialog(String account);

    void restartActivity(Uri uri);

    void signInAndOpenDeeplink(String email, String password, Uri deeplink);

    public abstract class ShowEditorsWithTypeDefaults {
        // Kotlin default-argument bridge: bits 0x10 and 0x20 of the mask replace mime and deeplink with null
        public static void showEditorsWithType$default(MainView view, String fileName, String fileUri, EditType scaleMode, Access access, String mime, String deeplink, rm.o_2 callback, int mask, Object superCall) {
            // A non-null superCall is rejected before any argument is read, so this bridge only
            // supports a plain call on the view.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEditors");
            }
            // Each mask bit drops one argument. With mask 48 (0x10 | 0x20) both mime and deeplink
            // reach the view as null, with mask 16 only mime does, and with mask 0 both pass
            // through.
            String deeplinkArg = null;
            String mimeArg = (mask & 16) != 0 ? null : mime;
            if ((mask & 32) == 0) {
                deeplinkArg = deeplink;
            }
            view.showEditorsWithType(fileName, fileUri, scaleMode, access, mimeArg, deeplinkArg, callback);
        }
    }
}
