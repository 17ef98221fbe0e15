/*
 * Lets an inject call on a GreetingDialog find its injector: the GreetingDialogSubcomponent
 * factory is bound into the injector map under the GreetingDialog class key.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.dialogs.greeting.GreetingDialog;

@Module(subcomponents = FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease.GreetingDialogSubcomponent.class)
public abstract class FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease {
  private FragmentBuildersModule_InjectGreetingDialog$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(GreetingDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GreetingDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface GreetingDialogSubcomponent extends AndroidInjector<GreetingDialog> {
    /**
     * create takes the instance being injected, which then becomes a binding inside the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GreetingDialog> {}
  }
}
