/*
 * Builds GetLanguageUseCase objects for Dagger from two Providers, one for the user repository and
 * one for GeneralConfig. get resolves both, user repository first, and passes them to newInstance,
 * which calls the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.models.GeneralConfig;

public final class GetLanguageUseCase_Factory implements Factory<GetLanguageUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<GeneralConfig> generalConfigProvider;

  public GetLanguageUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public GetLanguageUseCase get() {
    // GeneralConfig is fetched anew on every call. The use case receives whatever object the
    // Provider returns at that moment.
    return newInstance(userRepositoryProvider.get(), generalConfigProvider.get());
  }

  public static GetLanguageUseCase_Factory create(Provider<IUserRepository> userRepositoryProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    return new GetLanguageUseCase_Factory(userRepositoryProvider, generalConfigProvider);
  }

  /**
   * The parameter types are distinct, so swapping the two arguments would not compile.
   */
  public static GetLanguageUseCase newInstance(IUserRepository userRepository,
      GeneralConfig generalConfig) {
    return new GetLanguageUseCase(userRepository, generalConfig);
  }
}
