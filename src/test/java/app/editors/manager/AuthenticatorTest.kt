/*
 * Checks that the app's authenticator service is declared the way the account manager expects and
 * that it answers binder calls. The test resolves the service by the authenticator intent and
 * reads the account type from its meta-data XML. It then stores an account with a token, binds the
 * service and calls it through IAccountAuthenticator. Each reply is gathered into one list and
 * checked in call order.
 */
package app.editors.manager

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.documents.core.network.PortalApi
import app.editors.manager.managers.services.AuthenticatorService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthenticatorTest {

    @Test
    fun accountManagerFindsBindsAndGetsTheStoredToken() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // As the account manager does: find the authenticator by its intent and read its account type.
        val found = app.packageManager.queryIntentServices(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT), PackageManager.GET_META_DATA)
            .single().serviceInfo
        assertEquals(AuthenticatorService::class.java.name, found.name)
        val xml = found.loadXmlMetaData(app.packageManager, AccountManager.AUTHENTICATOR_META_DATA_NAME)
        // Skips the document start and any tags before the account-authenticator element, so the
        // attribute read below comes from that element.
        while (xml.name != "account-authenticator") xml.next()
        assertEquals(PortalApi.ACCOUNT_TYPE, xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"))

        val account = Account("ann", PortalApi.ACCOUNT_TYPE)
        // The stored token is the one getAuthToken must return below.
        AccountManager.get(app).apply { addAccountExplicitly(account, null, null); setAuthToken(account, PortalApi.ACCOUNT_TYPE, "tok") }
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
        val binder = Robolectric.buildService(AuthenticatorService::class.java).create().get().onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        val results = mutableListOf<Bundle>()
        // Replies are kept in call order. onResult adds its bundle and onError adds a bundle
        // holding only the error code, so success and failure can both be checked by index.
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { results += value }
            override fun onRequestContinued() {}
            override fun onError(errorCode: Int, errorMessage: String?) { results += Bundle().apply { putInt(AccountManager.KEY_ERROR_CODE, errorCode) } }
        }
        val authenticator = IAccountAuthenticator.Stub.asInterface(binder)
        // The assertions need each call to reply before the next line runs: results[0] is
        // getAuthToken's reply and results[1] is addAccount's.
        authenticator.getAuthToken(response, account, PortalApi.ACCOUNT_TYPE, Bundle())
        authenticator.addAccount(response, PortalApi.ACCOUNT_TYPE, null, null, Bundle())

        assertEquals("tok", results[0].getString(AccountManager.KEY_AUTHTOKEN))
        // addAccount is refused with the unsupported-operation code, which arrives through
        // onError.
        assertEquals(AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION, results[1].getInt(AccountManager.KEY_ERROR_CODE))
    }
}
