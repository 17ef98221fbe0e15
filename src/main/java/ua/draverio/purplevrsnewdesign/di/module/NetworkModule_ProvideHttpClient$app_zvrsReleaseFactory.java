/*
 * Builds an OkHttpClient for the graph by pulling a Context, an AuthConfig and an
 * HttpLoggingInterceptor from their providers and passing them to NetworkModule. Each get call
 * resolves all three again and calls the module anew, so this factory alone does not make the
 * client a singleton.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import us.dorvobex.core.models.AuthConfig;

public final class NetworkModule_ProvideHttpClient$app_zvrsReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideHttpClient$app_zvrsReleaseFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<AuthConfig> authConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authConfigProvider = authConfigProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right: context, then auth config, then the interceptor; if
    // any provider throws, the module method never runs.
    return provideHttpClient$app_zvrsRelease(module, contextProvider.get(), authConfigProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClient$app_zvrsReleaseFactory create(
      NetworkModule module, Provider<Context> contextProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideHttpClient$app_zvrsReleaseFactory(module, contextProvider, authConfigProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Static form lets a component call the module with already-resolved values, skipping Provider
   * indirection; it keeps the same non-null check as get.
   */
  public static OkHttpClient provideHttpClient$app_zvrsRelease(NetworkModule instance,
      Context context, AuthConfig authConfig,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient$app_zvrsRelease(context, authConfig, httpLoggingInterceptor));
  }
}
