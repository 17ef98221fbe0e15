/*
 * Supplies the Resources binding. get() reads the Application from its provider on every call and
 * hands it to AppModule.provideResources. Preconditions.checkNotNullFromProvides turns a null
 * result into an exception at provision time, so consumers never receive a null Resources.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideResourcesFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, appProvider.get());
  }

  public static AppModule_ProvideResourcesFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources provideResources(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(app));
  }
}
