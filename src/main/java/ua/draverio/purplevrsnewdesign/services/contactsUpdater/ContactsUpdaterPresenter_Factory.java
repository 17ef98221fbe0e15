/*
 * Builds ContactsUpdaterPresenter objects for injection: it keeps one provider of
 * ContactsUpdaterDomain, and each get call reads it and passes the domain to newInstance.
 */
package ua.draverio.purplevrsnewdesign.services.contactsUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsUpdaterPresenter_Factory implements Factory<ContactsUpdaterPresenter> {
  private final Provider<ContactsUpdaterDomain> contactsUpdaterDomainProvider;

  public ContactsUpdaterPresenter_Factory(
      Provider<ContactsUpdaterDomain> contactsUpdaterDomainProvider) {
    this.contactsUpdaterDomainProvider = contactsUpdaterDomainProvider;
  }

  @Override
  public ContactsUpdaterPresenter get() {
    // A new presenter is made on every call.
    return newInstance(contactsUpdaterDomainProvider.get());
  }

  public static ContactsUpdaterPresenter_Factory create(
      Provider<ContactsUpdaterDomain> contactsUpdaterDomainProvider) {
    return new ContactsUpdaterPresenter_Factory(contactsUpdaterDomainProvider);
  }

  /**
   * Shares the presenter's package, which lets it call the package-private constructor.
   */
  public static ContactsUpdaterPresenter newInstance(ContactsUpdaterDomain contactsUpdaterDomain) {
    return new ContactsUpdaterPresenter(contactsUpdaterDomain);
  }
}
