/*
 * Sets the viewModelFactory field of an AddAccountDrawerFragment from a Provider: the instance
 * method resolves the Provider on each call and delegates to the static setter, which can also be
 * called directly with a factory already in hand.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountDrawerFragment_MembersInjector implements MembersInjector<AddAccountDrawerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddAccountDrawerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddAccountDrawerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddAccountDrawerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddAccountDrawerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddAccountDrawerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment, so the field must be reachable from this package, and the value is
    // not validated.
    instance.viewModelFactory = viewModelFactory;
  }
}
