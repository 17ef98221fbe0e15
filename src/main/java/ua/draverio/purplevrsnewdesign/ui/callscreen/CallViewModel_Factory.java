/*
 * Builds CallViewModel objects for the Dagger graph from twenty-three providers. They cover the
 * Application, Resources, a CallDomain, Gson, an analytics logger, the call manager, an
 * AutoCaller, an issue report manager and a set of use cases. Providers arrive through the
 * constructor or create and are only stored. Each get() resolves all of them in a fixed order and
 * passes the values to newInstance, which invokes the CallViewModel constructor.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen;

import android.app.Application;
import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger;
import ua.draverio.purplevrsnewdesign.tools.AutoCaller;
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterLocalVideoViewUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RegisterRemoteVideoViewUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SendDTMFToneUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SubmitReportUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterLocalVideoViewUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterRemoteVideoViewUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactNameUseCase;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.ObserveStationMessagesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.SendCommandToStationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.StartObserveSipMessageUseCase;
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.StopObserveSipMessageUseCase;

import us.dorvobex.core.api.ICallManager;
import us.dorvobex.core.api.IIssueReportManager;

/**
 * Being a Factory, this class is also a Provider<CallViewModel>. It keeps no reference to the view
 * models it creates, so any reuse across configuration changes has to come from whoever stores
 * them, such as a ViewModelProvider.
 */
public final class CallViewModel_Factory implements Factory<CallViewModel> {
  /**
   * Supplies the Application passed first to CallViewModel. Like every field here, it is a
   * provider that is resolved again on each get().
   */
  private final Provider<Application> appProvider;

  /**
   * Any Provider<CallDomain> fits here, including a CallDomain_Factory. In that case each
   * CallViewModel gets its own freshly built CallDomain, and one get() here fans out into the
   * seventeen provider calls of CallDomain_Factory.get().
   */
  private final Provider<CallDomain> domainProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Resources are their own binding, separate from the Application provider, so which Resources
   * object arrives depends only on this provider.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * CallDomain also takes an ICallManager, so a CallViewModel can reach a call manager both
   * directly and through its domain. Whether these are one object depends on the bindings behind
   * the two providers.
   */
  private final Provider<ICallManager> callManagerProvider;

  private final Provider<GetContactNameUseCase> getContactNameUseCaseProvider;

  private final Provider<AutoCaller> autoCallerProvider;

  private final Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Four separate providers supply the register and unregister use cases for local and remote
   * video views. They are resolved independently, so whether any of them share objects is up to
   * their bindings.
   */
  private final Provider<RegisterLocalVideoViewUseCase> registerLocalVideoViewUseCaseProvider;

  private final Provider<RegisterRemoteVideoViewUseCase> registerRemoteVideoViewUseCaseProvider;

  private final Provider<UnregisterLocalVideoViewUseCase> unregisterLocalVideoViewUseCaseProvider;

  private final Provider<UnregisterRemoteVideoViewUseCase> unregisterRemoteVideoViewUseCaseProvider;

  private final Provider<SendDTMFToneUseCase> sendDTMFToneUseCaseProvider;

  private final Provider<StartObserveSipMessageUseCase> startObserveSipMessageProvider;

  private final Provider<StopObserveSipMessageUseCase> stopObserveSipMessageUseCaseProvider;

  /**
   * The start, stop and observe station message providers are all resolved in get() before the
   * CallViewModel constructor runs, so all three use cases exist when it starts.
   */
  private final Provider<ObserveStationMessagesUseCase> observeStationMessagesUseCaseProvider;

  private final Provider<SendCommandToStationUseCase> sendCommandToStationUseCaseProvider;

  private final Provider<FeatureConfigUseCase> featureConfigUseCaseProvider;

  private final Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider;

  private final Provider<SubmitReportUseCase> submitReportUseCaseProvider;

  /**
   * This is the last of the twenty-three providers and the last argument to newInstance. A new
   * dependency added after it must also go at the end of get(), create and newInstance to keep the
   * positions aligned.
   */
  private final Provider<IIssueReportManager> issueReportManagerProvider;

