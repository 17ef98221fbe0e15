/*
 * Supplies AddEditContactFragment with its ViewModelProvider.Factory. injectMembers takes one
 * factory from the held Provider and passes it to the static injectViewModelFactory, which writes
 * it straight into the fragment's viewModelFactory field.
 */
package ua.draverio.purplevrsnewdesign.ui.contactedit;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditContactFragment_MembersInjector implements MembersInjector<AddEditContactFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddEditContactFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddEditContactFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddEditContactFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddEditContactFragment instance) {
    // The provider is queried again on every injection, so whether fragments share one factory
    // depends on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddEditContactFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
