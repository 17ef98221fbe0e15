/*
 * Builds MailViewModel instances for Dagger from five use-case providers. The constructor only
 * stores the providers. get() resolves each provider and passes the results to newInstance, which
 * calls the MailViewModel constructor. create is a static shortcut for the constructor, and
 * newInstance can be called on its own when the use cases are already at hand.
 */
package ua.draverio.purplevrsnewdesign.ui.mail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveUserSettingsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.GetVideoMailsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.RemoveAllMailUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.SetMailsListModeUseCase;

public final class MailViewModel_Factory implements Factory<MailViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ObserveUserSettingsUseCase> observeUserSettingsUseCaseProvider;

  /**
   * Supplies the GetVideoMailsUseCase that becomes MailViewModel's third constructor argument.
   */
  private final Provider<GetVideoMailsUseCase> getAllMailsUseCaseProvider;

  private final Provider<RemoveAllMailUseCase> removeAllMailUseCaseProvider;

  private final Provider<SetMailsListModeUseCase> setMailsListModeUseCaseProvider;

  public MailViewModel_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ObserveUserSettingsUseCase> observeUserSettingsUseCaseProvider,
      Provider<GetVideoMailsUseCase> getAllMailsUseCaseProvider,
      Provider<RemoveAllMailUseCase> removeAllMailUseCaseProvider,
      Provider<SetMailsListModeUseCase> setMailsListModeUseCaseProvider) {
    // Providers are stored unresolved, so no use case is built until get() runs.
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.observeUserSettingsUseCaseProvider = observeUserSettingsUseCaseProvider;
    this.getAllMailsUseCaseProvider = getAllMailsUseCaseProvider;
    this.removeAllMailUseCaseProvider = removeAllMailUseCaseProvider;
    this.setMailsListModeUseCaseProvider = setMailsListModeUseCaseProvider;
  }

  @Override
  public MailViewModel get() {
    // Each call resolves every provider again and returns a new MailViewModel, so no instance is
    // kept here. If any provider throws, no view model is built.
    return newInstance(getCurrentUserUseCaseProvider.get(), observeUserSettingsUseCaseProvider.get(), getAllMailsUseCaseProvider.get(), removeAllMailUseCaseProvider.get(), setMailsListModeUseCaseProvider.get());
  }

  public static MailViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ObserveUserSettingsUseCase> observeUserSettingsUseCaseProvider,
      Provider<GetVideoMailsUseCase> getAllMailsUseCaseProvider,
      Provider<RemoveAllMailUseCase> removeAllMailUseCaseProvider,
      Provider<SetMailsListModeUseCase> setMailsListModeUseCaseProvider) {
    return new MailViewModel_Factory(getCurrentUserUseCaseProvider, observeUserSettingsUseCaseProvider, getAllMailsUseCaseProvider, removeAllMailUseCaseProvider, setMailsListModeUseCaseProvider);
  }

  /**
   * Argument order follows the MailViewModel constructor, so adding or reordering a constructor
   * parameter means changing this method, get() and create together.
   */
  public static MailViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      ObserveUserSettingsUseCase observeUserSettingsUseCase,
      GetVideoMailsUseCase getAllMailsUseCase, RemoveAllMailUseCase removeAllMailUseCase,
      SetMailsListModeUseCase setMailsListModeUseCase) {
    return new MailViewModel(getCurrentUserUseCase, observeUserSettingsUseCase, getAllMailsUseCase, removeAllMailUseCase, setMailsListModeUseCase);
  }
}
