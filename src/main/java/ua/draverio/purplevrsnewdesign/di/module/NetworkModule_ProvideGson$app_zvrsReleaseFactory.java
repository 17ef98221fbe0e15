/*
 * Exposes NetworkModule's Gson as a Dagger Factory; it needs no other dependencies and keeps no
 * cached instance, so any sharing of one Gson depends on how the component wraps this factory.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGson$app_zvrsReleaseFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGson$app_zvrsReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$app_zvrsRelease(module);
  }

  public static NetworkModule_ProvideGson$app_zvrsReleaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGson$app_zvrsReleaseFactory(module);
  }

  public static Gson provideGson$app_zvrsRelease(NetworkModule instance) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$app_zvrsRelease());
  }
}
