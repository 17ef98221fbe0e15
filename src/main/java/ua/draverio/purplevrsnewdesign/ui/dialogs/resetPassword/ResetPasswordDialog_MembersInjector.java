/*
 * Injects a ViewModelProvider.Factory into ResetPasswordDialog. The constructor or create stores a
 * provider, and each injectMembers call draws one factory from it and passes it to injectFactory
 * for assignment.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordDialog_MembersInjector implements MembersInjector<ResetPasswordDialog> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ResetPasswordDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ResetPasswordDialog> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ResetPasswordDialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ResetPasswordDialog instance) {
    // injectFactory can also be called directly with a ready factory, bypassing the provider.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ResetPasswordDialog instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
