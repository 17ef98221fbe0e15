/*
 * Assigns a ViewModelProvider.Factory to a HelpFragment that already exists. Each time
 * injectMembers runs, it asks the stored provider for a factory and passes it to the static
 * setter. The setter writes the fragment's field directly, so that field cannot be private.
 */
package ua.draverio.purplevrsnewdesign.ui.help;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HelpFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HelpFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HelpFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
