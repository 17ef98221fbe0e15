/*
 * Sets the viewModelFactory field of an existing CallStatisticsFragment from a provider kept since
 * construction; nothing is assigned until injectMembers runs.
 */
package ua.draverio.purplevrsnewdesign.ui.callstatistic;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallStatisticsFragment_MembersInjector implements MembersInjector<CallStatisticsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CallStatisticsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CallStatisticsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CallStatisticsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CallStatisticsFragment instance) {
    // The factory is requested at injection time; the static injectViewModelFactory below can set
    // the field directly when a caller already holds a factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CallStatisticsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
