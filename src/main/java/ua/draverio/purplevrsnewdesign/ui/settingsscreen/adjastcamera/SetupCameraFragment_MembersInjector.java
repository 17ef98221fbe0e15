/*
 * Fills in SetupCameraFragment's view model factory after construction. injectMembers takes a
 * ViewModelProvider.Factory from the stored provider on each call and passes it to the static
 * injectViewModelFactory, which sets the fragment's viewModelFactory field. Until that happens,
 * the field is unset.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupCameraFragment_MembersInjector
    implements MembersInjector<SetupCameraFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SetupCameraFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SetupCameraFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SetupCameraFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SetupCameraFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SetupCameraFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This assigns the field directly, so viewModelFactory must stay non-private in
    // SetupCameraFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
