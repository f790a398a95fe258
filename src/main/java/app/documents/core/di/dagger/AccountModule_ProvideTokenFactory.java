/*
 * Exposes the token as a plain String binding: get fetches the AccountManager and the
 * CloudAccount, and AccountModule.INSTANCE derives the token from them. checkNotNullFromProvides
 * turns a null token into a NullPointerException, so a token returned from here is never null.
 */
package app.documents.core.di.dagger;

import app.documents.core.account.AccountManager;
import app.documents.core.model.cloud.CloudAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountModule_ProvideTokenFactory implements Factory {
  private final Provider accountManagerProvider;

  private final Provider cloudAccountProvider;

  private AccountModule_ProvideTokenFactory(Provider accountManagerProvider,
      Provider cloudAccountProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.cloudAccountProvider = cloudAccountProvider;
  }

  @Override
  public String get() {
    // The CloudAccount argument is not null-checked here; only the returned token is checked.
    return provideToken((AccountManager) accountManagerProvider.get(), (CloudAccount) cloudAccountProvider.get());
  }

  public static AccountModule_ProvideTokenFactory create(Provider accountManagerProvider,
      Provider cloudAccountProvider) {
    return new AccountModule_ProvideTokenFactory(accountManagerProvider, cloudAccountProvider);
  }

  public static String provideToken(AccountManager accountManager, CloudAccount cloudAccount) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideToken(accountManager, cloudAccount));
  }
}
