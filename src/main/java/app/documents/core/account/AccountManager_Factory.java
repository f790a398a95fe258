/*
 * Supplies AccountManager objects to Dagger: get() pulls a Context from the held provider and
 * passes it to newInstance, which calls the constructor, so each get() yields a new instance.
 */
package app.documents.core.account;

import android.content.Context;

import dagger.Factory;
import dagger.Provider;

public final class AccountManager_Factory implements Factory<AccountManager> {
  private final Provider<Context> contextProvider;

  private AccountManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return newInstance(contextProvider.get());
  }

  public static AccountManager_Factory create(Provider<Context> contextProvider) {
    return new AccountManager_Factory(contextProvider);
  }

  public static AccountManager newInstance(Context context) {
    return new AccountManager(context);
  }
}
