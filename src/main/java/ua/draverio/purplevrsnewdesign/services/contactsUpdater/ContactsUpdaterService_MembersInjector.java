/*
 * Fills the service's mPresenter field: injectMembers reads the provider once per call and hands
 * the result to injectMPresenter.
 */
package ua.draverio.purplevrsnewdesign.services.contactsUpdater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsUpdaterService_MembersInjector implements MembersInjector<ContactsUpdaterService> {
  private final Provider<ContactsUpdaterPresenter> mPresenterProvider;

  public ContactsUpdaterService_MembersInjector(
      Provider<ContactsUpdaterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactsUpdaterService> create(
      Provider<ContactsUpdaterPresenter> mPresenterProvider) {
    return new ContactsUpdaterService_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactsUpdaterService instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ContactsUpdaterService instance,
      ContactsUpdaterPresenter mPresenter) {
    // Plain field assignment works because mPresenter is package-private and this class is in the
    // same package; making the field private would break it.
    instance.mPresenter = mPresenter;
  }
}
