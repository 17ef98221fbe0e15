/*
 * Fills SyncAllUsersMailsWorker's two dependency fields. create() stores a SyncVideoMailsUseCase
 * provider and a GetUserListUseCase provider. injectMembers asks each provider for a value and
 * assigns it through the matching static setter. The worker's fields stay unset until
 * injectMembers has run on that instance.
 */
package ua.draverio.purplevrsnewdesign.job;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.SyncVideoMailsUseCase;

public final class SyncAllUsersMailsWorker_MembersInjector implements MembersInjector<SyncAllUsersMailsWorker> {
  private final Provider<SyncVideoMailsUseCase> syncVideoMailsUseCaseProvider;

  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  public SyncAllUsersMailsWorker_MembersInjector(
      Provider<SyncVideoMailsUseCase> syncVideoMailsUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider) {
    this.syncVideoMailsUseCaseProvider = syncVideoMailsUseCaseProvider;
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
  }

  public static MembersInjector<SyncAllUsersMailsWorker> create(
      Provider<SyncVideoMailsUseCase> syncVideoMailsUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider) {
    return new SyncAllUsersMailsWorker_MembersInjector(syncVideoMailsUseCaseProvider, getUserListUseCaseProvider);
  }

  @Override
  public void injectMembers(SyncAllUsersMailsWorker instance) {
    // The video-mail use case is fetched and assigned first. If its provider throws, the user-list
    // field is never set.
    injectSyncVideoMailsUseCase(instance, syncVideoMailsUseCaseProvider.get());
    injectGetUserListUseCase(instance, getUserListUseCaseProvider.get());
  }

  /**
   * The static setters write the fields directly and can be used on their own to put a specific
   * use case into a worker.
   */
  public static void injectSyncVideoMailsUseCase(SyncAllUsersMailsWorker instance,
      SyncVideoMailsUseCase syncVideoMailsUseCase) {
    instance.syncVideoMailsUseCase = syncVideoMailsUseCase;
  }

  public static void injectGetUserListUseCase(SyncAllUsersMailsWorker instance,
      GetUserListUseCase getUserListUseCase) {
    instance.getUserListUseCase = getUserListUseCase;
  }
}
