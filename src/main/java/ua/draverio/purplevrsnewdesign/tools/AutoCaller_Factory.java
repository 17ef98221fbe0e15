/*
 * Supplies AutoCaller instances by pulling a SharedPreferencesUtils and a Gson from two providers
 * on every get call and passing them, in that order, to the AutoCaller constructor through
 * newInstance. create only stores the providers, so nothing is resolved or built until get runs.
 */
package ua.draverio.purplevrsnewdesign.tools;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.common.SharedPreferencesUtils;

public final class AutoCaller_Factory implements Factory<AutoCaller> {
  private final Provider<SharedPreferencesUtils> prefUtilsProvider;

  private final Provider<Gson> gsonProvider;

  public AutoCaller_Factory(Provider<SharedPreferencesUtils> prefUtilsProvider,
      Provider<Gson> gsonProvider) {
    this.prefUtilsProvider = prefUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AutoCaller get() {
    return newInstance(prefUtilsProvider.get(), gsonProvider.get());
  }

  public static AutoCaller_Factory create(Provider<SharedPreferencesUtils> prefUtilsProvider,
      Provider<Gson> gsonProvider) {
    return new AutoCaller_Factory(prefUtilsProvider, gsonProvider);
  }

  public static AutoCaller newInstance(SharedPreferencesUtils prefUtils, Gson gson) {
    return new AutoCaller(prefUtils, gson);
  }
}
