/*
 * Supplies AccountPreferences objects to Dagger: get() takes a Context from the stored provider
 * and hands it to newInstance, so every get() builds a new object, and create is the only way to
 * obtain the factory.
 */
package app.documents.core.account;

import android.content.Context;

import dagger.Factory;
import dagger.Provider;

public final class AccountPreferences_Factory implements Factory<AccountPreferences> {
  private final Provider<Context> contextProvider;

  private AccountPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static AccountPreferences_Factory create(Provider<Context> contextProvider) {
    return new AccountPreferences_Factory(contextProvider);
  }

  public static AccountPreferences newInstance(Context context) {
    return new AccountPreferences(context);
  }
}
