/*
 * Sets the ViewModelProvider.Factory field named factory on a ChangeEmailDialog. Each
 * injectMembers call takes one value from the stored provider and delegates to injectFactory,
 * which assigns it directly.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailDialog_MembersInjector implements MembersInjector<ChangeEmailDialog> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ChangeEmailDialog_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ChangeEmailDialog> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ChangeEmailDialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ChangeEmailDialog instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so a caller that holds a factory can inject it without building this injector. Any
   * earlier value in the field is overwritten.
   */
  public static void injectFactory(ChangeEmailDialog instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
