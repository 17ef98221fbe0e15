/*
 * Dagger members injector for CallHistoryUpdaterService. On each injectMembers call it takes a
 * presenter from its provider and writes it into the service's mPresenter field.
 */
package ua.draverio.purplevrsnewdesign.services.callHistoryUpdater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallHistoryUpdaterService_MembersInjector implements MembersInjector<CallHistoryUpdaterService> {
  private final Provider<CallHistoryUpdaterPresenter> mPresenterProvider;

  public CallHistoryUpdaterService_MembersInjector(
      Provider<CallHistoryUpdaterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CallHistoryUpdaterService> create(
      Provider<CallHistoryUpdaterPresenter> mPresenterProvider) {
    return new CallHistoryUpdaterService_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CallHistoryUpdaterService instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must not be private. A null from the provider is
   * stored as it is.
   */
  public static void injectMPresenter(CallHistoryUpdaterService instance,
      CallHistoryUpdaterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
