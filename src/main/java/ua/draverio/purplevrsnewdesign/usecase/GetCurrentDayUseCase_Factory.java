/*
 * Supplies GetCurrentDayUseCase objects to Dagger from a single Context provider, resolving it in
 * get() and building a new use case through newInstance() on each call.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentDayUseCase_Factory implements Factory<GetCurrentDayUseCase> {
  private final Provider<Context> contextProvider;

  /**
   * The Context provider is kept unresolved, so no Context is fetched until get() runs.
   */
  public GetCurrentDayUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCurrentDayUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static GetCurrentDayUseCase_Factory create(Provider<Context> contextProvider) {
    return new GetCurrentDayUseCase_Factory(contextProvider);
  }

  public static GetCurrentDayUseCase newInstance(Context context) {
    return new GetCurrentDayUseCase(context);
  }
}
