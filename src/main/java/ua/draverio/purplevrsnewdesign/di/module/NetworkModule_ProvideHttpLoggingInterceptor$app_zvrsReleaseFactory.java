/*
 * Creates the HttpLoggingInterceptor binding from NetworkModule, which receives an
 * ISettingsRepository resolved through its provider each time get runs.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import us.dorvobex.core.api.ISettingsRepository;

public final class NetworkModule_ProvideHttpLoggingInterceptor$app_zvrsReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  /**
   * Held as a Provider rather than an instance so the repository is looked up only when an
   * interceptor is requested, not when this factory is constructed.
   */
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public NetworkModule_ProvideHttpLoggingInterceptor$app_zvrsReleaseFactory(NetworkModule module,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor$app_zvrsRelease(module, settingsRepositoryProvider.get());
  }

  public static NetworkModule_ProvideHttpLoggingInterceptor$app_zvrsReleaseFactory create(
      NetworkModule module, Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new NetworkModule_ProvideHttpLoggingInterceptor$app_zvrsReleaseFactory(module, settingsRepositoryProvider);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor$app_zvrsRelease(
      NetworkModule instance,
      ISettingsRepository settingsRepository) {
    // Throws NullPointerException if the module yields null, since the binding is not declared
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor$app_zvrsRelease(settingsRepository));
  }
}
