/*
 * Fills two fields of a VideoPlayerFragment that already exists: a ViewModelProvider.Factory and
 * an ExoPlayer SimpleCache. Both come from providers stored when this object is built.
 * injectMembers takes one value from each provider and passes it to a static setter, and callers
 * can also call those setters directly with objects they already have.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.video;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SimpleCache> videoCacheProvider;

  public VideoPlayerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SimpleCache> videoCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.videoCacheProvider = videoCacheProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SimpleCache> videoCacheProvider) {
    return new VideoPlayerFragment_MembersInjector(viewModelFactoryProvider, videoCacheProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // The factory is fetched and assigned before the cache provider is called, so if the cache
    // provider throws, the fragment keeps the new factory but gets no cache.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVideoCache(instance, videoCacheProvider.get());
  }

  public static void injectViewModelFactory(VideoPlayerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVideoCache(VideoPlayerFragment instance, SimpleCache videoCache) {
    instance.videoCache = videoCache;
  }
}
