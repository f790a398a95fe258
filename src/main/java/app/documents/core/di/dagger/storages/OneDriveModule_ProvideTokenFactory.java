/*
 * Produces the OneDrive token String: get() takes a Context and a CloudAccount from its two
 * providers and passes them to OneDriveModule.provideToken. Instances come only from create, and
 * no token is stored between calls.
 */
package app.documents.core.di.dagger.storages;

import android.content.Context;

import app.documents.core.model.cloud.CloudAccount;

import yk.b_2;
import yk.e_2;

public final class OneDriveModule_ProvideTokenFactory implements b_2 {
  private final OneDriveModule module;

  private final e_2 contextProvider;

  private final e_2 accountProvider;

  private OneDriveModule_ProvideTokenFactory(OneDriveModule module,
      e_2 contextProvider, e_2 accountProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public String get() {
    return provideToken(module, (Context) contextProvider.get(), (CloudAccount) accountProvider.get());
  }

  public static OneDriveModule_ProvideTokenFactory create(OneDriveModule module,
      e_2 contextProvider, e_2 accountProvider) {
    return new OneDriveModule_ProvideTokenFactory(module, contextProvider, accountProvider);
  }

  public static String provideToken(OneDriveModule instance, Context context,
      CloudAccount account) {
    // Unlike the other static provide methods here, the module's result is returned as is, with no
    // d_2.e step and no cast.
    return instance.provideToken(context, account);
  }
}
