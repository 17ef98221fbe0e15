/*
 * Supplies a CallFragment with its ViewModelProvider.Factory: injectMembers takes one from the
 * stored provider on every call and passes it to injectViewModelFactory, which assigns the
 * fragment's field.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallFragment_MembersInjector implements MembersInjector<CallFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CallFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CallFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CallFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CallFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CallFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment from another class, so CallFragment.viewModelFactory cannot be
    // private. Each call overwrites any earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
