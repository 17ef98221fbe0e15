/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of an already built
 * InCallChatFragment, taking it from a Provider held since construction. The field stays unset
 * until injectMembers runs.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InCallChatFragment_MembersInjector implements MembersInjector<InCallChatFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InCallChatFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InCallChatFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InCallChatFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InCallChatFragment instance) {
    // The provider is asked at injection time, not at construction, so each injection gets
    // whatever the provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InCallChatFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
