/*
 * Builds CallStatisticsViewModel instances for Dagger from three providers: an application
 * Context, an ObserveCallStatisticsUseCase and a GetUserByIDUseCase. get draws one value from each
 * provider and hands them to newInstance, which calls the view model constructor; create and the
 * public constructor only store the providers.
 */
package ua.draverio.purplevrsnewdesign.ui.callstatistic;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveCallStatisticsUseCase;

public final class CallStatisticsViewModel_Factory implements Factory<CallStatisticsViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<ObserveCallStatisticsUseCase> observeCallStatisticsUseCaseProvider;

  private final Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider;

  public CallStatisticsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<ObserveCallStatisticsUseCase> observeCallStatisticsUseCaseProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider) {
    this.appContextProvider = appContextProvider;
    this.observeCallStatisticsUseCaseProvider = observeCallStatisticsUseCaseProvider;
    this.getUserByIDUseCaseProvider = getUserByIDUseCaseProvider;
  }

  @Override
  public CallStatisticsViewModel get() {
    // The three values are read in the constructor's parameter order on every call, so each new
    // view model gets what the providers return at that moment.
    return newInstance(appContextProvider.get(), observeCallStatisticsUseCaseProvider.get(), getUserByIDUseCaseProvider.get());
  }

  public static CallStatisticsViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<ObserveCallStatisticsUseCase> observeCallStatisticsUseCaseProvider,
      Provider<GetUserByIDUseCase> getUserByIDUseCaseProvider) {
    return new CallStatisticsViewModel_Factory(appContextProvider, observeCallStatisticsUseCaseProvider, getUserByIDUseCaseProvider);
  }

  /**
   * Lets callers build the view model without providers, for example with dependencies they
   * already hold.
   */
  public static CallStatisticsViewModel newInstance(Context appContext,
      ObserveCallStatisticsUseCase observeCallStatisticsUseCase,
      GetUserByIDUseCase getUserByIDUseCase) {
    return new CallStatisticsViewModel(appContext, observeCallStatisticsUseCase, getUserByIDUseCase);
  }
}
