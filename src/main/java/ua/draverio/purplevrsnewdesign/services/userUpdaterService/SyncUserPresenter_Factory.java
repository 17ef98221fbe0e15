/*
 * Builds SyncUserPresenter objects: create or the constructor only stores two providers, and each
 * get call pulls one sync-user use case and one user-list use case from them and hands both to the
 * presenter constructor through newInstance. Whether presenters share use cases depends on how
 * those providers are bound, since this class keeps no other state.
 */
package ua.draverio.purplevrsnewdesign.services.userUpdaterService;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SyncUserUseCase;

public final class SyncUserPresenter_Factory implements Factory<SyncUserPresenter> {
  private final Provider<SyncUserUseCase> syncUserUseCaseProvider;

  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  public SyncUserPresenter_Factory(Provider<SyncUserUseCase> syncUserUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider) {
    this.syncUserUseCaseProvider = syncUserUseCaseProvider;
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
  }

  @Override
  public SyncUserPresenter get() {
    // Both dependencies are fetched in constructor order, and a null provider only fails here,
    // with a NullPointerException, not when the factory is built.
    return newInstance(syncUserUseCaseProvider.get(), getUserListUseCaseProvider.get());
  }

  public static SyncUserPresenter_Factory create(
      Provider<SyncUserUseCase> syncUserUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider) {
    return new SyncUserPresenter_Factory(syncUserUseCaseProvider, getUserListUseCaseProvider);
  }

  public static SyncUserPresenter newInstance(SyncUserUseCase suuc, GetUserListUseCase guluc) {
    return new SyncUserPresenter(suuc, guluc);
  }
}
