/*
 * Builds InCallChatViewModel instances for Dagger: get pulls an IChatManager from the held
 * provider and passes it to newInstance, which calls the constructor.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IChatManager;

public final class InCallChatViewModel_Factory implements Factory<InCallChatViewModel> {
  private final Provider<IChatManager> chatManagerProvider;

  public InCallChatViewModel_Factory(Provider<IChatManager> chatManagerProvider) {
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public InCallChatViewModel get() {
    // The chat manager is fetched anew on every call, so each view model receives what the
    // provider returns at that moment.
    return newInstance(chatManagerProvider.get());
  }

  public static InCallChatViewModel_Factory create(Provider<IChatManager> chatManagerProvider) {
    return new InCallChatViewModel_Factory(chatManagerProvider);
  }

  public static InCallChatViewModel newInstance(IChatManager chatManager) {
    return new InCallChatViewModel(chatManager);
  }
}
