/*
 * Supplies UnregisterPushNotificationsUseCase instances through Dagger's Factory interface from
 * five providers: the network manager, the settings repository, Gson and two schedulers. No
 * provider is called while the factory is built; each get() resolves every provider once, in
 * declaration order. The values go through newInstance() to the use case constructor, and because
 * nothing is cached, each call creates a new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.network.INetworkManager;

public final class UnregisterPushNotificationsUseCase_Factory implements Factory<UnregisterPushNotificationsUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  /**
   * This field shares its type with the worker scheduler provider, so a swapped argument in the
   * constructor or in create() compiles but changes which scheduler the use case receives.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public UnregisterPushNotificationsUseCase_Factory(
      Provider<INetworkManager> networkManagerProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public UnregisterPushNotificationsUseCase get() {
    // Left-to-right evaluation means a failure in, for example, the settings repository provider
    // leaves the Gson and scheduler providers uncalled and builds no use case.
    return newInstance(networkManagerProvider.get(), settingsRepositoryProvider.get(), gsonProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static UnregisterPushNotificationsUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new UnregisterPushNotificationsUseCase_Factory(networkManagerProvider, settingsRepositoryProvider, gsonProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static UnregisterPushNotificationsUseCase newInstance(INetworkManager networkManager,
      ISettingsRepository settingsRepository, Gson gson, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new UnregisterPushNotificationsUseCase(networkManager, settingsRepository, gson, workerScheduler, resultScheduler);
  }
}