  public CallViewModel_Factory(Provider<Application> appProvider,
      Provider<CallDomain> domainProvider, Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ICallManager> callManagerProvider,
      Provider<GetContactNameUseCase> getContactNameUseCaseProvider,
      Provider<AutoCaller> autoCallerProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<RegisterLocalVideoViewUseCase> registerLocalVideoViewUseCaseProvider,
      Provider<RegisterRemoteVideoViewUseCase> registerRemoteVideoViewUseCaseProvider,
      Provider<UnregisterLocalVideoViewUseCase> unregisterLocalVideoViewUseCaseProvider,
      Provider<UnregisterRemoteVideoViewUseCase> unregisterRemoteVideoViewUseCaseProvider,
      Provider<SendDTMFToneUseCase> sendDTMFToneUseCaseProvider,
      Provider<StartObserveSipMessageUseCase> startObserveSipMessageProvider,
      Provider<StopObserveSipMessageUseCase> stopObserveSipMessageUseCaseProvider,
      Provider<ObserveStationMessagesUseCase> observeStationMessagesUseCaseProvider,
      Provider<SendCommandToStationUseCase> sendCommandToStationUseCaseProvider,
      Provider<FeatureConfigUseCase> featureConfigUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<SubmitReportUseCase> submitReportUseCaseProvider,
      Provider<IIssueReportManager> issueReportManagerProvider) {
    // The constructor only stores the providers. None is called or null-checked, so construction
    // succeeds even if a provider would later fail, and that failure appears on the first get().
    this.appProvider = appProvider;
    this.domainProvider = domainProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.callManagerProvider = callManagerProvider;
    this.getContactNameUseCaseProvider = getContactNameUseCaseProvider;
    this.autoCallerProvider = autoCallerProvider;
    this.getUserByIDUseCaseProvider = getUserByIDUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.registerLocalVideoViewUseCaseProvider = registerLocalVideoViewUseCaseProvider;
    this.registerRemoteVideoViewUseCaseProvider = registerRemoteVideoViewUseCaseProvider;
    this.unregisterLocalVideoViewUseCaseProvider = unregisterLocalVideoViewUseCaseProvider;
    this.unregisterRemoteVideoViewUseCaseProvider = unregisterRemoteVideoViewUseCaseProvider;
    this.sendDTMFToneUseCaseProvider = sendDTMFToneUseCaseProvider;
    this.startObserveSipMessageProvider = startObserveSipMessageProvider;
    this.stopObserveSipMessageUseCaseProvider = stopObserveSipMessageUseCaseProvider;
    this.observeStationMessagesUseCaseProvider = observeStationMessagesUseCaseProvider;
    this.sendCommandToStationUseCaseProvider = sendCommandToStationUseCaseProvider;
    this.featureConfigUseCaseProvider = featureConfigUseCaseProvider;
    this.getCurrentEnvironmentUseCaseProvider = getCurrentEnvironmentUseCaseProvider;
    this.submitReportUseCaseProvider = submitReportUseCaseProvider;
    this.issueReportManagerProvider = issueReportManagerProvider;
  }

