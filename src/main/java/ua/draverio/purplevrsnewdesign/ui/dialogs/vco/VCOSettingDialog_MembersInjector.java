/*
 * Injects a ViewModelProvider.Factory into the viewModelFactory field of VCOSettingDialog.
 * injectMembers fetches one from the stored provider on each call and delegates the write to
 * injectViewModelFactory.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.vco;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VCOSettingDialog_MembersInjector implements MembersInjector<VCOSettingDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VCOSettingDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VCOSettingDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VCOSettingDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VCOSettingDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VCOSettingDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The assignment is direct, so the field must be reachable from this package. Repeated
    // injection overwrites the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
