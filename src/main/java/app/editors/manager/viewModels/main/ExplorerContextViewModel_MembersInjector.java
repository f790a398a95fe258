/*
 * Fills the preferenceTool field of an ExplorerContextViewModel that already exists, for Dagger.
 * injectMembers takes a PreferenceTool from the stored provider and hands it to the static
 * injectPreferenceTool, which writes the field directly. That field must therefore be reachable
 * from this package.
 */
package app.editors.manager.viewModels.main;

import app.editors.manager.managers.tools.PreferenceTool;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExplorerContextViewModel_MembersInjector implements MembersInjector<ExplorerContextViewModel> {
  private final Provider<PreferenceTool> preferenceToolProvider;

  public ExplorerContextViewModel_MembersInjector(
      Provider<PreferenceTool> preferenceToolProvider) {
    this.preferenceToolProvider = preferenceToolProvider;
  }

  public static MembersInjector<ExplorerContextViewModel> create(
      Provider<PreferenceTool> preferenceToolProvider) {
    return new ExplorerContextViewModel_MembersInjector(preferenceToolProvider);
  }

  @Override
  public void injectMembers(ExplorerContextViewModel instance) {
    // Each injection calls get again, so injecting the same instance twice overwrites the field
    // with whatever the provider returns the second time.
    injectPreferenceTool(instance, preferenceToolProvider.get());
  }

  /**
   * Injects {@code preferenceTool} into the {@code preferenceTool} field.
   */
  public static void injectPreferenceTool(ExplorerContextViewModel instance,
      PreferenceTool preferenceTool) {
    instance.preferenceTool = preferenceTool;
  }
}
