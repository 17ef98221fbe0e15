/*
 * Builds PurpleMailUpdaterPresenter objects for injection: it holds providers for the user-list
 * use case, the current-user use case and the mail domain, and each get call reads all three and
 * passes them to newInstance.
 */
package ua.draverio.purplevrsnewdesign.services.purpleMailUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;

public final class PurpleMailUpdaterPresenter_Factory implements Factory<PurpleMailUpdaterPresenter> {
  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<PurpleMailUpdaterDomain> mPurpleMailUpdaterDomainProvider;

  public PurpleMailUpdaterPresenter_Factory(
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<PurpleMailUpdaterDomain> mPurpleMailUpdaterDomainProvider) {
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.mPurpleMailUpdaterDomainProvider = mPurpleMailUpdaterDomainProvider;
  }

  @Override
  public PurpleMailUpdaterPresenter get() {
    // Providers are read on every call, so each presenter gets whatever those providers return at
    // that moment; sharing across presenters depends on their scoping.
    return newInstance(getUserListUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), mPurpleMailUpdaterDomainProvider.get());
  }

  public static PurpleMailUpdaterPresenter_Factory create(
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<PurpleMailUpdaterDomain> mPurpleMailUpdaterDomainProvider) {
    // Just stores the three providers; nothing is read until get is called.
    return new PurpleMailUpdaterPresenter_Factory(getUserListUseCaseProvider, getCurrentUserUseCaseProvider, mPurpleMailUpdaterDomainProvider);
  }

  public static PurpleMailUpdaterPresenter newInstance(GetUserListUseCase getUserListUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      PurpleMailUpdaterDomain purpleMailUpdaterDomain) {
    // The presenter's constructor is public, so this only passes the three values through in the
    // same order.
    return new PurpleMailUpdaterPresenter(getUserListUseCase, getCurrentUserUseCase, purpleMailUpdaterDomain);
  }
}
