/*
 * Builds VideoPlayerViewModel instances from six providers: a mail repository and five use cases.
 * The use cases cover the current user, user settings, fetching a video mail by ID, updating mail
 * status and looking up a contact by number. The constructor and create only store the providers,
 * so nothing is resolved until get() runs. get() resolves every provider on each call and passes
 * the results to newInstance, which calls the constructor.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactByNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.GetVideoMailByIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.UpdateMailStatusUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.ChangeCurrentUserSettingsUseCase;

import us.dorvobex.core.api.IPurpleMailRepository;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  private final Provider<IPurpleMailRepository> mailRepositoryProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ChangeCurrentUserSettingsUseCase> changeCurrentUserSettingsUseCaseProvider;

  private final Provider<GetVideoMailByIDUseCase> getPurpleMailUsecaseProvider;

  private final Provider<UpdateMailStatusUseCase> updateMailStatusUseCaseProvider;

  private final Provider<GetContactByNumberUseCase> getContactByNumberUseCaseProvider;

  /**
   * Providers are stored without null checks, so a null one fails with a NullPointerException only
   * when get() dereferences it.
   */
  public VideoPlayerViewModel_Factory(Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ChangeCurrentUserSettingsUseCase> changeCurrentUserSettingsUseCaseProvider,
      Provider<GetVideoMailByIDUseCase> getPurpleMailUsecaseProvider,
      Provider<UpdateMailStatusUseCase> updateMailStatusUseCaseProvider,
      Provider<GetContactByNumberUseCase> getContactByNumberUseCaseProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.changeCurrentUserSettingsUseCaseProvider = changeCurrentUserSettingsUseCaseProvider;
    this.getPurpleMailUsecaseProvider = getPurpleMailUsecaseProvider;
    this.updateMailStatusUseCaseProvider = updateMailStatusUseCaseProvider;
    this.getContactByNumberUseCaseProvider = getContactByNumberUseCaseProvider;
  }

  /**
   * Each call asks all six providers once, left to right, then builds a new view model. Whether
   * the dependencies themselves are shared between calls depends on how each provider was bound.
   * If a provider throws, no view model is built, though every provider before it has already been
   * called.
   */
  @Override
  public VideoPlayerViewModel get() {
    // Every parameter of newInstance has a different type, so swapping two of these arguments
    // fails to compile instead of quietly crossing dependencies.
    return newInstance(mailRepositoryProvider.get(), getCurrentUserUseCaseProvider.get(), changeCurrentUserSettingsUseCaseProvider.get(), getPurpleMailUsecaseProvider.get(), updateMailStatusUseCaseProvider.get(), getContactByNumberUseCaseProvider.get());
  }

  public static VideoPlayerViewModel_Factory create(
      Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ChangeCurrentUserSettingsUseCase> changeCurrentUserSettingsUseCaseProvider,
      Provider<GetVideoMailByIDUseCase> getPurpleMailUsecaseProvider,
      Provider<UpdateMailStatusUseCase> updateMailStatusUseCaseProvider,
      Provider<GetContactByNumberUseCase> getContactByNumberUseCaseProvider) {
    return new VideoPlayerViewModel_Factory(mailRepositoryProvider, getCurrentUserUseCaseProvider, changeCurrentUserSettingsUseCaseProvider, getPurpleMailUsecaseProvider, updateMailStatusUseCaseProvider, getContactByNumberUseCaseProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the view model without
   * providers; the argument order here must match the constructor's parameter order.
   */
  public static VideoPlayerViewModel newInstance(IPurpleMailRepository mailRepository,
      GetCurrentUserUseCase getCurrentUserUseCase,
      ChangeCurrentUserSettingsUseCase changeCurrentUserSettingsUseCase,
      GetVideoMailByIDUseCase getPurpleMailUsecase,
      UpdateMailStatusUseCase updateMailStatusUseCase,
      GetContactByNumberUseCase getContactByNumberUseCase) {
    return new VideoPlayerViewModel(mailRepository, getCurrentUserUseCase, changeCurrentUserSettingsUseCase, getPurpleMailUsecase, updateMailStatusUseCase, getContactByNumberUseCase);
  }
}
