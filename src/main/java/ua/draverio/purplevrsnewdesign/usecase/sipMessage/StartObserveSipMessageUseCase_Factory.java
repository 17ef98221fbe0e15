/*
 * Produces StartObserveSipMessageUseCase objects for Dagger: create stores a provider of the SIP
 * message reader, and each get resolves that provider and passes the reader to newInstance.
 * newInstance can also build the use case directly from an existing reader. No instance is kept
 * between calls.
 */
package ua.draverio.purplevrsnewdesign.usecase.sipMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISipMessageReader;

public final class StartObserveSipMessageUseCase_Factory implements Factory<StartObserveSipMessageUseCase> {
  private final Provider<ISipMessageReader> sipMessageReaderProvider;

  public StartObserveSipMessageUseCase_Factory(
      Provider<ISipMessageReader> sipMessageReaderProvider) {
    this.sipMessageReaderProvider = sipMessageReaderProvider;
  }

  @Override
  public StartObserveSipMessageUseCase get() {
    return newInstance(sipMessageReaderProvider.get());
  }

  public static StartObserveSipMessageUseCase_Factory create(
      Provider<ISipMessageReader> sipMessageReaderProvider) {
    return new StartObserveSipMessageUseCase_Factory(sipMessageReaderProvider);
  }

  public static StartObserveSipMessageUseCase newInstance(ISipMessageReader sipMessageReader) {
    return new StartObserveSipMessageUseCase(sipMessageReader);
  }
}
