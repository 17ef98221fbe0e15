/*
 * Builds IncomingCallViewModel instances for Dagger from eight use-case providers. The constructor
 * or create stores the providers. Each get call then asks every provider for a value and passes
 * the values in a fixed order to newInstance, which calls the view model constructor. newInstance
 * is static, so code that already holds the use cases can build the view model without any
 * providers.
 */
package ua.draverio.purplevrsnewdesign.ui.incomingcallscreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.AcceptCallUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDeviceIdUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveAPIEventsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipRegistrationsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RejectCallUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactByNumberUseCase;

/**
 * Implements Factory, so anything that needs an IncomingCallViewModel can call get instead of
 * assembling the eight dependencies itself.
 */
public final class IncomingCallViewModel_Factory implements Factory<IncomingCallViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider;

  private final Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  private final Provider<AcceptCallUseCase> acceptCallUseCaseProvider;

  private final Provider<RejectCallUseCase> rejectCallUseCaseProvider;

  private final Provider<ObserveAPIEventsUseCase> observeAPIEventsUseCaseProvider;

  private final Provider<GetContactByNumberUseCase> getContactByNumberUseCaseProvider;

  private final Provider<RefreshSipRegistrationsUseCase> refreshSipRegistrationsUseCaseProvider;

  /**
   * Only stores references; no provider is queried until get runs.
   */
  public IncomingCallViewModel_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<AcceptCallUseCase> acceptCallUseCaseProvider,
      Provider<RejectCallUseCase> rejectCallUseCaseProvider,
      Provider<ObserveAPIEventsUseCase> observeAPIEventsUseCaseProvider,
      Provider<GetContactByNumberUseCase> getContactByNumberUseCaseProvider,
      Provider<RefreshSipRegistrationsUseCase> refreshSipRegistrationsUseCaseProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getUserByIDUseCaseProvider = getUserByIDUseCaseProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
    this.acceptCallUseCaseProvider = acceptCallUseCaseProvider;
    this.rejectCallUseCaseProvider = rejectCallUseCaseProvider;
    this.observeAPIEventsUseCaseProvider = observeAPIEventsUseCaseProvider;
    this.getContactByNumberUseCaseProvider = getContactByNumberUseCaseProvider;
    this.refreshSipRegistrationsUseCaseProvider = refreshSipRegistrationsUseCaseProvider;
  }

  @Override
  public IncomingCallViewModel get() {
    // All eight providers are queried on every call, from left to right, so two get calls produce
    // two view model instances and fetch each dependency twice; if a provider throws, construction
    // stops before the view model exists.
    return newInstance(getCurrentUserUseCaseProvider.get(), getUserByIDUseCaseProvider.get(), getDeviceIdUseCaseProvider.get(), acceptCallUseCaseProvider.get(), rejectCallUseCaseProvider.get(), observeAPIEventsUseCaseProvider.get(), getContactByNumberUseCaseProvider.get(), refreshSipRegistrationsUseCaseProvider.get());
  }

  /**
   * Same as the constructor; the argument order matches the field list and is the order get
   * forwards to newInstance.
   */
  public static IncomingCallViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<AcceptCallUseCase> acceptCallUseCaseProvider,
      Provider<RejectCallUseCase> rejectCallUseCaseProvider,
      Provider<ObserveAPIEventsUseCase> observeAPIEventsUseCaseProvider,
      Provider<GetContactByNumberUseCase> getContactByNumberUseCaseProvider,
      Provider<RefreshSipRegistrationsUseCase> refreshSipRegistrationsUseCaseProvider) {
    return new IncomingCallViewModel_Factory(getCurrentUserUseCaseProvider, getUserByIDUseCaseProvider, getDeviceIdUseCaseProvider, acceptCallUseCaseProvider, rejectCallUseCaseProvider, observeAPIEventsUseCaseProvider, getContactByNumberUseCaseProvider, refreshSipRegistrationsUseCaseProvider);
  }

  /**
   * Parameter order here must match the IncomingCallViewModel constructor exactly; all eight types
   * differ, so a reorder is caught at compile time.
   */
  public static IncomingCallViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      GetUserByIDUseCase getUserByIDUseCase, GetDeviceIdUseCase getDeviceIdUseCase,
      AcceptCallUseCase acceptCallUseCase, RejectCallUseCase rejectCallUseCase,
      ObserveAPIEventsUseCase observeAPIEventsUseCase,
      GetContactByNumberUseCase getContactByNumberUseCase,
      RefreshSipRegistrationsUseCase refreshSipRegistrationsUseCase) {
    // Returns a fresh object on every call; this class does no caching.
    return new IncomingCallViewModel(getCurrentUserUseCase, getUserByIDUseCase, getDeviceIdUseCase, acceptCallUseCase, rejectCallUseCase, observeAPIEventsUseCase, getContactByNumberUseCase, refreshSipRegistrationsUseCase);
  }
}
