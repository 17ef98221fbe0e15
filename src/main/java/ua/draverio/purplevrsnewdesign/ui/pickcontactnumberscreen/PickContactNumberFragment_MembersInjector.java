/*
 * Writes a ViewModelProvider.Factory into a PickContactNumberFragment for Dagger. injectMembers
 * takes one factory from the stored provider and passes it to the static injectViewModelFactory,
 * which assigns the fragment's field directly. That field has to stay reachable from this package,
 * and until injection runs it keeps whatever value it held before.
 */
package ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickContactNumberFragment_MembersInjector implements MembersInjector<PickContactNumberFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PickContactNumberFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PickContactNumberFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PickContactNumberFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PickContactNumberFragment instance) {
    // The provider is asked again on every injectMembers call, so injecting two fragments gives
    // each whatever that binding returns: one shared factory or two separate ones.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PickContactNumberFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
