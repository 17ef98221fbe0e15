/*
 * Builds HelpViewModel instances from four use-case providers covering the current user, notes,
 * default call options and the current environment. The constructor and create only keep the
 * providers. get() resolves all four on every call, in the order the fields are declared, and
 * passes them to newInstance, which calls the view model constructor.
 */
package ua.draverio.purplevrsnewdesign.ui.help;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDefaultCallOptionsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetNotesUseCase;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetNotesUseCase> getNotesUseCaseProvider;

  private final Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider;

  private final Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider;

  public HelpViewModel_Factory(Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetNotesUseCase> getNotesUseCaseProvider,
      Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getNotesUseCaseProvider = getNotesUseCaseProvider;
    this.getDefaultCallOptionsUseCaseProvider = getDefaultCallOptionsUseCaseProvider;
    this.getCurrentEnvironmentUseCaseProvider = getCurrentEnvironmentUseCaseProvider;
  }

  /**
   * A provider that throws stops construction, but every provider before it in the argument list
   * has already been called by then.
   */
  @Override
  public HelpViewModel get() {
    // The four parameters of newInstance all have different types, so reordering these calls is a
    // compile error, not a silent swap.
    return newInstance(getCurrentUserUseCaseProvider.get(), getNotesUseCaseProvider.get(), getDefaultCallOptionsUseCaseProvider.get(), getCurrentEnvironmentUseCaseProvider.get());
  }

  public static HelpViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetNotesUseCase> getNotesUseCaseProvider,
      Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider) {
    return new HelpViewModel_Factory(getCurrentUserUseCaseProvider, getNotesUseCaseProvider, getDefaultCallOptionsUseCaseProvider, getCurrentEnvironmentUseCaseProvider);
  }

  /**
   * Lets callers that already have the use cases skip the providers; nothing here checks for null,
   * so whatever is passed goes straight to the constructor.
   */
  public static HelpViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      GetNotesUseCase getNotesUseCase, GetDefaultCallOptionsUseCase getDefaultCallOptionsUseCase,
      GetCurrentEnvironmentUseCase getCurrentEnvironmentUseCase) {
    return new HelpViewModel(getCurrentUserUseCase, getNotesUseCase, getDefaultCallOptionsUseCase, getCurrentEnvironmentUseCase);
  }
}
