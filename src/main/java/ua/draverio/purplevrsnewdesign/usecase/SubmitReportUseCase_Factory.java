/*
 * Builds SubmitReportUseCase objects from a user repository provider and an issue report manager
 * provider. get() resolves both and forwards them through newInstance to the constructor, so each
 * call returns a new use case object. Unlike most factories here, it takes no Scheduler providers.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IIssueReportManager;
import us.dorvobex.core.api.IUserRepository;

public final class SubmitReportUseCase_Factory implements Factory<SubmitReportUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IIssueReportManager> issueReportManagerProvider;

  public SubmitReportUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<IIssueReportManager> issueReportManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.issueReportManagerProvider = issueReportManagerProvider;
  }

  @Override
  public SubmitReportUseCase get() {
    // The user repository is resolved before the issue report manager. An exception from either
    // provider leaves no use case built.
    return newInstance(userRepositoryProvider.get(), issueReportManagerProvider.get());
  }

  public static SubmitReportUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IIssueReportManager> issueReportManagerProvider) {
    return new SubmitReportUseCase_Factory(userRepositoryProvider, issueReportManagerProvider);
  }

  public static SubmitReportUseCase newInstance(IUserRepository userRepository,
      IIssueReportManager issueReportManager) {
    return new SubmitReportUseCase(userRepository, issueReportManager);
  }
}
