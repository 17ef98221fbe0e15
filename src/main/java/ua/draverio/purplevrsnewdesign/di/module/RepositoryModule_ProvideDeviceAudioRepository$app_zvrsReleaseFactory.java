/*
 * Wires the IDeviceAudioRepository binding: get resolves an ISDKManager, a Context, a
 * UsbDeviceAttachReceiver and an ISettingsRepository from their providers and passes all four to
 * RepositoryModule. Because the providers are only read inside get, building this factory resolves
 * none of them, and each get repeats the whole resolution.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IDeviceAudioRepository;
import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.util.UsbDeviceAttachReceiver;

public final class RepositoryModule_ProvideDeviceAudioRepository$app_zvrsReleaseFactory implements Factory<IDeviceAudioRepository> {
  private final RepositoryModule module;

  private final Provider<ISDKManager> sdkManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * The receiver comes from the graph rather than being created here, so the repository receives
   * whichever UsbDeviceAttachReceiver instance the component supplies.
   */
  private final Provider<UsbDeviceAttachReceiver> usbDeviceAttachReceiverProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public RepositoryModule_ProvideDeviceAudioRepository$app_zvrsReleaseFactory(
      RepositoryModule module, Provider<ISDKManager> sdkManagerProvider,
      Provider<Context> contextProvider,
      Provider<UsbDeviceAttachReceiver> usbDeviceAttachReceiverProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.sdkManagerProvider = sdkManagerProvider;
    this.contextProvider = contextProvider;
    this.usbDeviceAttachReceiverProvider = usbDeviceAttachReceiverProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public IDeviceAudioRepository get() {
    // The SDK manager is resolved first and the settings repository last; an exception from an
    // earlier provider stops the later ones and the module call.
    return provideDeviceAudioRepository$app_zvrsRelease(module, sdkManagerProvider.get(), contextProvider.get(), usbDeviceAttachReceiverProvider.get(), settingsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideDeviceAudioRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<ISDKManager> sdkManagerProvider,
      Provider<Context> contextProvider,
      Provider<UsbDeviceAttachReceiver> usbDeviceAttachReceiverProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new RepositoryModule_ProvideDeviceAudioRepository$app_zvrsReleaseFactory(module, sdkManagerProvider, contextProvider, usbDeviceAttachReceiverProvider, settingsRepositoryProvider);
  }

  public static IDeviceAudioRepository provideDeviceAudioRepository$app_zvrsRelease(
      RepositoryModule instance, ISDKManager sdkManager, Context context,
      UsbDeviceAttachReceiver usbDeviceAttachReceiver,
      ISettingsRepository settingsRepository) {
    // Throws NullPointerException if the module returns null, so no null repository reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceAudioRepository$app_zvrsRelease(sdkManager, context, usbDeviceAttachReceiver, settingsRepository));
  }
}
