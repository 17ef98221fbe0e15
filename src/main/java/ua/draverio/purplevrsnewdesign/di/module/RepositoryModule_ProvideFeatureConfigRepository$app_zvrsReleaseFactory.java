/*
 * Supplies an IFeatureConfigRepository built by RepositoryModule from a map of string keys to
 * string values. get() asks linksProvider for the map on every call and passes it to the static
 * helper, which calls the module method and turns a null result into a NullPointerException. The
 * factory holds no state besides the module and that provider.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import us.dorvobex.core.api.IFeatureConfigRepository;

public final class RepositoryModule_ProvideFeatureConfigRepository$app_zvrsReleaseFactory implements Factory<IFeatureConfigRepository> {
  private final RepositoryModule module;

  private final Provider<Map<String, String>> linksProvider;

  public RepositoryModule_ProvideFeatureConfigRepository$app_zvrsReleaseFactory(
      RepositoryModule module, Provider<Map<String, String>> linksProvider) {
    this.module = module;
    this.linksProvider = linksProvider;
  }

  @Override
  public IFeatureConfigRepository get() {
    // No repository is cached here, so every call asks the provider for the map again and asks the
    // module for a new repository.
    return provideFeatureConfigRepository$app_zvrsRelease(module, linksProvider.get());
  }

  public static RepositoryModule_ProvideFeatureConfigRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<Map<String, String>> linksProvider) {
    return new RepositoryModule_ProvideFeatureConfigRepository$app_zvrsReleaseFactory(module, linksProvider);
  }

  public static IFeatureConfigRepository provideFeatureConfigRepository$app_zvrsRelease(
      RepositoryModule instance, Map<String, String> links) {
    // The map goes to the module unchanged. An empty or null map is not checked here, and only the
    // returned repository is checked for null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureConfigRepository$app_zvrsRelease(links));
  }
}
