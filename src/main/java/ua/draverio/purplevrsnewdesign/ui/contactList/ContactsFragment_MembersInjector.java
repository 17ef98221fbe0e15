/*
 * Sets the viewModelFactory field of an existing ContactsFragment from a provider kept since
 * construction; the field is assigned only when injectMembers runs.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ContactsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ContactsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // The provider is queried once per injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ContactsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so ContactsFragment must keep viewModelFactory non-private for
    // this assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
