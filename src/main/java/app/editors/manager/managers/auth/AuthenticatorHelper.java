/*
 * The system binds this authenticator for the app's account type. getAuthToken answers from the
 * token cache alone, so it returns a token only after one has been stored. The credential flows
 * reply with an error bundle rather than an intent, so callers get a failure instead of a screen.
 */
package app.editors.manager.managers.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

/**
 * Authenticator of the app's accounts (type in res/xml/authenticator.xml). Tokens are the ones stored on the
 * account; the app has no sign-in screen here, so adding an account or renewing credentials is not offered.
 */
public class AuthenticatorHelper extends AbstractAccountAuthenticator {

    private final Context context;

    public AuthenticatorHelper(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Unlike the other unsupported calls, this one throws instead of returning an error
        // bundle.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        return unsupported();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return unsupported();
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        // peekAuthToken reads the cached token without calling back into this authenticator.
        String token = AccountManager.get(context).peekAuthToken(account, authTokenType);
        // A missing token is reported as bad authentication, which AccountManager passes to its
        // caller as an error.
        if (token == null) {
            Bundle result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_AUTHENTICATION);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "no token stored for " + account.name);
            return result;
        }
        // A success bundle carries the account name and type together with the token, the keys
        // AccountManager reads back for its caller.
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, token);
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return authTokenType;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return unsupported();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // Answers true only when nothing is asked: a null or empty array gives true, while any
        // requested feature, such as "x", gives false.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, features == null || features.length == 0);
        return result;
    }

    /**
     * Shared error bundle for the credential flows; returning it, rather than throwing, gives
     * AccountManager a result that it reports as ERROR_CODE_UNSUPPORTED_OPERATION.
     */
    private static Bundle unsupported() {
        Bundle result = new Bundle();
        result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
        result.putString(AccountManager.KEY_ERROR_MESSAGE, "unsupported");
        return result;
    }
}
