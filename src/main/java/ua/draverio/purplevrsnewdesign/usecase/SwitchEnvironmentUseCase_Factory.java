/*
 * Builds SwitchEnvironmentUseCase objects from five providers: an environment repository, a
 * network manager, a settings repository and two Schedulers. get() resolves every provider on each
 * call and passes the values through newInstance to the constructor, so each call creates a new
 * use case object. Here the services come first and the schedulers last, the reverse of the start
 * and stop service factories, so callers of create and newInstance must follow this class's order.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.network.INetworkManager;

public final class SwitchEnvironmentUseCase_Factory implements Factory<SwitchEnvironmentUseCase> {
  private final Provider<IEnvironmentRepository> environmentRepositoryProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  /**
   * The field is named settingsManager but its type is ISettingsRepository. create and newInstance
   * keep that name for their matching parameter.
   */
  private final Provider<ISettingsRepository> settingsManagerProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SwitchEnvironmentUseCase_Factory(
      Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<ISettingsRepository> settingsManagerProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SwitchEnvironmentUseCase get() {
    // Providers are resolved left to right, from the environment repository through the result
    // scheduler. A failure in any of them ends get() before the constructor runs.
    return newInstance(environmentRepositoryProvider.get(), networkManagerProvider.get(), settingsManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SwitchEnvironmentUseCase_Factory create(
      Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<ISettingsRepository> settingsManagerProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new SwitchEnvironmentUseCase_Factory(environmentRepositoryProvider, networkManagerProvider, settingsManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static SwitchEnvironmentUseCase newInstance(
      IEnvironmentRepository environmentRepository, INetworkManager networkManager,
      ISettingsRepository settingsManager, Scheduler workerScheduler, Scheduler resultScheduler) {
    return new SwitchEnvironmentUseCase(environmentRepository, networkManager, settingsManager, workerScheduler, resultScheduler);
  }
}
