/*
 * Builds E911SettingsViewModel instances for Dagger from seven Providers: the application context
 * and six use cases for updating the user and the user's E911 address, reading notices, default
 * call options, the current environment and the current user. Each get() resolves all seven and
 * passes them to newInstance, which calls the view model constructor; create wraps the
 * constructor, and newInstance lets callers supply concrete values directly. Here the context
 * comes first and GetCurrentUserUseCase comes last, an order every method in the class repeats and
 * the view model constructor must match.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDefaultCallOptionsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetVrsCmsNoticesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserE911AddressUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase;

public final class E911SettingsViewModel_Factory implements Factory<E911SettingsViewModel> {
  /**
   * The seven final provider fields are assigned once and never replaced, so a factory always
   * resolves from the same sources.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<UpdateUserE911AddressUseCase> updateUserE911AddressUseCaseProvider;

  private final Provider<GetVrsCmsNoticesUseCase> getVrsCmsNoticesUseCaseProvider;

  private final Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider;

  private final Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public E911SettingsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<UpdateUserE911AddressUseCase> updateUserE911AddressUseCaseProvider,
      Provider<GetVrsCmsNoticesUseCase> getVrsCmsNoticesUseCaseProvider,
      Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.appContextProvider = appContextProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.updateUserE911AddressUseCaseProvider = updateUserE911AddressUseCaseProvider;
    this.getVrsCmsNoticesUseCaseProvider = getVrsCmsNoticesUseCaseProvider;
    this.getDefaultCallOptionsUseCaseProvider = getDefaultCallOptionsUseCaseProvider;
    this.getCurrentEnvironmentUseCaseProvider = getCurrentEnvironmentUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public E911SettingsViewModel get() {
    // Seven lookups run left to right on each call, then one constructor call, so each get()
    // returns a new view model; a failing provider stops the build after the earlier lookups have
    // already run.
    return newInstance(appContextProvider.get(), updateUserUseCaseProvider.get(), updateUserE911AddressUseCaseProvider.get(), getVrsCmsNoticesUseCaseProvider.get(), getDefaultCallOptionsUseCaseProvider.get(), getCurrentEnvironmentUseCaseProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  public static E911SettingsViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<UpdateUserE911AddressUseCase> updateUserE911AddressUseCaseProvider,
      Provider<GetVrsCmsNoticesUseCase> getVrsCmsNoticesUseCaseProvider,
      Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    // Passes the seven providers through in constructor order without calling any of them.
    return new E911SettingsViewModel_Factory(appContextProvider, updateUserUseCaseProvider, updateUserE911AddressUseCaseProvider, getVrsCmsNoticesUseCaseProvider, getDefaultCallOptionsUseCaseProvider, getCurrentEnvironmentUseCaseProvider, getCurrentUserUseCaseProvider);
  }

  public static E911SettingsViewModel newInstance(Context appContext,
      UpdateUserUseCase updateUserUseCase, UpdateUserE911AddressUseCase updateUserE911AddressUseCase,
      GetVrsCmsNoticesUseCase getVrsCmsNoticesUseCase,
      GetDefaultCallOptionsUseCase getDefaultCallOptionsUseCase,
      GetCurrentEnvironmentUseCase getCurrentEnvironmentUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    // The argument order must follow the E911SettingsViewModel constructor; all seven types
    // differ, so a swapped pair fails to compile unless one type is assignable to the other.
    return new E911SettingsViewModel(appContext, updateUserUseCase, updateUserE911AddressUseCase, getVrsCmsNoticesUseCase, getDefaultCallOptionsUseCase, getCurrentEnvironmentUseCase, getCurrentUserUseCase);
  }
}
