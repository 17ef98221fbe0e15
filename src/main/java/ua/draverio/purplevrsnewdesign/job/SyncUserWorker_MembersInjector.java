/*
 * Fills SyncUserWorker's dependency fields. create() keeps providers for SyncUserUseCase and
 * GetUserByIDUseCase. Each injectMembers call resolves both providers afresh and assigns the
 * results through the static setters. A worker needs this call before it uses those fields.
 */
package ua.draverio.purplevrsnewdesign.job;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SyncUserUseCase;

public final class SyncUserWorker_MembersInjector implements MembersInjector<SyncUserWorker> {
  private final Provider<SyncUserUseCase> syncUserUseCaseProvider;

  private final Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider;

  public SyncUserWorker_MembersInjector(Provider<SyncUserUseCase> syncUserUseCaseProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider) {
    this.syncUserUseCaseProvider = syncUserUseCaseProvider;
    this.getUserByIDUseCaseProvider = getUserByIDUseCaseProvider;
  }

  public static MembersInjector<SyncUserWorker> create(
      Provider<SyncUserUseCase> syncUserUseCaseProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider) {
    return new SyncUserWorker_MembersInjector(syncUserUseCaseProvider, getUserByIDUseCaseProvider);
  }

  @Override
  public void injectMembers(SyncUserWorker instance) {
    // The sync use case is assigned before the lookup use case. A failure in the first provider
    // leaves both fields unset.
    injectSyncUserUseCase(instance, syncUserUseCaseProvider.get());
    injectGetUserByIDUseCase(instance, getUserByIDUseCaseProvider.get());
  }

  /**
   * Direct field writes mean the worker's fields must stay non-private and in this package.
   */
  public static void injectSyncUserUseCase(SyncUserWorker instance,
      SyncUserUseCase syncUserUseCase) {
    instance.syncUserUseCase = syncUserUseCase;
  }

  public static void injectGetUserByIDUseCase(SyncUserWorker instance,
      GetUserByIDUseCase getUserByIDUseCase) {
    instance.getUserByIDUseCase = getUserByIDUseCase;
  }
}
