/*
 * Builds LunaViewModelFactory objects for Dagger: get reads the map from ViewModel classes to
 * their providers out of creatorsProvider at call time and passes it through newInstance to the
 * constructor. No factory is kept, so each get call creates a new LunaViewModelFactory over
 * whatever map the provider returns then.
 */
package ua.draverio.purplevrsnewdesign.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class LunaViewModelFactory_Factory implements Factory<LunaViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public LunaViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public LunaViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static LunaViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new LunaViewModelFactory_Factory(creatorsProvider);
  }

  public static LunaViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new LunaViewModelFactory(creators);
  }
}
