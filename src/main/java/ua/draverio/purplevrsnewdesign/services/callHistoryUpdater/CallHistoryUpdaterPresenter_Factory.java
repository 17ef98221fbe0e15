/*
 * Dagger factory for CallHistoryUpdaterPresenter. It holds providers for the user list use case,
 * the current user use case and the domain, in the constructor's parameter order.
 */
package ua.draverio.purplevrsnewdesign.services.callHistoryUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;

public final class CallHistoryUpdaterPresenter_Factory implements Factory<CallHistoryUpdaterPresenter> {
  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<CallHistoryUpdaterDomain> updaterDomainProvider;

  public CallHistoryUpdaterPresenter_Factory(Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<CallHistoryUpdaterDomain> updaterDomainProvider) {
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.updaterDomainProvider = updaterDomainProvider;
  }

  /**
   * Resolves all three providers on each call and builds a new presenter. Whether the domain
   * inside it is shared depends on that provider's binding.
   */
  @Override
  public CallHistoryUpdaterPresenter get() {
    return newInstance(getUserListUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), updaterDomainProvider.get());
  }

  /**
   * Forwards to the constructor with the providers unchanged.
   */
  public static CallHistoryUpdaterPresenter_Factory create(
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<CallHistoryUpdaterDomain> updaterDomainProvider) {
    return new CallHistoryUpdaterPresenter_Factory(getUserListUseCaseProvider, getCurrentUserUseCaseProvider, updaterDomainProvider);
  }

  /**
   * Uses the package-private constructor to build a presenter directly from values that are
   * already resolved.
   */
  public static CallHistoryUpdaterPresenter newInstance(GetUserListUseCase guluc,
      GetCurrentUserUseCase gcuuc, CallHistoryUpdaterDomain domain) {
    return new CallHistoryUpdaterPresenter(guluc, gcuuc, domain);
  }
}
