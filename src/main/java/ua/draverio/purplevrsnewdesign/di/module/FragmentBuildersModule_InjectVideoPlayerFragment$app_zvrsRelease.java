/*
 * Maps VideoPlayerFragment's class to a per-instance injector subcomponent, so the dispatching
 * injector can fill a VideoPlayerFragment's fields using bindings from the parent graph plus the
 * fragment itself.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.fragments.video.VideoPlayerFragment;

@Module(subcomponents = FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease.VideoPlayerFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectVideoPlayerFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(VideoPlayerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoPlayerFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so every dependency the fragment needs must come from the
   * parent component.
   */
  @Subcomponent
  public interface VideoPlayerFragmentSubcomponent extends AndroidInjector<VideoPlayerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoPlayerFragment> {}
  }
}
