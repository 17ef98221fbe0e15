/*
 * Supplies AutoCaller instances to Dagger. get() asks the two providers for a
 * SharedPreferencesUtils and a Gson, then passes them with the module to the static provide
 * method. That method calls ToolsModule and rejects a null result. create() and the constructor
 * only store the module and providers, so no dependency is resolved until get() runs.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.tools.AutoCaller;

import us.dorvobex.core.common.SharedPreferencesUtils;

public final class ToolsModule_ProvideAutocaller$app_zvrsReleaseFactory implements Factory<AutoCaller> {
  private final ToolsModule module;

  private final Provider<SharedPreferencesUtils> prefUtilsProvider;

  private final Provider<Gson> gsonProvider;

  public ToolsModule_ProvideAutocaller$app_zvrsReleaseFactory(ToolsModule module,
      Provider<SharedPreferencesUtils> prefUtilsProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AutoCaller get() {
    // The providers are queried on every get() call, so each call may receive whatever instances
    // the providers return at that moment.
    return provideAutocaller$app_zvrsRelease(module, prefUtilsProvider.get(), gsonProvider.get());
  }

  public static ToolsModule_ProvideAutocaller$app_zvrsReleaseFactory create(ToolsModule module,
      Provider<SharedPreferencesUtils> prefUtilsProvider, Provider<Gson> gsonProvider) {
    return new ToolsModule_ProvideAutocaller$app_zvrsReleaseFactory(module, prefUtilsProvider, gsonProvider);
  }

  public static AutoCaller provideAutocaller$app_zvrsRelease(ToolsModule instance,
      SharedPreferencesUtils prefUtils, Gson gson) {
    // If ToolsModule returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of letting null reach the code that needs an AutoCaller.
    return Preconditions.checkNotNullFromProvides(instance.provideAutocaller$app_zvrsRelease(prefUtils, gson));
  }
}
