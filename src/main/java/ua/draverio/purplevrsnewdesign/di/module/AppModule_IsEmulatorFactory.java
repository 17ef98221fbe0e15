/*
 * Supplies a Boolean to Dagger by calling isEmulator on the held AppModule on every get call, with
 * no caching.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;

public final class AppModule_IsEmulatorFactory implements Factory<Boolean> {
  private final AppModule module;

  public AppModule_IsEmulatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive result of the static helper is autoboxed to Boolean here.
    return isEmulator(module);
  }

  public static AppModule_IsEmulatorFactory create(AppModule module) {
    return new AppModule_IsEmulatorFactory(module);
  }

  public static boolean isEmulator(AppModule instance) {
    return instance.isEmulator();
  }
}