  @Override
  public CallViewModel get() {
    // Providers are queried left to right in parameter order, from appProvider to
    // issueReportManagerProvider. For example, if the tenth one, getCurrentUserUseCaseProvider,
    // throws, the first nine have already been resolved, the remaining thirteen are skipped and no
    // CallViewModel is created. Nothing is cached, so each call yields a new CallViewModel.
    return newInstance(appProvider.get(), domainProvider.get(), gsonProvider.get(), resourcesProvider.get(), analyticsLoggerProvider.get(), callManagerProvider.get(), getContactNameUseCaseProvider.get(), autoCallerProvider.get(), getUserByIDUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), registerLocalVideoViewUseCaseProvider.get(), registerRemoteVideoViewUseCaseProvider.get(), unregisterLocalVideoViewUseCaseProvider.get(), unregisterRemoteVideoViewUseCaseProvider.get(), sendDTMFToneUseCaseProvider.get(), startObserveSipMessageProvider.get(), stopObserveSipMessageUseCaseProvider.get(), observeStationMessagesUseCaseProvider.get(), sendCommandToStationUseCaseProvider.get(), featureConfigUseCaseProvider.get(), getCurrentEnvironmentUseCaseProvider.get(), submitReportUseCaseProvider.get(), issueReportManagerProvider.get());
  }

  public static CallViewModel_Factory create(Provider<Application> appProvider,
      Provider<CallDomain> domainProvider, Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ICallManager> callManagerProvider,
      Provider<GetContactNameUseCase> getContactNameUseCaseProvider,
      Provider<AutoCaller> autoCallerProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<RegisterLocalVideoViewUseCase> registerLocalVideoViewUseCaseProvider,
      Provider<RegisterRemoteVideoViewUseCase> registerRemoteVideoViewUseCaseProvider,
      Provider<UnregisterLocalVideoViewUseCase> unregisterLocalVideoViewUseCaseProvider,
      Provider<UnregisterRemoteVideoViewUseCase> unregisterRemoteVideoViewUseCaseProvider,
      Provider<SendDTMFToneUseCase> sendDTMFToneUseCaseProvider,
      Provider<StartObserveSipMessageUseCase> startObserveSipMessageProvider,
      Provider<StopObserveSipMessageUseCase> stopObserveSipMessageUseCaseProvider,
      Provider<ObserveStationMessagesUseCase> observeStationMessagesUseCaseProvider,
      Provider<SendCommandToStationUseCase> sendCommandToStationUseCaseProvider,
      Provider<FeatureConfigUseCase> featureConfigUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<SubmitReportUseCase> submitReportUseCaseProvider,
      Provider<IIssueReportManager> issueReportManagerProvider) {
    // Static equivalent of the constructor, with the same twenty-three parameters in the same
    // order. It performs no validation.
    return new CallViewModel_Factory(appProvider, domainProvider, gsonProvider, resourcesProvider, analyticsLoggerProvider, callManagerProvider, getContactNameUseCaseProvider, autoCallerProvider, getUserByIDUseCaseProvider, getCurrentUserUseCaseProvider, registerLocalVideoViewUseCaseProvider, registerRemoteVideoViewUseCaseProvider, unregisterLocalVideoViewUseCaseProvider, unregisterRemoteVideoViewUseCaseProvider, sendDTMFToneUseCaseProvider, startObserveSipMessageProvider, stopObserveSipMessageUseCaseProvider, observeStationMessagesUseCaseProvider, sendCommandToStationUseCaseProvider, featureConfigUseCaseProvider, getCurrentEnvironmentUseCaseProvider, submitReportUseCaseProvider, issueReportManagerProvider);
  }

  /**
   * Takes resolved values so a caller can build a CallViewModel without providers. get() uses it
   * too, so both routes reach the CallViewModel constructor the same way.
   */
  public static CallViewModel newInstance(Application app, CallDomain domain, Gson gson,
      Resources resources, IAnalyticsLogger analyticsLogger, ICallManager callManager,
      GetContactNameUseCase getContactNameUseCase, AutoCaller autoCaller,
      GetUserByIDUseCase getUserByIDUseCase, GetCurrentUserUseCase getCurrentUserUseCase,
      RegisterLocalVideoViewUseCase registerLocalVideoViewUseCase,
      RegisterRemoteVideoViewUseCase registerRemoteVideoViewUseCase,
      UnregisterLocalVideoViewUseCase unregisterLocalVideoViewUseCase,
      UnregisterRemoteVideoViewUseCase unregisterRemoteVideoViewUseCase,
      SendDTMFToneUseCase sendDTMFToneUseCase,
      StartObserveSipMessageUseCase startObserveSipMessageUseCase,
      StopObserveSipMessageUseCase stopObserveSipMessageUseCase,
      ObserveStationMessagesUseCase observeStationMessagesUseCase,
      SendCommandToStationUseCase sendCommandToStationUseCase,
      FeatureConfigUseCase featureConfigUseCase,
      GetCurrentEnvironmentUseCase getCurrentEnvironmentUseCase,
      SubmitReportUseCase submitReportUseCase, IIssueReportManager issueReportManager) {
    // Arguments map to the CallViewModel constructor by position, in the same order as the fields.
    // Changing that constructor means editing the fields, the constructor, create, get and this
    // call together.
    return new CallViewModel(app, domain, gson, resources, analyticsLogger, callManager, getContactNameUseCase, autoCaller, getUserByIDUseCase, getCurrentUserUseCase, registerLocalVideoViewUseCase, registerRemoteVideoViewUseCase, unregisterLocalVideoViewUseCase, unregisterRemoteVideoViewUseCase, sendDTMFToneUseCase, startObserveSipMessageUseCase, stopObserveSipMessageUseCase, observeStationMessagesUseCase, sendCommandToStationUseCase, featureConfigUseCase, getCurrentEnvironmentUseCase, submitReportUseCase, issueReportManager);
  }
}
