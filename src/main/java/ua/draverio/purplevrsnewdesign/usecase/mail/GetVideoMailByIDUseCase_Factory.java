/*
 * Builds GetVideoMailByIDUseCase objects from a mail repository provider and a contact repository
 * provider. The providers are stored by the constructor or by create, and get reads both at call
 * time to build a new use case each time. The newInstance method takes the two repositories
 * directly, in the same order.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IPurpleMailRepository;

public final class GetVideoMailByIDUseCase_Factory
    implements Factory<GetVideoMailByIDUseCase> {
  private final Provider<IPurpleMailRepository> mailRepositoryProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  public GetVideoMailByIDUseCase_Factory(
      Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public GetVideoMailByIDUseCase get() {
    // The mail repository comes first and the contact repository second, the order the use case
    // constructor expects.
    return new GetVideoMailByIDUseCase(
        mailRepositoryProvider.get(), contactRepositoryProvider.get());
  }

  public static GetVideoMailByIDUseCase_Factory create(
      Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider) {
    return new GetVideoMailByIDUseCase_Factory(mailRepositoryProvider, contactRepositoryProvider);
  }

  public static GetVideoMailByIDUseCase newInstance(
      IPurpleMailRepository mailRepository, IContactRepository contactRepository) {
    return new GetVideoMailByIDUseCase(mailRepository, contactRepository);
  }
}
