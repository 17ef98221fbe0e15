/*
 * Fills CustomColorPickerDialog's viewModelFactory field. The constructor or create keeps one
 * Provider, and each injectMembers call takes a factory from it and routes it through the static
 * injectViewModelFactory. Because that method is static, it can also be called directly with a
 * factory that is already built.
 */
package ua.draverio.purplevrsnewdesign.ui.customcolorpicker;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomColorPickerDialog_MembersInjector implements MembersInjector<CustomColorPickerDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CustomColorPickerDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomColorPickerDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CustomColorPickerDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CustomColorPickerDialog instance) {
    // A fresh provider lookup happens per dialog instance being injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CustomColorPickerDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
