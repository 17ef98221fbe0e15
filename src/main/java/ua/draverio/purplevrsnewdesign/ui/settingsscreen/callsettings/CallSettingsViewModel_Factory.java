/*
 * Builds CallSettingsViewModel instances for Dagger. Six Providers are stored at construction, and
 * each get() asks every one of them for a value and hands the results to newInstance, which calls
 * the view model constructor. create is a static wrapper around the constructor, and newInstance
 * can also be called directly by code that already holds the six dependencies, bypassing the
 * providers entirely.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase;

import us.dorvobex.core.api.ICallManager;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.api.IUserRepository;

public final class CallSettingsViewModel_Factory implements Factory<CallSettingsViewModel> {
  /**
   * Each provider field is final and set once in the constructor, so one factory always resolves
   * from the same six sources.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<ICallManager> callManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  public CallSettingsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<ICallManager> callManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    this.appContextProvider = appContextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.callManagerProvider = callManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
  }

  @Override
  public CallSettingsViewModel get() {
    // The six providers are queried left to right on every call, so each get() yields a new view
    // model, while whether its dependencies are shared depends on each provider's binding. If one
    // provider throws, the earlier ones have already been called and no view model is built.
    return newInstance(appContextProvider.get(), settingsRepositoryProvider.get(), callManagerProvider.get(), userRepositoryProvider.get(), getCurrentUserUseCaseProvider.get(), updateUserUseCaseProvider.get());
  }

  /**
   * Same argument order as the constructor; it only forwards to it and keeps no instance of its
   * own.
   */
  public static CallSettingsViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<ICallManager> callManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    return new CallSettingsViewModel_Factory(appContextProvider, settingsRepositoryProvider, callManagerProvider, userRepositoryProvider, getCurrentUserUseCaseProvider, updateUserUseCaseProvider);
  }

  public static CallSettingsViewModel newInstance(Context appContext,
      ISettingsRepository settingsRepository, ICallManager callManager,
      IUserRepository userRepository, GetCurrentUserUseCase getCurrentUserUseCase,
      UpdateUserUseCase updateUserUseCase) {
    // The argument order must match the CallSettingsViewModel constructor exactly; the six
    // parameter types here all differ, so a swapped pair is rejected by the compiler unless one
    // type is assignable to the other.
    return new CallSettingsViewModel(appContext, settingsRepository, callManager, userRepository, getCurrentUserUseCase, updateUserUseCase);
  }
}
