/*
 * Hands Dagger a new SendCommandToStationUseCase on every get, built around the SIP message reader
 * the stored provider returns at that moment. create is the static way to wrap a provider in a
 * factory, and newInstance skips providers and takes a reader directly; get routes through it.
 */
package ua.draverio.purplevrsnewdesign.usecase.sipMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISipMessageReader;

public final class SendCommandToStationUseCase_Factory implements Factory<SendCommandToStationUseCase> {
  private final Provider<ISipMessageReader> sipMessageReaderProvider;

  public SendCommandToStationUseCase_Factory(
      Provider<ISipMessageReader> sipMessageReaderProvider) {
    this.sipMessageReaderProvider = sipMessageReaderProvider;
  }

  @Override
  public SendCommandToStationUseCase get() {
    return newInstance(sipMessageReaderProvider.get());
  }

  public static SendCommandToStationUseCase_Factory create(
      Provider<ISipMessageReader> sipMessageReaderProvider) {
    return new SendCommandToStationUseCase_Factory(sipMessageReaderProvider);
  }

  public static SendCommandToStationUseCase newInstance(ISipMessageReader sipMessageReader) {
    return new SendCommandToStationUseCase(sipMessageReader);
  }
}
