/*
 * Supplies a retrofit Converter.Factory to the dependency graph by asking NetworkModule to build
 * one from a Gson instance, fetched fresh from its provider on each get call.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class NetworkModule_ProvideConverter$app_zvrsReleaseFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideConverter$app_zvrsReleaseFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideConverter$app_zvrsRelease(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideConverter$app_zvrsReleaseFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideConverter$app_zvrsReleaseFactory(module, gsonProvider);
  }

  public static Converter.Factory provideConverter$app_zvrsRelease(NetworkModule instance,
      Gson gson) {
    // Fails with a NullPointerException if the module method returns null, so a missing converter
    // surfaces here rather than at the place that uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideConverter$app_zvrsRelease(gson));
  }
}
