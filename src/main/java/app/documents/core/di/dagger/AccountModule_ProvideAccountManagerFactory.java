/*
 * Builds an AccountManager on demand: get pulls a Context from the stored provider and passes it
 * through the static provideAccountManager to the shared AccountModule.INSTANCE. A null result is
 * rejected with a NullPointerException by checkNotNullFromProvides.
 */
package app.documents.core.di.dagger;

import android.content.Context;

import app.documents.core.account.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountModule_ProvideAccountManagerFactory implements Factory {
  private final Provider contextProvider;

  private AccountModule_ProvideAccountManagerFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager((Context) contextProvider.get());
  }

  /**
   * This is the only way to construct the factory, and the provider is not called until get runs.
   */
  public static AccountModule_ProvideAccountManagerFactory create(Provider contextProvider) {
    return new AccountModule_ProvideAccountManagerFactory(contextProvider);
  }

  public static AccountManager provideAccountManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountManager(context));
  }
}
