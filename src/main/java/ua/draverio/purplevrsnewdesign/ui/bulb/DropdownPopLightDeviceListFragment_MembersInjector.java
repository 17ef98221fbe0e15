/*
 * Dagger members injector that fills the fragment's viewModelFactory field from the stored
 * provider. injectMembers asks the provider for a value on each call and passes it to the static
 * setter, which can also be called directly with any factory.
 */
package ua.draverio.purplevrsnewdesign.ui.bulb;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropdownPopLightDeviceListFragment_MembersInjector implements MembersInjector<DropdownPopLightDeviceListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DropdownPopLightDeviceListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DropdownPopLightDeviceListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DropdownPopLightDeviceListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DropdownPopLightDeviceListFragment instance) {
    // The provider is read here, at injection time, not when the injector is constructed.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DropdownPopLightDeviceListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so the field must stay reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
