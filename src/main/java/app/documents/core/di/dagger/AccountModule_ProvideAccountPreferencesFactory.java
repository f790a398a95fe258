/*
 * Creates AccountPreferences from a Context taken from the provider on each get, delegating to
 * AccountModule.INSTANCE. A null from the module raises a NullPointerException in
 * checkNotNullFromProvides instead of reaching the injection site.
 */
package app.documents.core.di.dagger;

import android.content.Context;

import app.documents.core.account.AccountPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountModule_ProvideAccountPreferencesFactory implements Factory {
  private final Provider contextProvider;

  private AccountModule_ProvideAccountPreferencesFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPreferences get() {
    // Provider is a raw type, so this cast is unchecked at compile time; a provider that yields
    // another type fails here with ClassCastException.
    return provideAccountPreferences((Context) contextProvider.get());
  }

  public static AccountModule_ProvideAccountPreferencesFactory create(Provider contextProvider) {
    return new AccountModule_ProvideAccountPreferencesFactory(contextProvider);
  }

  public static AccountPreferences provideAccountPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountPreferences(context));
  }
}
