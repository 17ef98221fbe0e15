/*
 * Supplies ObserveStationMessagesUseCase instances to Dagger, each wrapping the SIP message reader
 * taken from the stored provider when get runs. create wraps a provider in a factory, and
 * newInstance builds a use case from a resolved reader; get calls newInstance, so each call yields
 * a new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase.sipMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISipMessageReader;

public final class ObserveStationMessagesUseCase_Factory implements Factory<ObserveStationMessagesUseCase> {
  private final Provider<ISipMessageReader> sipMessageReaderProvider;

  public ObserveStationMessagesUseCase_Factory(
      Provider<ISipMessageReader> sipMessageReaderProvider) {
    this.sipMessageReaderProvider = sipMessageReaderProvider;
  }

  @Override
  public ObserveStationMessagesUseCase get() {
    return newInstance(sipMessageReaderProvider.get());
  }

  public static ObserveStationMessagesUseCase_Factory create(
      Provider<ISipMessageReader> sipMessageReaderProvider) {
    return new ObserveStationMessagesUseCase_Factory(sipMessageReaderProvider);
  }

  public static ObserveStationMessagesUseCase newInstance(ISipMessageReader sipMessageReader) {
    return new ObserveStationMessagesUseCase(sipMessageReader);
  }
}
