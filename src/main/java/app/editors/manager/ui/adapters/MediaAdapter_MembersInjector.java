/*
 * Supplies a MediaAdapter with its context, GlideTool, CacheTool and CloudDataSource from four
 * Dagger Providers held in final fields. create and the constructor take the providers in the same
 * order, and injectMembers draws one instance from each provider per call and assigns it through a
 * matching static setter.
 */
package app.editors.manager.ui.adapters;

import android.content.Context;

import app.documents.core.database.datasource.CloudDataSource;
import app.editors.manager.managers.tools.CacheTool;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lib.toolkit.base.managers.tools.GlideTool;

public final class MediaAdapter_MembersInjector implements MembersInjector<MediaAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<GlideTool> glideToolProvider;

  private final Provider<CacheTool> cacheToolProvider;

  private final Provider<CloudDataSource> cloudDataSourceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public MediaAdapter_MembersInjector(Provider<Context> contextProvider,
      Provider<GlideTool> glideToolProvider, Provider<CacheTool> cacheToolProvider,
      Provider<CloudDataSource> cloudDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.glideToolProvider = glideToolProvider;
    this.cacheToolProvider = cacheToolProvider;
    this.cloudDataSourceProvider = cloudDataSourceProvider;
  }

  public static MembersInjector<MediaAdapter> create(Provider<Context> contextProvider,
      Provider<GlideTool> glideToolProvider, Provider<CacheTool> cacheToolProvider,
      Provider<CloudDataSource> cloudDataSourceProvider) {
    return new MediaAdapter_MembersInjector(contextProvider, glideToolProvider, cacheToolProvider, cloudDataSourceProvider);
  }

  @Override
  public void injectMembers(MediaAdapter instance) {
    // The four assignments are independent of each other; their order only matters if a provider's
    // get() throws, which leaves the later fields unset.
    injectContext(instance, contextProvider.get());
    injectGlideTool(instance, glideToolProvider.get());
    injectCacheTool(instance, cacheToolProvider.get());
    injectCloudDataSource(instance, cloudDataSourceProvider.get());
  }

  /**
   * The static setters can also be called directly with a chosen value, bypassing the providers.
   */
  public static void injectContext(MediaAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectGlideTool(MediaAdapter instance, GlideTool glideTool) {
    instance.glideTool = glideTool;
  }

  public static void injectCacheTool(MediaAdapter instance, CacheTool cacheTool) {
    instance.cacheTool = cacheTool;
  }

  public static void injectCloudDataSource(MediaAdapter instance,
      CloudDataSource cloudDataSource) {
    instance.cloudDataSource = cloudDataSource;
  }
}
