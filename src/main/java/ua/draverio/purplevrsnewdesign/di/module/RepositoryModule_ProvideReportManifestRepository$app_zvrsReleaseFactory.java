/*
 * Supplies an IReportManifestRepository built by RepositoryModule from a Context and a Gson
 * instance. get() resolves both providers on each call, Context first and then Gson, and the
 * static helper calls the module method. A null result is then rejected with a
 * NullPointerException.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IReportManifestRepository;

public final class RepositoryModule_ProvideReportManifestRepository$app_zvrsReleaseFactory implements Factory<IReportManifestRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryModule_ProvideReportManifestRepository$app_zvrsReleaseFactory(
      RepositoryModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IReportManifestRepository get() {
    // Each call resolves the Context and Gson again and builds a new repository; the factory keeps
    // neither.
    return provideReportManifestRepository$app_zvrsRelease(module, contextProvider.get(), gsonProvider.get());
  }

  public static RepositoryModule_ProvideReportManifestRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new RepositoryModule_ProvideReportManifestRepository$app_zvrsReleaseFactory(module, contextProvider, gsonProvider);
  }

  /**
   * Static so the same module call can be made with dependencies already in hand, without going
   * through the providers.
   */
  public static IReportManifestRepository provideReportManifestRepository$app_zvrsRelease(
      RepositoryModule instance, Context context, Gson gson) {
    // checkNotNullFromProvides turns a null return into a NullPointerException at this point,
    // rather than later wherever the repository is used.
    return Preconditions.checkNotNullFromProvides(instance.provideReportManifestRepository$app_zvrsRelease(context, gson));
  }
}
