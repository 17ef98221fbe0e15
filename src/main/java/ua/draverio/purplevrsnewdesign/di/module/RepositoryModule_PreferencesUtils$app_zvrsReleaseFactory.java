/*
 * Provides SharedPreferencesUtils by passing a Context from its provider to RepositoryModule's
 * preferencesUtils method on every get call.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.common.SharedPreferencesUtils;

public final class RepositoryModule_PreferencesUtils$app_zvrsReleaseFactory implements Factory<SharedPreferencesUtils> {
  private final RepositoryModule module;

  /**
   * The Context is fetched lazily through the provider, so creating this factory does not require
   * the context to be resolved yet.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_PreferencesUtils$app_zvrsReleaseFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesUtils get() {
    return preferencesUtils$app_zvrsRelease(module, contextProvider.get());
  }

  public static RepositoryModule_PreferencesUtils$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_PreferencesUtils$app_zvrsReleaseFactory(module, contextProvider);
  }

  public static SharedPreferencesUtils preferencesUtils$app_zvrsRelease(RepositoryModule instance,
      Context context) {
    // Rejects a null result with NullPointerException, so callers of get never see null.
    return Preconditions.checkNotNullFromProvides(instance.preferencesUtils$app_zvrsRelease(context));
  }
}
