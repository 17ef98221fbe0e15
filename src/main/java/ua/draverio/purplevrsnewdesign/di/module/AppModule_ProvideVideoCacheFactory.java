/*
 * Supplies the ExoPlayer SimpleCache built by the module from the Application that appProvider
 * yields when get runs. This class does not hold the cache, so every get call reaches the module
 * again. ExoPlayer allows only one SimpleCache per cache folder, so repeated calls have to be
 * handled by the module or by the binding's scope.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.app.Application;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVideoCacheFactory implements Factory<SimpleCache> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideVideoCacheFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SimpleCache get() {
    return provideVideoCache(module, appProvider.get());
  }

  public static AppModule_ProvideVideoCacheFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideVideoCacheFactory(module, appProvider);
  }

  public static SimpleCache provideVideoCache(AppModule instance, Application app) {
    // A null cache from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoCache(app));
  }
}
