/*
 * Lets an inject call on an IncomingCallDialog find its injector: the
 * IncomingCallDialogSubcomponent factory is bound into the injector map under that class key.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallDialog;

@Module(subcomponents = FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease.IncomingCallDialogSubcomponent.class)
public abstract class FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease {
  private FragmentBuildersModule_InjectIncomingCallDialog$app_zvrsRelease() {}

  /**
   * Without this entry, injecting an IncomingCallDialog finds no factory and fails at run time.
   */
  @Binds
  @IntoMap
  @ClassKey(IncomingCallDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncomingCallDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface IncomingCallDialogSubcomponent extends AndroidInjector<IncomingCallDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncomingCallDialog> {}
  }
}
