/*
 * Writes a ViewModelProvider.Factory into an already created LaunchFragment; it is the only field
 * this injector sets.
 */
package ua.draverio.purplevrsnewdesign.ui.launchscreen;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchFragment_MembersInjector implements MembersInjector<LaunchFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LaunchFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LaunchFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LaunchFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LaunchFragment instance) {
    // A value is fetched from the provider on every injection, so injecting again may replace the
    // field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the field can be set from an existing factory without going through a provider.
   */
  public static void injectViewModelFactory(LaunchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
