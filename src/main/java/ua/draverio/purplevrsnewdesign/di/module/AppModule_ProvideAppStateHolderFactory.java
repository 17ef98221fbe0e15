/*
 * Supplies an AppStateHolder to Dagger by asking the held AppModule on every get call; this class
 * itself caches nothing.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.draverio.purplevrsnewdesign.core.AppStateHolder;

public final class AppModule_ProvideAppStateHolderFactory implements Factory<AppStateHolder> {
  private final AppModule module;

  public AppModule_ProvideAppStateHolderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppStateHolder get() {
    return provideAppStateHolder(module);
  }

  public static AppModule_ProvideAppStateHolderFactory create(AppModule module) {
    return new AppModule_ProvideAppStateHolderFactory(module);
  }

  public static AppStateHolder provideAppStateHolder(AppModule instance) {
    // A null holder from the module fails here with a NullPointerException rather than reaching
    // the class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStateHolder());
  }
}
