/*
 * Fills PurpleMailUpdaterService's mPresenter field: injectMembers reads one presenter from the
 * provider per call and passes it to injectMPresenter.
 */
package ua.draverio.purplevrsnewdesign.services.purpleMailUpdater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurpleMailUpdaterService_MembersInjector implements MembersInjector<PurpleMailUpdaterService> {
  private final Provider<PurpleMailUpdaterPresenter> mPresenterProvider;

  public PurpleMailUpdaterService_MembersInjector(
      Provider<PurpleMailUpdaterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurpleMailUpdaterService> create(
      Provider<PurpleMailUpdaterPresenter> mPresenterProvider) {
    return new PurpleMailUpdaterService_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurpleMailUpdaterService instance) {
    // Calling it again reads the provider again and overwrites the field.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PurpleMailUpdaterService instance,
      PurpleMailUpdaterPresenter mPresenter) {
    // Direct assignment requires mPresenter on the service to be non-private and reachable from
    // this package.
    instance.mPresenter = mPresenter;
  }
}
