/*
 * Registers a subcomponent that injects IncomingCallActivity. The module declares the
 * subcomponent, and the binding below puts its factory into Dagger's multibound map under the
 * IncomingCallActivity class key, where dagger.android looks up an activity's injector by its
 * class.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallActivity;

@dagger.Module(
    subcomponents = BuildersModule_BindIncomingCallActivity$app_zvrsRelease.IncomingCallActivitySubcomponent.class
)
public abstract class BuildersModule_BindIncomingCallActivity$app_zvrsRelease {
  /**
   * The private constructor blocks subclassing; being abstract, the class is never instantiated,
   * and only its annotations are used.
   */
  private BuildersModule_BindIncomingCallActivity$app_zvrsRelease() {
  }

  /**
   * Binds the subcomponent's factory to the wildcard AndroidInjector.Factory type without a method
   * body, as the map entry for IncomingCallActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(IncomingCallActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncomingCallActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface IncomingCallActivitySubcomponent extends AndroidInjector<IncomingCallActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncomingCallActivity> {
    }
  }
}
