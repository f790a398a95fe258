/*
 * Supplies LocalFileProvider objects to Dagger from a single FileTypeRegistry provider. get
 * resolves the registry and passes it through newInstance to the constructor, producing a new
 * provider on each call.
 */
package app.documents.core.providers;

import app.files.FileTypeRegistry;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalFileProvider_Factory implements Factory {
  private final Provider<FileTypeRegistry> localContentToolsProvider;

  private LocalFileProvider_Factory(Provider<FileTypeRegistry> localContentToolsProvider) {
    this.localContentToolsProvider = localContentToolsProvider;
  }

  public static LocalFileProvider_Factory create(
      Provider<FileTypeRegistry> localContentToolsProvider) {
    return new LocalFileProvider_Factory(localContentToolsProvider);
  }

  public static LocalFileProvider newInstance(FileTypeRegistry localContentTools) {
    return new LocalFileProvider(localContentTools);
  }

  @Override
  public LocalFileProvider get() {
    // The registry is resolved on each get, not when the factory is created.
    return newInstance(localContentToolsProvider.get());
  }
}
