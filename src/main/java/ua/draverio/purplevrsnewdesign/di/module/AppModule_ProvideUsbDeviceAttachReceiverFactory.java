/*
 * Supplies a UsbDeviceAttachReceiver to Dagger: get takes a Context from contextProvider and
 * passes it to the module's provideUsbDeviceAttachReceiver through the static method of the same
 * name. No receiver is kept here, so each get call asks the module for one again.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.util.UsbDeviceAttachReceiver;

public final class AppModule_ProvideUsbDeviceAttachReceiverFactory implements Factory<UsbDeviceAttachReceiver> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUsbDeviceAttachReceiverFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UsbDeviceAttachReceiver get() {
    // The Context is fetched only now, at request time, not when the factory is constructed.
    return provideUsbDeviceAttachReceiver(module, contextProvider.get());
  }

  public static AppModule_ProvideUsbDeviceAttachReceiverFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideUsbDeviceAttachReceiverFactory(module, contextProvider);
  }

  public static UsbDeviceAttachReceiver provideUsbDeviceAttachReceiver(AppModule instance,
      Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUsbDeviceAttachReceiver(context));
  }
}
