/*
 * Builds HomeViewModel instances from thirteen providers. Their use cases cover the current user
 * and user changes, syncing and reading video mails and call history, registering and
 * unregistering a local video view, camera privacy, microphone mode and camera permission
 * handling. The constructor and create store the providers untouched. get() resolves all thirteen
 * and passes them to newInstance, which calls the view model constructor. Nothing is resolved
 * before get() runs, so a failing provider shows up only when a view model is first requested.
 */
package ua.draverio.purplevrsnewdesign.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.EnsurePermissionUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetRecentCallsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveUserChangesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterLocalVideoViewUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SyncCallHistoryUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterLocalVideoViewUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.GetVideoMailsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.mail.SyncVideoMailsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetCameraPermissionStateUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetCameraPrivacyModeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetMicrophoneModeUseCase;

/**
 * Each field holds a provider rather than a value, so every get() asks for its dependencies again;
 * whether it gets new objects or shared ones depends on the bindings behind the providers.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * This field is named syncMailsUseCaseProvider but supplies SyncVideoMailsUseCase, and the
   * matching parameters of create and newInstance use the same shorter name, so trace it by type.
   */
  private final Provider<SyncVideoMailsUseCase> syncMailsUseCaseProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  private final Provider<SyncCallHistoryUseCase> syncCallHistoryUseCaseProvider;

  private final Provider<GetVideoMailsUseCase> getVideoMailsUseCaseProvider;

  private final Provider<GetRecentCallsUseCase> getRecentCallsUseCaseProvider;

  private final Provider<RegisterLocalVideoViewUseCase> registerLocalVideoViewUseCaseProvider;

  private final Provider<UnregisterLocalVideoViewUseCase> unregisterLocalVideoViewUseCaseProvider;

  private final Provider<SetCameraPrivacyModeUseCase> setCameraPrivacyModeUseCaseProvider;

  private final Provider<SetMicrophoneModeUseCase> setMicrophoneModeUseCaseProvider;

  private final Provider<EnsurePermissionUseCase> ensurePermissionUseCaseProvider;

  private final Provider<SetCameraPermissionStateUseCase> setCameraPermissionStateUseCaseProvider;

  private final Provider<ObserveUserChangesUseCase> observeUserChangesUseCaseProvider;

  /**
   * Takes the thirteen providers in the same order as the fields and the arguments of get(); none
   * is null-checked, so a null provider fails with a NullPointerException only when get() calls
   * it.
   */
  public HomeViewModel_Factory(Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SyncVideoMailsUseCase> syncMailsUseCaseProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<SyncCallHistoryUseCase> syncCallHistoryUseCaseProvider,
      Provider<GetVideoMailsUseCase> getVideoMailsUseCaseProvider,
      Provider<GetRecentCallsUseCase> getRecentCallsUseCaseProvider,
      Provider<RegisterLocalVideoViewUseCase> registerLocalVideoViewUseCaseProvider,
      Provider<UnregisterLocalVideoViewUseCase> unregisterLocalVideoViewUseCaseProvider,
      Provider<SetCameraPrivacyModeUseCase> setCameraPrivacyModeUseCaseProvider,
      Provider<SetMicrophoneModeUseCase> setMicrophoneModeUseCaseProvider,
      Provider<EnsurePermissionUseCase> ensurePermissionUseCaseProvider,
      Provider<SetCameraPermissionStateUseCase> setCameraPermissionStateUseCaseProvider,
      Provider<ObserveUserChangesUseCase> observeUserChangesUseCaseProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.syncMailsUseCaseProvider = syncMailsUseCaseProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.syncCallHistoryUseCaseProvider = syncCallHistoryUseCaseProvider;
    this.getVideoMailsUseCaseProvider = getVideoMailsUseCaseProvider;
    this.getRecentCallsUseCaseProvider = getRecentCallsUseCaseProvider;
    this.registerLocalVideoViewUseCaseProvider = registerLocalVideoViewUseCaseProvider;
    this.unregisterLocalVideoViewUseCaseProvider = unregisterLocalVideoViewUseCaseProvider;
    this.setCameraPrivacyModeUseCaseProvider = setCameraPrivacyModeUseCaseProvider;
    this.setMicrophoneModeUseCaseProvider = setMicrophoneModeUseCaseProvider;
    this.ensurePermissionUseCaseProvider = ensurePermissionUseCaseProvider;
    this.setCameraPermissionStateUseCaseProvider = setCameraPermissionStateUseCaseProvider;
    this.observeUserChangesUseCaseProvider = observeUserChangesUseCaseProvider;
  }

  /**
   * Example: one get() call makes thirteen provider calls, from getCurrentUserUseCaseProvider
   * first to observeUserChangesUseCaseProvider last, then one constructor call. If the seventh,
   * registerLocalVideoViewUseCaseProvider, throws, the first six have already been called, the
   * remaining six are not, and no view model is returned.
   */
  @Override
  public HomeViewModel get() {
    // Every parameter of newInstance has its own type, so swapping two provider calls here is a
    // compile error. Adding a dependency means changing the fields, the constructor, create, this
    // call and newInstance together.
    return newInstance(getCurrentUserUseCaseProvider.get(), syncMailsUseCaseProvider.get(), observeCurrentUserUseCaseProvider.get(), syncCallHistoryUseCaseProvider.get(), getVideoMailsUseCaseProvider.get(), getRecentCallsUseCaseProvider.get(), registerLocalVideoViewUseCaseProvider.get(), unregisterLocalVideoViewUseCaseProvider.get(), setCameraPrivacyModeUseCaseProvider.get(), setMicrophoneModeUseCaseProvider.get(), ensurePermissionUseCaseProvider.get(), setCameraPermissionStateUseCaseProvider.get(), observeUserChangesUseCaseProvider.get());
  }

  /**
   * Static entry point that matches the constructor; it does nothing beyond wrapping the thirteen
   * providers, so calling it is cheap even if get() is never used.
   */
  public static HomeViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SyncVideoMailsUseCase> syncMailsUseCaseProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<SyncCallHistoryUseCase> syncCallHistoryUseCaseProvider,
      Provider<GetVideoMailsUseCase> getVideoMailsUseCaseProvider,
      Provider<GetRecentCallsUseCase> getRecentCallsUseCaseProvider,
      Provider<RegisterLocalVideoViewUseCase> registerLocalVideoViewUseCaseProvider,
      Provider<UnregisterLocalVideoViewUseCase> unregisterLocalVideoViewUseCaseProvider,
      Provider<SetCameraPrivacyModeUseCase> setCameraPrivacyModeUseCaseProvider,
      Provider<SetMicrophoneModeUseCase> setMicrophoneModeUseCaseProvider,
      Provider<EnsurePermissionUseCase> ensurePermissionUseCaseProvider,
      Provider<SetCameraPermissionStateUseCase> setCameraPermissionStateUseCaseProvider,
      Provider<ObserveUserChangesUseCase> observeUserChangesUseCaseProvider) {
    return new HomeViewModel_Factory(getCurrentUserUseCaseProvider, syncMailsUseCaseProvider, observeCurrentUserUseCaseProvider, syncCallHistoryUseCaseProvider, getVideoMailsUseCaseProvider, getRecentCallsUseCaseProvider, registerLocalVideoViewUseCaseProvider, unregisterLocalVideoViewUseCaseProvider, setCameraPrivacyModeUseCaseProvider, setMicrophoneModeUseCaseProvider, ensurePermissionUseCaseProvider, setCameraPermissionStateUseCaseProvider, observeUserChangesUseCaseProvider);
  }

  /**
   * Builds the view model directly from use cases the caller already holds, bypassing the
   * providers; values are passed on unchanged and unchecked, so a null argument reaches the
   * constructor as null.
   */
  public static HomeViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      SyncVideoMailsUseCase syncMailsUseCase, ObserveCurrentUserUseCase observeCurrentUserUseCase,
      SyncCallHistoryUseCase syncCallHistoryUseCase, GetVideoMailsUseCase getVideoMailsUseCase,
      GetRecentCallsUseCase getRecentCallsUseCase,
      RegisterLocalVideoViewUseCase registerLocalVideoViewUseCase,
      UnregisterLocalVideoViewUseCase unregisterLocalVideoViewUseCase,
      SetCameraPrivacyModeUseCase setCameraPrivacyModeUseCase,
      SetMicrophoneModeUseCase setMicrophoneModeUseCase,
      EnsurePermissionUseCase ensurePermissionUseCase,
      SetCameraPermissionStateUseCase setCameraPermissionStateUseCase,
      ObserveUserChangesUseCase observeUserChangesUseCase) {
    // The constructor receives the same thirteen objects in the same order, and nothing here wraps
    // or copies them.
    return new HomeViewModel(getCurrentUserUseCase, syncMailsUseCase, observeCurrentUserUseCase, syncCallHistoryUseCase, getVideoMailsUseCase, getRecentCallsUseCase, registerLocalVideoViewUseCase, unregisterLocalVideoViewUseCase, setCameraPrivacyModeUseCase, setMicrophoneModeUseCase, ensurePermissionUseCase, setCameraPermissionStateUseCase, observeUserChangesUseCase);
  }
}
