/*
 * Builds MainViewModel objects for Dagger by keeping one javax.inject Provider for each
 * constructor dependency and resolving them only when a view model is requested. The public
 * constructor and the static create method both just capture the 27 providers, and neither calls
 * any of them. Each call to get pulls one value from every provider in a fixed left-to-right
 * order. It then hands those objects to newInstance, the single place that invokes the
 * MainViewModel constructor. Because newInstance is static and takes plain objects, code that
 * already holds the dependencies can build a view model without any providers.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger;
import ua.draverio.purplevrsnewdesign.tools.AutoCaller;
import ua.draverio.purplevrsnewdesign.usecase.CheckDndTimerUseCase;
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDefaultCallOptionsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetIsCallPresentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetIsOnCallUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetItrsCallGroupNumbersUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserLocationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetVRSNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.IsInChangingPasswordUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationEventsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationStateUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveUserChangesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipRegistrationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveOrDiactivateUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.TrackUser10DNumberChangesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.ChangePopLightsFeatureStateUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetBulbsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.ChangeCurrentUserSettingsUseCase;

import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPRegistrationManager;

/**
 * Implements dagger.internal.Factory, which extends Provider<MainViewModel>, so an instance can be
 * injected or stored wherever a provider of the view model is expected. Its only state is the
 * final provider references, so one instance can serve any number of get calls.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
    /**
     * Providers are stored instead of resolved values, so dependency lookup is deferred to get and
     * repeated on every call. Whether two calls see the same logger, use case or manager depends
     * on how each provider is bound, not on this class.
     */
    private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

    private final Provider<AutoCaller> mAutoCallerProvider;

    private final Provider<ISDKManager> sdkManagerProvider;

    private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

    private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private final Provider<GetVRSNumberUseCase> getVRSNumberUseCaseProvider;

    private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

    private final Provider<ObserveUserChangesUseCase> observeUserChangesUseCaseProvider;

    private final Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider;

    private final Provider<TrackUser10DNumberChangesUseCase> trackUser10DNumberChangesUseCaseProvider;

    private final Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider;

    private final Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider;

    private final Provider<ChangeCurrentUserSettingsUseCase> changeCurrentUserSettingsUseCaseProvider;

    /**
     * The field name drops the Get prefix of the type it supplies. Wiring here relies on position
     * in the argument lists, so the field name has no effect on which value reaches which
     * parameter.
     */
    private final Provider<GetIsOnCallUseCase> isOnCallUseCaseProvider;

    private final Provider<GetIsCallPresentUseCase> isCallPresentUseCaseProvider;

    private final Provider<FeatureConfigUseCase> featureConfigUseCaseProvider;

    private final Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider;

    private final Provider<ChangePopLightsFeatureStateUseCase> changePopLightsFeatureStateUseCaseProvider;

    private final Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider;

    private final Provider<GetBulbsUseCase> getBulbsUseCaseProvider;

    /**
     * Inside get, the registration-state provider is queried ninth and this events provider
     * twenty-first. The perform-registration provider is queried seventeenth, between them.
     */
    private final Provider<ObserveSIPRegistrationEventsUseCase> observeSIPRegistrationEventsUseCaseProvider;

    private final Provider<RefreshSipRegistrationsUseCase> refreshSipRegistrationsUseCaseProvider;

    private final Provider<IsInChangingPasswordUseCase> isInChangingPasswordUseCaseProvider;

    private final Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider;

    /**
     * The domain, location and call-group providers come after the use cases in every list in this
     * class. A new dependency has to go at the same position in the fields, in the constructor and
     * create signatures, in get, in newInstance and in the MainViewModel constructor call.
     */
    private final Provider<MainMenuDomain> domainProvider;
    private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;
    /**
     * Supplies GetItrsCallGroupNumbersUseCase despite the shorter name. It is the last value
     * resolved in get and the final parameter of newInstance.
     */
    private final Provider<GetItrsCallGroupNumbersUseCase> getItrsCallGroupProvider;

    /**
     * Stores the 27 providers exactly as passed, with no null checks. A null provider is only
     * noticed when get dereferences it and throws NullPointerException, not when the factory is
     * constructed.
     */
    public MainViewModel_Factory(
            Provider<IAnalyticsLogger> analyticsLoggerProvider,
            Provider<AutoCaller> mAutoCallerProvider,
            Provider<ISDKManager> sdkManagerProvider,
            Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
            Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
            Provider<GetVRSNumberUseCase> getVRSNumberUseCaseProvider,
            Provider<GetUserListUseCase> getUserListUseCaseProvider,
            Provider<ObserveUserChangesUseCase> observeUserChangesUseCaseProvider,
            Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider,
            Provider<TrackUser10DNumberChangesUseCase> trackUser10DNumberChangesUseCaseProvider,
            Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider,
            Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider,
            Provider<ChangeCurrentUserSettingsUseCase> changeCurrentUserSettingsUseCaseProvider,
            Provider<GetIsOnCallUseCase> isOnCallUseCaseProvider,
            Provider<GetIsCallPresentUseCase> isCallPresentUseCaseProvider,
            Provider<FeatureConfigUseCase> featureConfigUseCaseProvider,
            Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider,
            Provider<ChangePopLightsFeatureStateUseCase> changePopLightsFeatureStateUseCaseProvider,
            Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider,
            Provider<GetBulbsUseCase> getBulbsUseCaseProvider,
            Provider<ObserveSIPRegistrationEventsUseCase> observeSIPRegistrationEventsUseCaseProvider,
            Provider<RefreshSipRegistrationsUseCase> refreshSipRegistrationsUseCaseProvider,
            Provider<IsInChangingPasswordUseCase> isInChangingPasswordUseCaseProvider,
            Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider,
            Provider<MainMenuDomain> domainProvider,
            Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
            Provider<GetItrsCallGroupNumbersUseCase> getItrsCallGroupProvider) {
                // The assignments only touch fields, so constructing the factory triggers no
                // dependency resolution and cannot fail because a dependency is unavailable.
                this.analyticsLoggerProvider = analyticsLoggerProvider;
                this.mAutoCallerProvider = mAutoCallerProvider;
                this.sdkManagerProvider = sdkManagerProvider;
                this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
                this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
                this.getVRSNumberUseCaseProvider = getVRSNumberUseCaseProvider;
                this.getUserListUseCaseProvider = getUserListUseCaseProvider;
                this.observeUserChangesUseCaseProvider = observeUserChangesUseCaseProvider;
                this.observeSIPRegistrationStateUseCaseProvider = observeSIPRegistrationStateUseCaseProvider;
                this.trackUser10DNumberChangesUseCaseProvider = trackUser10DNumberChangesUseCaseProvider;
                this.getDefaultCallOptionsUseCaseProvider = getDefaultCallOptionsUseCaseProvider;
                this.checkDndTimerUseCaseProvider = checkDndTimerUseCaseProvider;
                this.changeCurrentUserSettingsUseCaseProvider = changeCurrentUserSettingsUseCaseProvider;
                this.isOnCallUseCaseProvider = isOnCallUseCaseProvider;
                this.isCallPresentUseCaseProvider = isCallPresentUseCaseProvider;
                this.featureConfigUseCaseProvider = featureConfigUseCaseProvider;
                this.performSIPRegistrationUseCaseProvider = performSIPRegistrationUseCaseProvider;
                this.changePopLightsFeatureStateUseCaseProvider = changePopLightsFeatureStateUseCaseProvider;
                this.getPopLightsFeatureStateUseCaseProvider = getPopLightsFeatureStateUseCaseProvider;
                this.getBulbsUseCaseProvider = getBulbsUseCaseProvider;
                this.observeSIPRegistrationEventsUseCaseProvider = observeSIPRegistrationEventsUseCaseProvider;
                this.refreshSipRegistrationsUseCaseProvider = refreshSipRegistrationsUseCaseProvider;
                this.isInChangingPasswordUseCaseProvider = isInChangingPasswordUseCaseProvider;
                this.removeOrDiactivateUserUseCaseProvider = removeOrDiactivateUserUseCaseProvider;
                this.domainProvider = domainProvider;
                this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
                this.getItrsCallGroupProvider = getItrsCallGroupProvider;
    }

    @Override
    public MainViewModel get() {
        // Java evaluates arguments left to right, so the providers are queried in declared order,
        // from the analytics logger first to the call-group provider last. If the fifth provider
        // throws, the first four values have already been obtained, the remaining 22 providers are
        // never asked, and no MainViewModel is created. The exception propagates to whoever called
        // get. Every successful call builds a fresh MainViewModel through newInstance.
        return newInstance(analyticsLoggerProvider.get(), mAutoCallerProvider.get(), sdkManagerProvider.get(), sipRegistrationManagerProvider.get(), getCurrentUserUseCaseProvider.get(), getVRSNumberUseCaseProvider.get(), getUserListUseCaseProvider.get(), observeUserChangesUseCaseProvider.get(), observeSIPRegistrationStateUseCaseProvider.get(), trackUser10DNumberChangesUseCaseProvider.get(), getDefaultCallOptionsUseCaseProvider.get(), checkDndTimerUseCaseProvider.get(), changeCurrentUserSettingsUseCaseProvider.get(), isOnCallUseCaseProvider.get(), isCallPresentUseCaseProvider.get(), featureConfigUseCaseProvider.get(), performSIPRegistrationUseCaseProvider.get(), changePopLightsFeatureStateUseCaseProvider.get(), getPopLightsFeatureStateUseCaseProvider.get(), getBulbsUseCaseProvider.get(), observeSIPRegistrationEventsUseCaseProvider.get(), refreshSipRegistrationsUseCaseProvider.get(), isInChangingPasswordUseCaseProvider.get(), removeOrDiactivateUserUseCaseProvider.get(), domainProvider.get(),
                getUserLocationUseCaseProvider.get(),
                getItrsCallGroupProvider.get());
    }

    /**
     * Static entry point that mirrors the constructor parameter for parameter, so callers can
     * obtain a factory without naming the constructor. Like the constructor, it resolves nothing.
     */
    public static MainViewModel_Factory create(
            Provider<IAnalyticsLogger> analyticsLoggerProvider,
            Provider<AutoCaller> mAutoCallerProvider,
            Provider<ISDKManager> sdkManagerProvider,
            Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
            Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
            Provider<GetVRSNumberUseCase> getVRSNumberUseCaseProvider,
            Provider<GetUserListUseCase> getUserListUseCaseProvider,
            Provider<ObserveUserChangesUseCase> observeUserChangesUseCaseProvider,
            Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider,
            Provider<TrackUser10DNumberChangesUseCase> trackUser10DNumberChangesUseCaseProvider,
            Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider,
            Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider,
            Provider<ChangeCurrentUserSettingsUseCase> changeCurrentUserSettingsUseCaseProvider,
            Provider<GetIsOnCallUseCase> isOnCallUseCaseProvider,
            Provider<GetIsCallPresentUseCase> isCallPresentUseCaseProvider,
            Provider<FeatureConfigUseCase> featureConfigUseCaseProvider,
            Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider,
            Provider<ChangePopLightsFeatureStateUseCase> changePopLightsFeatureStateUseCaseProvider,
            Provider<GetPopLightsFeatureStateUseCase> getPopLightsFeatureStateUseCaseProvider,
            Provider<GetBulbsUseCase> getBulbsUseCaseProvider,
            Provider<ObserveSIPRegistrationEventsUseCase> observeSIPRegistrationEventsUseCaseProvider,
            Provider<RefreshSipRegistrationsUseCase> refreshSipRegistrationsUseCaseProvider,
            Provider<IsInChangingPasswordUseCase> isInChangingPasswordUseCaseProvider,
            Provider<RemoveOrDiactivateUserUseCase> removeOrDiactivateUserUseCaseProvider,
            Provider<MainMenuDomain> domainProvider,
            Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
            Provider<GetItrsCallGroupNumbersUseCase> getItrsCallGroupProvider) {
        // Forwards the arguments unchanged and in the same order. Java generics are invariant and
        // all 27 provider types differ, so swapping two arguments would fail to compile rather
        // than silently miswire a dependency.
        return new MainViewModel_Factory(analyticsLoggerProvider, mAutoCallerProvider, sdkManagerProvider, sipRegistrationManagerProvider, getCurrentUserUseCaseProvider, getVRSNumberUseCaseProvider, getUserListUseCaseProvider, observeUserChangesUseCaseProvider, observeSIPRegistrationStateUseCaseProvider, trackUser10DNumberChangesUseCaseProvider, getDefaultCallOptionsUseCaseProvider, checkDndTimerUseCaseProvider, changeCurrentUserSettingsUseCaseProvider, isOnCallUseCaseProvider, isCallPresentUseCaseProvider, featureConfigUseCaseProvider, performSIPRegistrationUseCaseProvider, changePopLightsFeatureStateUseCaseProvider, getPopLightsFeatureStateUseCaseProvider, getBulbsUseCaseProvider, observeSIPRegistrationEventsUseCaseProvider, refreshSipRegistrationsUseCaseProvider, isInChangingPasswordUseCaseProvider, removeOrDiactivateUserUseCaseProvider, domainProvider,
                getUserLocationUseCaseProvider,
                getItrsCallGroupProvider);
    }

    /**
     * Builds a view model directly from already-resolved dependencies, so a caller can supply its
     * own instances without going through providers. It does no validation of its own, and any
     * check on the values is left to the MainViewModel constructor.
     */
    public static MainViewModel newInstance(IAnalyticsLogger analyticsLogger,
            AutoCaller autoCaller, ISDKManager sdkManager,
            ISIPRegistrationManager sipRegistrationManager,
            GetCurrentUserUseCase getCurrentUserUseCase,
            GetVRSNumberUseCase getVRSNumberUseCase, GetUserListUseCase getUserListUseCase,
            ObserveUserChangesUseCase observeUserChangesUseCase,
            ObserveSIPRegistrationStateUseCase observeSIPRegistrationStateUseCase,
            TrackUser10DNumberChangesUseCase trackUser10DNumberChangesUseCase,
            GetDefaultCallOptionsUseCase getDefaultCallOptionsUseCase,
            CheckDndTimerUseCase checkDndTimerUseCase,
            ChangeCurrentUserSettingsUseCase changeCurrentUserSettingsUseCase,
            GetIsOnCallUseCase isOnCallUseCase, GetIsCallPresentUseCase isCallPresentUseCase,
            FeatureConfigUseCase featureConfigUseCase,
            PerformSIPRegistrationUseCase performSIPRegistrationUseCase,
            ChangePopLightsFeatureStateUseCase changePopLightsFeatureStateUseCase,
            GetPopLightsFeatureStateUseCase getPopLightsFeatureStateUseCase,
            GetBulbsUseCase getBulbsUseCase,
            ObserveSIPRegistrationEventsUseCase observeSIPRegistrationEventsUseCase,
            RefreshSipRegistrationsUseCase refreshSipRegistrationsUseCase,
            IsInChangingPasswordUseCase isInChangingPasswordUseCase,
            RemoveOrDiactivateUserUseCase removeOrDiactivateUserUseCase,
            MainMenuDomain domain,
            GetUserLocationUseCase getUserLocationUseCase,
            GetItrsCallGroupNumbersUseCase getItrsCallGroupNumbersUseCase) {
        // Always allocates a new MainViewModel and passes all 27 values through unchanged, with
        // the call-group use case last. For this line to compile, the order here has to agree with
        // the parameter order of the MainViewModel constructor.
        return new MainViewModel(analyticsLogger, autoCaller, sdkManager, sipRegistrationManager, getCurrentUserUseCase, getVRSNumberUseCase, getUserListUseCase, observeUserChangesUseCase, observeSIPRegistrationStateUseCase, trackUser10DNumberChangesUseCase, getDefaultCallOptionsUseCase, checkDndTimerUseCase, changeCurrentUserSettingsUseCase, isOnCallUseCase, isCallPresentUseCase, featureConfigUseCase, performSIPRegistrationUseCase, changePopLightsFeatureStateUseCase, getPopLightsFeatureStateUseCase, getBulbsUseCase, observeSIPRegistrationEventsUseCase, refreshSipRegistrationsUseCase, isInChangingPasswordUseCase, removeOrDiactivateUserUseCase, domain,
                getUserLocationUseCase,
                getItrsCallGroupNumbersUseCase);
    }
}
