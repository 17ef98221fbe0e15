/*
 * Sets the presenter field of an already constructed SyncUserService: injectMembers asks the
 * provider for one SyncUserPresenter and stores it through the static injectPresenter, which can
 * also be called directly with a ready presenter.
 */
package ua.draverio.purplevrsnewdesign.services.userUpdaterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncUserService_MembersInjector implements MembersInjector<SyncUserService> {
  private final Provider<SyncUserPresenter> presenterProvider;

  public SyncUserService_MembersInjector(Provider<SyncUserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SyncUserService> create(
      Provider<SyncUserPresenter> presenterProvider) {
    return new SyncUserService_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SyncUserService instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SyncUserService instance, SyncUserPresenter presenter) {
    // A direct field write, so presenter cannot be private in SyncUserService, and each call
    // replaces any earlier value.
    instance.presenter = presenter;
  }
}
