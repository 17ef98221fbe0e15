/*
 * Produces CreateContactUseCase objects for Dagger from a network manager provider and two
 * scheduler providers. Unlike the other contact factories in this package, it takes no repository.
 * get() resolves the providers in declaration order and builds the use case through newInstance.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.network.INetworkManager;

/**
 * A {@link Factory} for {@link CreateContactUseCase}.
 *
 * @see CreateContactUseCase
 */
public final class CreateContactUseCase_Factory implements Factory<CreateContactUseCase> {
  private final Provider<INetworkManager> networkManagerProvider;

  /**
   * Worker and result schedulers are told apart only by position, since both fields have the same
   * Provider<Scheduler> type.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public CreateContactUseCase_Factory(Provider<INetworkManager> networkManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public CreateContactUseCase get() {
    // Returns a separate use case on each call; the factory holds no built instance.
    return newInstance(networkManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static CreateContactUseCase_Factory create(
      Provider<INetworkManager> networkManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new CreateContactUseCase_Factory(networkManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static CreateContactUseCase newInstance(INetworkManager networkManager,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new CreateContactUseCase(networkManager, workerScheduler, resultScheduler);
  }
}
