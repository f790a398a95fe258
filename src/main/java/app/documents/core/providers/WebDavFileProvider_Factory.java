/*
 * Dagger factory for WebDavFileProvider that holds providers for the WebDAV service and an Android
 * Context. get resolves both and forwards them to newInstance, which calls the constructor.
 */
package app.documents.core.providers;

import android.content.Context;

import app.documents.core.network.webdav.WebDavService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebDavFileProvider_Factory implements Factory {
  private final Provider<WebDavService> webDavServiceProvider;

  private final Provider<Context> contextProvider;

  private WebDavFileProvider_Factory(Provider<WebDavService> webDavServiceProvider,
      Provider<Context> contextProvider) {
    this.webDavServiceProvider = webDavServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static WebDavFileProvider_Factory create(Provider<WebDavService> webDavServiceProvider,
      Provider<Context> contextProvider) {
    return new WebDavFileProvider_Factory(webDavServiceProvider, contextProvider);
  }

  /**
   * The service comes before the context here, as it does in create and in the constructor call,
   * so all three signatures stay aligned.
   */
  public static WebDavFileProvider newInstance(WebDavService webDavService, Context context) {
    return new WebDavFileProvider(webDavService, context);
  }

  @Override
  public WebDavFileProvider get() {
    // The service is resolved before the context.
    return newInstance(webDavServiceProvider.get(), contextProvider.get());
  }
}
