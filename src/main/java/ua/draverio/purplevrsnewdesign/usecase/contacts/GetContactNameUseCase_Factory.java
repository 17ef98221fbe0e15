/*
 * Produces GetContactNameUseCase objects for Dagger from providers for an Android Context, a user
 * repository and a contact repository. get() resolves all three and passes them through
 * newInstance to the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IUserRepository;

/**
 * A {@link Factory} for {@link GetContactNameUseCase}.
 *
 * @see GetContactNameUseCase
 */
public final class GetContactNameUseCase_Factory implements Factory<GetContactNameUseCase> {
  /**
   * Which Context is injected (application or otherwise) is decided by the binding that supplies
   * this provider, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  public GetContactNameUseCase_Factory(Provider<Context> contextProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public GetContactNameUseCase get() {
    // Here the user repository comes before the contact repository, the reverse of some sibling
    // factories, so keep this order when editing the call chain.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), contactRepositoryProvider.get());
  }

  public static GetContactNameUseCase_Factory create(Provider<Context> contextProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider) {
    return new GetContactNameUseCase_Factory(contextProvider, userRepositoryProvider, contactRepositoryProvider);
  }

  public static GetContactNameUseCase newInstance(Context context,
      IUserRepository userRepository, IContactRepository contactRepository) {
    return new GetContactNameUseCase(context, userRepository, contactRepository);
  }
}
