/*
 * Builds a CloudAccountInfo for composable code from two values, a token string and a portal,
 * fetched in the same pattern. Each value is read with composer.B(), and only when it equals the
 * r_2.a.a() marker is a new one computed from the current account and passed to composer.t(). The
 * Context and View come from the Android composition locals. The V and P calls open and close each
 * step and the whole function in matching pairs.
 */
package app.cloud.account;

import a1.r_2;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import accounts.AccountUtils;

import app.documents.core.model.cloud.CloudAccount;
import app.documents.core.model.cloud.CloudPortal;
import app.documents.core.model.cloud.PortalProvider;

import extensions.ContextExtensions;

public abstract class CloudAccountComposables {

    public static final CloudAccountInfo rememberCloudAccountInfo(r_2 composer, int changed) {
        composer.V(231931322);
        Context context = (Context)composer.s(AndroidCompositionLocals_androidKt.d());
        View view = (View)composer.s(AndroidCompositionLocals_androidKt.h());
        composer.V(-1059858970);
        Object value = composer.B();
        r_2.a_2 companionAccountName = r_2.a;
        if (value == companionAccountName.a()) {
            // In the layout editor isInEditMode() is true, so no account lookup runs there and the
            // token stays empty.
            if (!view.isInEditMode()) {
                CloudAccount account = ContextExtensions.getCloudAccount(context);
                String name;
                if (account != null && (name = account.getAccountName()) != null) {
                    value = AccountUtils.getToken(context, name);
                } else {
                    value = null;
                }

                // A missing account, a null name and a null token all become the empty string, so
                // the String cast below never sees null.
                if (value == null) {
                    value = "";
                }
            } else {
                value = "";
            }

            composer.t(value);
        }

        String accountName = (String)value;
        composer.P();
        composer.V(-1059851626);
        value = composer.B();
        if (value == companionAccountName.a()) {
            if (!view.isInEditMode()) {
                CloudAccount account = ContextExtensions.getCloudAccount(context);
                CloudPortal accountPortal;
                // With no account, no portal, or in edit mode, a new CloudPortal is built with
                // DocSpace as its provider and null for the other arguments.
                if (account != null && (accountPortal = account.getPortal()) != null) {
                    value = accountPortal;
                } else {
                    value = new CloudPortal(null, null, null, PortalProvider.Cloud.DocSpace.INSTANCE, null, null, 55, null);
                }
            } else {
                value = new CloudPortal(null, null, null, PortalProvider.Cloud.DocSpace.INSTANCE, null, null, 55, null);
            }

            composer.t(value);
        }

        CloudPortal portal = (CloudPortal)value;
        composer.P();
        CloudAccountInfo result = new CloudAccountInfo(accountName, portal);
        composer.P();

        return result;
    }
}
