/*
 * Supplies an IIssueReportManager to Dagger by collecting four dependencies from their providers:
 * the app Context, the environment repository, the report manifest repository and the general
 * config. It passes them to the module's provideIssueReportManager. Providers are only read inside
 * get, not in the constructor, so each dependency is resolved when a manager is requested rather
 * than when the factory is built. The static create and provideIssueReportManager methods let
 * wiring code build the factory or call the module directly with values already in hand.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.api.IIssueReportManager;
import us.dorvobex.core.api.IReportManifestRepository;
import us.dorvobex.core.models.GeneralConfig;

public final class AppModule_ProvideIssueReportManagerFactory implements Factory<IIssueReportManager> {
  private final AppModule module;

  /**
   * The constructor stores each provider unread, so building the factory does not trigger creation
   * of any dependency.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<IEnvironmentRepository> environmentRepositoryProvider;

  private final Provider<IReportManifestRepository> reportManifestRepositoryProvider;

  private final Provider<GeneralConfig> generalConfigProvider;

  public AppModule_ProvideIssueReportManagerFactory(AppModule module,
      Provider<Context> appContextProvider,
      Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<IReportManifestRepository> reportManifestRepositoryProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.reportManifestRepositoryProvider = reportManifestRepositoryProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public IIssueReportManager get() {
    // The arguments are evaluated left to right, so the Context is obtained first and the config
    // last, and the module is asked for a manager again on every call.
    return provideIssueReportManager(module, appContextProvider.get(), environmentRepositoryProvider.get(), reportManifestRepositoryProvider.get(), generalConfigProvider.get());
  }

  public static AppModule_ProvideIssueReportManagerFactory create(AppModule module,
      Provider<Context> appContextProvider,
      Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<IReportManifestRepository> reportManifestRepositoryProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    return new AppModule_ProvideIssueReportManagerFactory(module, appContextProvider, environmentRepositoryProvider, reportManifestRepositoryProvider, generalConfigProvider);
  }

  public static IIssueReportManager provideIssueReportManager(AppModule instance,
      Context appContext, IEnvironmentRepository environmentRepository,
      IReportManifestRepository reportManifestRepository, GeneralConfig generalConfig) {
    // The module's result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueReportManager(appContext, environmentRepository, reportManifestRepository, generalConfig));
  }
}
