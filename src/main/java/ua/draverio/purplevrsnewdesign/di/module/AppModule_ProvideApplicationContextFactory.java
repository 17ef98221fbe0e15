/*
 * Supplies the Context binding. Each get() takes the current Application from its provider and
 * passes it to AppModule.provideApplicationContext. The static helper wraps that result in
 * Preconditions.checkNotNullFromProvides, so a null from the module throws at the point where it
 * is provided instead of reaching an injected field.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideApplicationContextFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module, appProvider.get());
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideApplicationContextFactory(module, appProvider);
  }

  public static Context provideApplicationContext(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext(app));
  }
}
