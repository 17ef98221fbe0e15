/*
 * Sets the view-model factory field of a DeletePurpleMailDialog from a Dagger provider.
 * injectMembers asks the provider for a factory on each call and hands it to injectFactory, which
 * writes it into the instance.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeletePurpleMailDialog_MembersInjector implements MembersInjector<DeletePurpleMailDialog> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DeletePurpleMailDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DeletePurpleMailDialog> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DeletePurpleMailDialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(DeletePurpleMailDialog instance) {
    // The provider is queried once per injection. Whether two dialogs share one factory depends on
    // the provider's binding, not on this class.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(DeletePurpleMailDialog instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
