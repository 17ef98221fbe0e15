/*
 * Builds GetVRSNumberUseCase from an IVRSNumberProvider and an IUserRepository, both reached
 * through javax.inject Providers and resolved again on every get().
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.datasource.IVRSNumberProvider;

public final class GetVRSNumberUseCase_Factory implements Factory<GetVRSNumberUseCase> {
  /**
   * A javax.inject.Provider that wraps an IVRSNumberProvider, a separate interface. Calling get()
   * on this field returns the IVRSNumberProvider object itself, not a number.
   */
  private final Provider<IVRSNumberProvider> vrsNumberProvider;

  private final Provider<IUserRepository> userRepoProvider;

  public GetVRSNumberUseCase_Factory(Provider<IVRSNumberProvider> vrsNumberProvider,
      Provider<IUserRepository> userRepoProvider) {
    this.vrsNumberProvider = vrsNumberProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetVRSNumberUseCase get() {
    // The two dependencies have distinct types, so the compiler enforces their order here, unlike
    // the scheduler pairs in neighbouring factories.
    return newInstance(vrsNumberProvider.get(), userRepoProvider.get());
  }

  public static GetVRSNumberUseCase_Factory create(Provider<IVRSNumberProvider> vrsNumberProvider,
      Provider<IUserRepository> userRepoProvider) {
    return new GetVRSNumberUseCase_Factory(vrsNumberProvider, userRepoProvider);
  }

  public static GetVRSNumberUseCase newInstance(IVRSNumberProvider vrsNumberProvider,
      IUserRepository userRepo) {
    return new GetVRSNumberUseCase(vrsNumberProvider, userRepo);
  }
}
