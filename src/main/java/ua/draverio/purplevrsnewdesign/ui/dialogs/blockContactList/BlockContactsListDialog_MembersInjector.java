/*
 * Fills the view-model factory field of a BlockContactsListDialog through Dagger's
 * MembersInjector: injectMembers draws one factory from the held provider and passes it to the
 * static injectViewModelFactory. That method assigns the field directly, so the field must be
 * visible to this package.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockContactsListDialog_MembersInjector implements MembersInjector<BlockContactsListDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BlockContactsListDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BlockContactsListDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BlockContactsListDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BlockContactsListDialog instance) {
    // The provider is asked again on every call, so injecting the same dialog twice replaces the
    // earlier factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BlockContactsListDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
