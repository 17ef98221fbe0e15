/*
 * Supplies a Map<String, String> taken directly from RepositoryModule, with no other dependencies.
 * get() and the static helper both end in the module's no-argument method, and a null map is
 * rejected with a NullPointerException.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class RepositoryModule_ProvideFirebaseDatabaseLinksFactory implements Factory<Map<String, String>> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideFirebaseDatabaseLinksFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    // Calls the module again on every request, so whether the same map comes back is up to the
    // module method.
    return provideFirebaseDatabaseLinks(module);
  }

  public static RepositoryModule_ProvideFirebaseDatabaseLinksFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideFirebaseDatabaseLinksFactory(module);
  }

  public static Map<String, String> provideFirebaseDatabaseLinks(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseDatabaseLinks());
  }
}
