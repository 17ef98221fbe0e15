/*
 * Produces ObserveSIPRegistrationEventsUseCase objects from a single ISIPRegistrationManager
 * provider; each get() resolves it and passes it through newInstance() to the use case
 * constructor. Unlike its sibling factories, it takes no schedulers.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISIPRegistrationManager;

public final class ObserveSIPRegistrationEventsUseCase_Factory implements Factory<ObserveSIPRegistrationEventsUseCase> {
  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  public ObserveSIPRegistrationEventsUseCase_Factory(
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider) {
    // Only stored here; the manager is resolved each time get() is called.
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
  }

  @Override
  public ObserveSIPRegistrationEventsUseCase get() {
    return newInstance(sipRegistrationManagerProvider.get());
  }

  public static ObserveSIPRegistrationEventsUseCase_Factory create(
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider) {
    return new ObserveSIPRegistrationEventsUseCase_Factory(sipRegistrationManagerProvider);
  }

  /**
   * Takes the manager directly, without going through a provider.
   */
  public static ObserveSIPRegistrationEventsUseCase newInstance(
      ISIPRegistrationManager sipRegistrationManager) {
    return new ObserveSIPRegistrationEventsUseCase(sipRegistrationManager);
  }
}
