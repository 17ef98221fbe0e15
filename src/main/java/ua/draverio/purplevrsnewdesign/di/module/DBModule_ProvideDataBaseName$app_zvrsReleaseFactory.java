/*
 * Supplies the database name String from the module's provideDataBaseName$app_zvrsRelease, asking
 * the module on every get call.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBModule_ProvideDataBaseName$app_zvrsReleaseFactory implements Factory<String> {
  private final DBModule module;

  public DBModule_ProvideDataBaseName$app_zvrsReleaseFactory(DBModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDataBaseName$app_zvrsRelease(module);
  }

  public static DBModule_ProvideDataBaseName$app_zvrsReleaseFactory create(DBModule module) {
    return new DBModule_ProvideDataBaseName$app_zvrsReleaseFactory(module);
  }

  public static String provideDataBaseName$app_zvrsRelease(DBModule instance) {
    // A null name from the module throws a NullPointerException here rather than being passed on
    // to whatever requests the String.
    return Preconditions.checkNotNullFromProvides(instance.provideDataBaseName$app_zvrsRelease());
  }
}
