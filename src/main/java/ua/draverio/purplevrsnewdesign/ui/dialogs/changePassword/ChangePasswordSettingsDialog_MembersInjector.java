/*
 * Injects the factory field of a ChangePasswordSettingsDialog. Each injectMembers call draws a
 * ViewModelProvider.Factory from the held provider and hands it to injectFactory, which assigns
 * the field without checks.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordSettingsDialog_MembersInjector implements MembersInjector<ChangePasswordSettingsDialog> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ChangePasswordSettingsDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ChangePasswordSettingsDialog> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ChangePasswordSettingsDialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordSettingsDialog instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Usable without an injector instance. It writes the field directly, so the field must stay
   * visible to this package, and a second call replaces the first value.
   */
  public static void injectFactory(ChangePasswordSettingsDialog instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
