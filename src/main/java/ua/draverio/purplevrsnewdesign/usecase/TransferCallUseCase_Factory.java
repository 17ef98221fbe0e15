/*
 * Creates a TransferCallUseCase for Dagger from one ICallManager provider: the constructor and
 * create() only store the provider, and each get() resolves it and builds a new use case through
 * newInstance().
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallManager;

public final class TransferCallUseCase_Factory implements Factory<TransferCallUseCase> {
  private final Provider<ICallManager> callManagerProvider;

  public TransferCallUseCase_Factory(Provider<ICallManager> callManagerProvider) {
    this.callManagerProvider = callManagerProvider;
  }

  @Override
  public TransferCallUseCase get() {
    return newInstance(callManagerProvider.get());
  }

  public static TransferCallUseCase_Factory create(Provider<ICallManager> callManagerProvider) {
    return new TransferCallUseCase_Factory(callManagerProvider);
  }

  public static TransferCallUseCase newInstance(ICallManager callManager) {
    return new TransferCallUseCase(callManager);
  }
}
