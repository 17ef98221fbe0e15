/*
 * Creates TrackUser10DNumberChangesUseCase instances for Dagger from four providers: a user
 * repository, a SIP registration manager and two schedulers. The providers are stored unresolved
 * when the factory is made. Each get() resolves all four in order and builds a new use case via
 * newInstance(), and this class keeps no instance between calls.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.IUserRepository;

public final class TrackUser10DNumberChangesUseCase_Factory implements Factory<TrackUser10DNumberChangesUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  /**
   * Declared right after the worker scheduler provider with the same type. The pairing is
   * positional only, and a swap in any signature here would compile without complaint.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public TrackUser10DNumberChangesUseCase_Factory(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public TrackUser10DNumberChangesUseCase get() {
    // One get() triggers four provider lookups. Because the constructor does not check its
    // arguments, a null provider field throws NullPointerException here rather than when the
    // factory is created.
    return newInstance(userRepositoryProvider.get(), sipRegistrationManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static TrackUser10DNumberChangesUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new TrackUser10DNumberChangesUseCase_Factory(userRepositoryProvider, sipRegistrationManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static TrackUser10DNumberChangesUseCase newInstance(IUserRepository userRepository,
      ISIPRegistrationManager sipRegistrationManager, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new TrackUser10DNumberChangesUseCase(userRepository, sipRegistrationManager, workerScheduler, resultScheduler);
  }
}
