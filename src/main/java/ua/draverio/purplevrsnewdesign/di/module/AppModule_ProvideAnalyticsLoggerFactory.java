/*
 * Supplies an IAnalyticsLogger to Dagger: get fetches the Application from appProvider and hands
 * it to the module's provideAnalyticsLogger through the static method of the same name. This class
 * keeps no logger, so each get call asks the module again. The static helper lets wiring code call
 * the module directly with an Application already in hand.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger;

public final class AppModule_ProvideAnalyticsLoggerFactory implements Factory<IAnalyticsLogger> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAnalyticsLoggerFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public IAnalyticsLogger get() {
    return provideAnalyticsLogger(module, appProvider.get());
  }

  public static AppModule_ProvideAnalyticsLoggerFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAnalyticsLoggerFactory(module, appProvider);
  }

  public static IAnalyticsLogger provideAnalyticsLogger(AppModule instance, Application app) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // logger is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsLogger(app));
  }
}
