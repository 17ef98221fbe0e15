/*
 * Builds PerformSIPUnregistrationUseCase objects from two providers, an ISDKManager and an
 * ISIPRegistrationManager, with no schedulers. Each get() resolves the SDK manager first, then the
 * registration manager, and passes both through newInstance() to the use case constructor, so each
 * call returns a new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPRegistrationManager;

public final class PerformSIPUnregistrationUseCase_Factory implements Factory<PerformSIPUnregistrationUseCase> {
  private final Provider<ISDKManager> sdkManagerProvider;

  /**
   * Resolved lazily in get(), the same way as the SDK manager provider.
   */
  private final Provider<ISIPRegistrationManager> registrationManagerProvider;

  public PerformSIPUnregistrationUseCase_Factory(Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> registrationManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
    this.registrationManagerProvider = registrationManagerProvider;
  }

  @Override
  public PerformSIPUnregistrationUseCase get() {
    // A null provider field fails here with a NullPointerException, not at construction.
    return newInstance(sdkManagerProvider.get(), registrationManagerProvider.get());
  }

  public static PerformSIPUnregistrationUseCase_Factory create(
      Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> registrationManagerProvider) {
    return new PerformSIPUnregistrationUseCase_Factory(sdkManagerProvider, registrationManagerProvider);
  }

  /**
   * Takes both managers directly, with no providers involved.
   */
  public static PerformSIPUnregistrationUseCase newInstance(ISDKManager sdkManager,
      ISIPRegistrationManager registrationManager) {
    return new PerformSIPUnregistrationUseCase(sdkManager, registrationManager);
  }
}
