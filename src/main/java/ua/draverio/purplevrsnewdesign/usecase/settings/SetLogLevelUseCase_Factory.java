/*
 * Produces SetLogLevelUseCase objects for Dagger from two Providers: a settings repository and an
 * OkHttp HttpLoggingInterceptor. get resolves the repository first, then the interceptor, and
 * passes both to newInstance, which calls the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import us.dorvobex.core.api.ISettingsRepository;

public final class SetLogLevelUseCase_Factory implements Factory<SetLogLevelUseCase> {
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  /**
   * The interceptor is resolved per get call, so a use case sees the same interceptor that the
   * rest of the app uses only if its binding returns a shared object.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public SetLogLevelUseCase_Factory(Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public SetLogLevelUseCase get() {
    return newInstance(settingsRepositoryProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static SetLogLevelUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new SetLogLevelUseCase_Factory(settingsRepositoryProvider, httpLoggingInterceptorProvider);
  }

  /**
   * The two parameter types differ, so a reversed argument order is rejected at compile time.
   */
  public static SetLogLevelUseCase newInstance(ISettingsRepository settingsRepository,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return new SetLogLevelUseCase(settingsRepository, httpLoggingInterceptor);
  }
}
