/*
 * Builds DeletePurpleMailViewModel objects from a mail-removal use case and a current-user use
 * case, both held as providers. get resolves the two providers and passes the results to
 * newInstance, which runs the constructor. Because the factory keeps only providers, every get
 * call returns a new view model.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.RemoveMailUseCase;

public final class DeletePurpleMailViewModel_Factory implements Factory<DeletePurpleMailViewModel> {
  private final Provider<RemoveMailUseCase> removeMailUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public DeletePurpleMailViewModel_Factory(
      Provider<RemoveMailUseCase> removeMailUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.removeMailUseCaseProvider = removeMailUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public DeletePurpleMailViewModel get() {
    // Values are fetched in constructor order: remove-mail first, then current user. If a provider
    // throws, get fails before any view model exists.
    return newInstance(removeMailUseCaseProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  public static DeletePurpleMailViewModel_Factory create(
      Provider<RemoveMailUseCase> removeMailUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new DeletePurpleMailViewModel_Factory(removeMailUseCaseProvider, getCurrentUserUseCaseProvider);
  }

  /**
   * Takes already-resolved use cases, so a caller holding instances can skip the providers.
   */
  public static DeletePurpleMailViewModel newInstance(RemoveMailUseCase removeMailUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    return new DeletePurpleMailViewModel(removeMailUseCase, getCurrentUserUseCase);
  }
}
