/*
 * Sets PopFragment's factory field: injectMembers takes one factory from the stored provider per
 * call and passes it to the static injectFactory, which assigns the field directly.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopFragment_MembersInjector implements MembersInjector<PopFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PopFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PopFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PopFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PopFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Overwrites any factory already in the field.
   */
  public static void injectFactory(PopFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
