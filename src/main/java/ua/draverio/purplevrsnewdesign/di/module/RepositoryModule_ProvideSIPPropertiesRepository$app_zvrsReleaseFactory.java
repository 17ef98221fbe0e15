/*
 * Supplies an ISIPPropertiesRepository built by RepositoryModule from a Context. get() pulls the
 * Context from its provider and passes it to the static helper, which calls the module method and
 * throws a NullPointerException on a null result. Only the module and the Context provider are
 * stored.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.ISIPPropertiesRepository;

public final class RepositoryModule_ProvideSIPPropertiesRepository$app_zvrsReleaseFactory implements Factory<ISIPPropertiesRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideSIPPropertiesRepository$app_zvrsReleaseFactory(
      RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISIPPropertiesRepository get() {
    // A new repository is requested from the module on every call, because this factory does not
    // keep the one it returns.
    return provideSIPPropertiesRepository$app_zvrsRelease(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideSIPPropertiesRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideSIPPropertiesRepository$app_zvrsReleaseFactory(module, contextProvider);
  }

  public static ISIPPropertiesRepository provideSIPPropertiesRepository$app_zvrsRelease(
      RepositoryModule instance, Context context) {
    // The Context goes to the module unchanged. Only the module's return value is checked for
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSIPPropertiesRepository$app_zvrsRelease(context));
  }
}
