/*
 * Produces GetItrsCallGroupNumbersUseCase instances whose only dependency is an
 * IITRSCallGroupRepository obtained through a Provider. The static create() and the constructor
 * are interchangeable, and get() funnels into newInstance so construction happens in one place.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IITRSCallGroupRepository;

public final class GetItrsCallGroupNumbersUseCase_Factory implements Factory<GetItrsCallGroupNumbersUseCase> {
  private final Provider<IITRSCallGroupRepository> itrsCallGroupRepositoryProvider;

  public GetItrsCallGroupNumbersUseCase_Factory(
      Provider<IITRSCallGroupRepository> itrsCallGroupRepositoryProvider) {
    this.itrsCallGroupRepositoryProvider = itrsCallGroupRepositoryProvider;
  }

  @Override
  public GetItrsCallGroupNumbersUseCase get() {
    // Nothing is cached: each call resolves the repository provider and builds a new use case. A
    // null provider stored at construction only shows up here, as a NullPointerException.
    return newInstance(itrsCallGroupRepositoryProvider.get());
  }

  public static GetItrsCallGroupNumbersUseCase_Factory create(
      Provider<IITRSCallGroupRepository> itrsCallGroupRepositoryProvider) {
    return new GetItrsCallGroupNumbersUseCase_Factory(itrsCallGroupRepositoryProvider);
  }

  /**
   * Usable without Dagger, for example in a test that passes a stub repository directly.
   */
  public static GetItrsCallGroupNumbersUseCase newInstance(
      IITRSCallGroupRepository itrsCallGroupRepository) {
    return new GetItrsCallGroupNumbersUseCase(itrsCallGroupRepository);
  }
}
