/*
 * Registers InCallChatFragment in the class-keyed injector map. When that fragment is injected,
 * the dispatching injector finds this entry, calls the subcomponent factory with the fragment and
 * injects its fields.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat.InCallChatFragment;

@Module(subcomponents = FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease.InCallChatFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease {
  private FragmentBuildersModule_BindInCallChatFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(InCallChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InCallChatFragmentSubcomponent.Factory builder);

  /**
   * A subcomponent with no modules, so every dependency of the fragment must already be bound in
   * the enclosing graph.
   */
  @Subcomponent
  public interface InCallChatFragmentSubcomponent extends AndroidInjector<InCallChatFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InCallChatFragment> {}
  }
}
