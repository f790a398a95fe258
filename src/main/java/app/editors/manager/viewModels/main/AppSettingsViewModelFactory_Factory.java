/*
 * Builds AppSettingsViewModelFactory objects for Dagger from four providers: theme preferences, a
 * resources provider, a preference tool and a font manager. The constructor and create only store
 * the providers and call none of them. Each get then asks every provider for a value and passes
 * the four values, in that order, to newInstance, which runs the constructor. Code that already
 * holds the four dependencies can call newInstance directly and skip the providers.
 */
package app.editors.manager.viewModels.main;

import app.editors.manager.managers.tools.FontManager;
import app.editors.manager.managers.tools.PreferenceTool;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lib.toolkit.base.managers.tools.ResourcesProvider;
import lib.toolkit.base.managers.tools.ThemePreferencesTools;

public final class AppSettingsViewModelFactory_Factory implements Factory<AppSettingsViewModelFactory> {
  private final Provider<ThemePreferencesTools> themePrefsProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<PreferenceTool> preferenceToolProvider;

  private final Provider<FontManager> fontManagerProvider;

  public AppSettingsViewModelFactory_Factory(Provider<ThemePreferencesTools> themePrefsProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<FontManager> fontManagerProvider) {
    this.themePrefsProvider = themePrefsProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferenceToolProvider = preferenceToolProvider;
    this.fontManagerProvider = fontManagerProvider;
  }

  @Override
  public AppSettingsViewModelFactory get() {
    // The providers are queried on every call, so whether two factories share a dependency depends
    // on how each provider was bound, not on this class.
    return newInstance(themePrefsProvider.get(), resourcesProvider.get(), preferenceToolProvider.get(), fontManagerProvider.get());
  }

  public static AppSettingsViewModelFactory_Factory create(
      Provider<ThemePreferencesTools> themePrefsProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PreferenceTool> preferenceToolProvider,
      Provider<FontManager> fontManagerProvider) {
    return new AppSettingsViewModelFactory_Factory(themePrefsProvider, resourcesProvider, preferenceToolProvider, fontManagerProvider);
  }

  public static AppSettingsViewModelFactory newInstance(ThemePreferencesTools themePrefs,
      ResourcesProvider resourcesProvider, PreferenceTool preferenceTool,
      FontManager fontManager) {
    return new AppSettingsViewModelFactory(themePrefs, resourcesProvider, preferenceTool, fontManager);
  }
}
