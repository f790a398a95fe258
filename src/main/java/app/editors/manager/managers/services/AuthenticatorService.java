/*
 * Bound Android service whose binder comes from an AuthenticatorHelper. onBind builds a new helper
 * for every bind request and returns its IBinder.
 */
package app.editors.manager.managers.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.editors.manager.managers.auth.AuthenticatorHelper;

public class AuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        AuthenticatorHelper helper = new AuthenticatorHelper(this);
        return helper.getIBinder();
    }
}
