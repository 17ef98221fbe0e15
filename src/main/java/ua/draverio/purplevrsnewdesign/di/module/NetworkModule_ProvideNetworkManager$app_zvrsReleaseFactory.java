/*
 * Assembles the INetworkManager binding: on each get it resolves a Context, an OkHttpClient, a
 * Converter.Factory and an IEnvironmentRepository from their providers, then hands all four to
 * NetworkModule. The factory stores only the module and providers, so it can be built before any
 * dependency exists; nothing is resolved until get is called.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.network.INetworkManager;

public final class NetworkModule_ProvideNetworkManager$app_zvrsReleaseFactory implements Factory<INetworkManager> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Converter.Factory> converterProvider;

  private final Provider<IEnvironmentRepository> environmentRepositoryProvider;

  public NetworkModule_ProvideNetworkManager$app_zvrsReleaseFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> converterProvider,
      Provider<IEnvironmentRepository> environmentRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.converterProvider = converterProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  @Override
  public INetworkManager get() {
    // Each provider get here may in turn build its own dependencies, so one call can construct
    // several objects unless the component caches them.
    return provideNetworkManager$app_zvrsRelease(module, contextProvider.get(), httpClientProvider.get(), converterProvider.get(), environmentRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point.
   */
  public static NetworkModule_ProvideNetworkManager$app_zvrsReleaseFactory create(
      NetworkModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Converter.Factory> converterProvider,
      Provider<IEnvironmentRepository> environmentRepositoryProvider) {
    return new NetworkModule_ProvideNetworkManager$app_zvrsReleaseFactory(module, contextProvider, httpClientProvider, converterProvider, environmentRepositoryProvider);
  }

  public static INetworkManager provideNetworkManager$app_zvrsRelease(NetworkModule instance,
      Context context, OkHttpClient httpClient, Converter.Factory converter,
      IEnvironmentRepository environmentRepository) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager$app_zvrsRelease(context, httpClient, converter, environmentRepository));
  }
}
