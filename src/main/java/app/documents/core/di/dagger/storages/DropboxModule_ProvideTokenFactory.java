/*
 * Produces the Dropbox token String: get() takes a Context and a CloudAccount from its two
 * providers and passes them to DropboxModule.provideToken. Instances come only from create, and
 * each get() repeats the whole lookup, because no token is stored.
 */
package app.documents.core.di.dagger.storages;

import android.content.Context;

import app.documents.core.model.cloud.CloudAccount;

import yk.b_2;
import yk.d_2;
import yk.e_2;

public final class DropboxModule_ProvideTokenFactory implements b_2 {
  private final DropboxModule module;

  private final e_2 contextProvider;

  private final e_2 accountProvider;

  private DropboxModule_ProvideTokenFactory(DropboxModule module,
      e_2 contextProvider, e_2 accountProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public String get() {
    // The context provider is asked before the account provider; a value of the wrong type ends
    // get() with ClassCastException.
    return provideToken(module, (Context) contextProvider.get(), (CloudAccount) accountProvider.get());
  }

  public static DropboxModule_ProvideTokenFactory create(DropboxModule module,
      e_2 contextProvider, e_2 accountProvider) {
    return new DropboxModule_ProvideTokenFactory(module, contextProvider, accountProvider);
  }

  public static String provideToken(DropboxModule instance, Context context, CloudAccount account) {
    return (String) d_2.e(instance.provideToken(context, account));
  }
}
