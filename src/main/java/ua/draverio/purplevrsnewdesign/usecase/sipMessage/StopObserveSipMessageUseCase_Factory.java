/*
 * Creates StopObserveSipMessageUseCase objects for Dagger from a SIP message reader provider
 * captured by create. Each get asks the provider for a reader and hands it to newInstance, which
 * calls the constructor, so callers always receive a fresh use case. newInstance also works
 * standalone with a reader in hand.
 */
package ua.draverio.purplevrsnewdesign.usecase.sipMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISipMessageReader;

public final class StopObserveSipMessageUseCase_Factory implements Factory<StopObserveSipMessageUseCase> {
  private final Provider<ISipMessageReader> sipMessageReaderProvider;

  public StopObserveSipMessageUseCase_Factory(
      Provider<ISipMessageReader> sipMessageReaderProvider) {
    this.sipMessageReaderProvider = sipMessageReaderProvider;
  }

  @Override
  public StopObserveSipMessageUseCase get() {
    return newInstance(sipMessageReaderProvider.get());
  }

  public static StopObserveSipMessageUseCase_Factory create(
      Provider<ISipMessageReader> sipMessageReaderProvider) {
    return new StopObserveSipMessageUseCase_Factory(sipMessageReaderProvider);
  }

  public static StopObserveSipMessageUseCase newInstance(ISipMessageReader sipMessageReader) {
    return new StopObserveSipMessageUseCase(sipMessageReader);
  }
}
