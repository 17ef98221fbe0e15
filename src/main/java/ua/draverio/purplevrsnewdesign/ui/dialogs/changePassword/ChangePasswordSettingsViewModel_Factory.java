/*
 * Builds ChangePasswordSettingsViewModel instances for Dagger from nine dependencies: a Gson
 * instance, an INetworkManager and seven use-case objects. The constructor only keeps the nine
 * providers, so nothing is resolved when the factory is created; create is a static shorthand for
 * that constructor. Each call to get resolves all nine providers at once and forwards the values
 * to newInstance, which alone calls the view model's constructor. Adding a dependency therefore
 * means changing the fields, the constructor, create, get and newInstance together, keeping one
 * order throughout.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationStateUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipPasswordUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipRegistrationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SetInChangingPasswordUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase;

import us.dorvobex.core.network.INetworkManager;

public final class ChangePasswordSettingsViewModel_Factory implements Factory<ChangePasswordSettingsViewModel> {
  /**
   * Each field holds its provider unresolved until get runs. The nine fields map one-to-one, in
   * declaration order, onto the view model's constructor parameters.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider;

  private final Provider<RefreshSipPasswordUseCase> refreshSipPasswordUseCaseProvider;

  private final Provider<SetInChangingPasswordUseCase> setInChangingPasswordUseCaseProvider;

  private final Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider;

  private final Provider<RefreshSipRegistrationsUseCase> refreshSipRegistrationsUseCaseProvider;

  /**
   * The parameter order here, in create and in newInstance is the same. Reordering one signature
   * must be mirrored in the others and in every caller, since all arguments are passed by
   * position.
   */
  public ChangePasswordSettingsViewModel_Factory(Provider<Gson> gsonProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider,
      Provider<RefreshSipPasswordUseCase> refreshSipPasswordUseCaseProvider,
      Provider<SetInChangingPasswordUseCase> setInChangingPasswordUseCaseProvider,
      Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider,
      Provider<RefreshSipRegistrationsUseCase> refreshSipRegistrationsUseCaseProvider) {
    this.gsonProvider = gsonProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.performSIPRegistrationUseCaseProvider = performSIPRegistrationUseCaseProvider;
    this.refreshSipPasswordUseCaseProvider = refreshSipPasswordUseCaseProvider;
    this.setInChangingPasswordUseCaseProvider = setInChangingPasswordUseCaseProvider;
    this.observeSIPRegistrationStateUseCaseProvider = observeSIPRegistrationStateUseCaseProvider;
    this.refreshSipRegistrationsUseCaseProvider = refreshSipRegistrationsUseCaseProvider;
  }

  @Override
  public ChangePasswordSettingsViewModel get() {
    // Calls the providers left to right, from Gson to the registration-refresh use case, on every
    // call. If one throws, the later providers are not called and no view model is built. A
    // successful call always yields a new view model object, even when a provider returns an
    // instance it has handed out before.
    return newInstance(gsonProvider.get(), networkManagerProvider.get(), updateUserUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), performSIPRegistrationUseCaseProvider.get(), refreshSipPasswordUseCaseProvider.get(), setInChangingPasswordUseCaseProvider.get(), observeSIPRegistrationStateUseCaseProvider.get(), refreshSipRegistrationsUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor, so callers can obtain the factory through a static method
   * without referring to the constructor.
   */
  public static ChangePasswordSettingsViewModel_Factory create(Provider<Gson> gsonProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider,
      Provider<RefreshSipPasswordUseCase> refreshSipPasswordUseCaseProvider,
      Provider<SetInChangingPasswordUseCase> setInChangingPasswordUseCaseProvider,
      Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider,
      Provider<RefreshSipRegistrationsUseCase> refreshSipRegistrationsUseCaseProvider) {
    return new ChangePasswordSettingsViewModel_Factory(gsonProvider, networkManagerProvider, updateUserUseCaseProvider, getCurrentUserUseCaseProvider, performSIPRegistrationUseCaseProvider, refreshSipPasswordUseCaseProvider, setInChangingPasswordUseCaseProvider, observeSIPRegistrationStateUseCaseProvider, refreshSipRegistrationsUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold all nine dependencies. It runs no
   * checks of its own on the arguments and passes them straight through in constructor order.
   */
  public static ChangePasswordSettingsViewModel newInstance(Gson gson,
      INetworkManager networkManager, UpdateUserUseCase updateUserUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      PerformSIPRegistrationUseCase performSIPRegistrationUseCase,
      RefreshSipPasswordUseCase refreshSipPasswordUseCase,
      SetInChangingPasswordUseCase setInChangingPasswordUseCase,
      ObserveSIPRegistrationStateUseCase observeSIPRegistrationStateUseCase,
      RefreshSipRegistrationsUseCase refreshSipRegistrationsUseCase) {
    return new ChangePasswordSettingsViewModel(gson, networkManager, updateUserUseCase, getCurrentUserUseCase, performSIPRegistrationUseCase, refreshSipPasswordUseCase, setInChangingPasswordUseCase, observeSIPRegistrationStateUseCase, refreshSipRegistrationsUseCase);
  }
}
