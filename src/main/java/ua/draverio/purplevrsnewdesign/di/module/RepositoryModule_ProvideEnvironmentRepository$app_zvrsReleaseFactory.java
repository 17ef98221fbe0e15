/*
 * Supplies an IEnvironmentRepository by handing a Context and an IEnvironmentDataSource to
 * RepositoryModule. The constructor and create() only store the module and the two providers, and
 * nothing is resolved until get() runs. get() then fetches both dependencies and passes them to
 * the static helper, which calls the module method and rejects a null result.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.datasource.IEnvironmentDataSource;

public final class RepositoryModule_ProvideEnvironmentRepository$app_zvrsReleaseFactory implements Factory<IEnvironmentRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IEnvironmentDataSource> dataSourceProvider;

  public RepositoryModule_ProvideEnvironmentRepository$app_zvrsReleaseFactory(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<IEnvironmentDataSource> dataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IEnvironmentRepository get() {
    // Java evaluates arguments left to right, so the Context is fetched before the data source.
    // Each call builds a new repository, because this factory keeps no instance of its own.
    return provideEnvironmentRepository$app_zvrsRelease(module, contextProvider.get(), dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideEnvironmentRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<IEnvironmentDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideEnvironmentRepository$app_zvrsReleaseFactory(module, contextProvider, dataSourceProvider);
  }

  /**
   * Static so a caller that already holds the module, Context and data source can get the
   * repository without building a factory.
   */
  public static IEnvironmentRepository provideEnvironmentRepository$app_zvrsRelease(
      RepositoryModule instance, Context context, IEnvironmentDataSource dataSource) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentRepository$app_zvrsRelease(context, dataSource));
  }
}
