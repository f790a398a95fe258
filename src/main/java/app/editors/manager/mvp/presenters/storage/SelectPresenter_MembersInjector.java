/*
 * Supplies a SelectPresenter with its Android Context after the presenter exists. create wraps a
 * Context provider, and each injectMembers call asks that provider for a value and writes it
 * straight into the presenter's context field.
 */
package app.editors.manager.mvp.presenters.storage;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectPresenter_MembersInjector implements MembersInjector<SelectPresenter> {
  private final Provider<Context> contextProvider;

  public SelectPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SelectPresenter> create(
      Provider<Context> contextProvider) {
    return new SelectPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SelectPresenter instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(SelectPresenter instance, Context context) {
    instance.context = context;
  }
}
