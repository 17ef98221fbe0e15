/*
 * Fills the factory field of a GreetingDialog. injectMembers takes a ViewModelProvider.Factory
 * from the stored provider and passes it to injectFactory, which assigns it to the dialog.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.greeting;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GreetingDialog_MembersInjector implements MembersInjector<GreetingDialog> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public GreetingDialog_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GreetingDialog> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new GreetingDialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(GreetingDialog instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(GreetingDialog instance, ViewModelProvider.Factory factory) {
    // This direct assignment needs GreetingDialog.factory to be visible within this package. It
    // replaces any value already in the field.
    instance.factory = factory;
  }
}
